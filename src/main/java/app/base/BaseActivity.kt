package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util.ToastHelper

/**
 * Base of the app's activities: a subclass hands its root view to getContentView() and sets it up
 * in initView().
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The activity's root view; null leaves the window without content. */
    open fun getContentView(): View? = null

    open fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    /** Shows the root view, if any, then lets the subclass set it up. */
    fun setupViews() {
        getContentView()?.let { setContentView(it) }
        initView()
    }

    fun showToast(message: String?) {
        ToastHelper.showToast(this, message)
    }

    /** The base holds nothing of its own to release; subclasses free what they hold. */
    open fun releaseResources() {
    }
}
