/*
 * Keeps at most one LoadingDialog per fragment, created on the first showLoading() and reused
 * after that. Repeated show or hide calls therefore never stack dialogs.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util.ToastHelper
import dialog.LoadingDialog

/**
 * Base of the app's fragments: a subclass hands its root view to createRootView() and sets it up
 * in onViewCreated(view).
 */
abstract class BaseFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null

    abstract fun createRootView(): View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createRootView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    open fun onViewCreated(view: View) {
    }

    fun showLoading() {
        // requireContext() throws if the fragment is not attached, so call this only while it is
        // attached.
        val dialog = loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hideLoading() {
        // Does nothing when showLoading() was never called or the dialog is already closed.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showError(message: String?) {
        showToast(message)
    }

    fun showToast(message: String?) {
        ToastHelper.showToast(requireContext(), message)
    }
}
