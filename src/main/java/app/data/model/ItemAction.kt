package app.data.model

/** One reaction badge of a feed item: its icon, count, target code and whether it is taken. */
class ItemAction(val iconRes: Int, val count: Int, val target: Int, val isSelected: Boolean) {

    /** A reaction already taken is sent as type 2, which takes it back; else as type 1. */
    val isTypeTwo: Boolean
        get() = isSelected
}
