package app.tabs

/** One tab of MainFragment: its icon, its icon while selected, and its title. */
class TabItem(val icon: Int, val selectedIcon: Int, val title: String)
