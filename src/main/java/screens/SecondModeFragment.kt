package screens

import android.os.Bundle
import android.view.View
import app.R
import app.base.BaseFragment

/** ContainerActivity's page for mode 2: a page of its own, with no behaviour. */
class SecondModeFragment : BaseFragment() {

    override fun createRootView(): View = layoutInflater.inflate(R.layout.fragment_second_mode, null)

    companion object {
        fun newInstance(): SecondModeFragment {
            return SecondModeFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
