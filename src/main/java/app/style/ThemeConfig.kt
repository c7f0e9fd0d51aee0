package app.style

import app.R

/** The theme the app's activities use. */
object ThemeConfig {

    /** The style resource of the app's theme. */
    fun current(): Int = R.style.AppTheme
}
