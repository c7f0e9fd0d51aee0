package app.account

/**
 * The keys under which the app stores what it knows of its user and of the server's settings.
 * Some values are read under another name than the one they are saved under; those names return
 * the same key.
 */
object UserAccount {

    /** The tip type whose content HomeFragment shows in its header. */
    private const val HEADER_TIP_TYPE = 1

    /** The tip type whose content MoneyFragment shows as its empty text. */
    private const val COMMUNITY_TIP_TYPE = 2

    fun tokenKey() = "token"

    fun inviteCodeKey() = "invite_code"

    fun languageKey() = "language"

    fun commentUrlKey() = "comment_url"

    fun showCommunityKey() = "show_community"

    fun channelTabKey() = showCommunityKey()

    fun checkEnabledKey() = "check_enabled"

    val inAppOpenKey: String
        get() = checkEnabledKey()

    val pageKey: String
        get() = "container_mode"

    val modeKey: String
        get() = pageKey

    fun currentTipType() = HEADER_TIP_TYPE

    fun getUserId() = COMMUNITY_TIP_TYPE
}
