package app.theme

import android.app.Activity

/** Applies the theme style resource to this activity. */
fun Activity.configActivityTheme(theme: Int) {
    setTheme(theme)
}
