/*
 * Fills the invite code text from the value stored under UserAccount.inviteCodeKey(), formatted
 * into R.string.me_invite_code. A tap on the comment text opens the URL stored under
 * UserAccount.commentUrlKey().
 */
package app.explore

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.account.UserAccount
import app.base.BaseFragment
import app.ui.getString
import app.ui.openUrl

/** The Me tab: the invite code saved at registration and a link to the comment URL from the config. */
class MeFragment : BaseFragment() {

    /**
     * Inflating with a null parent drops the layout parameters declared on the layout's root.
     */
    override fun createRootView(): View = layoutInflater.inflate(R.layout.fragment_me, null)

    override fun onViewCreated(view: View) {
        ViewCompat.requireViewById<TextView>(view, R.id.inviteCodeText).text =
            getString(R.string.me_invite_code, getString(UserAccount.inviteCodeKey()))
        ViewCompat.requireViewById<TextView>(view, R.id.commentText).setOnClickListener {
            // The URL is read when tapped, not when the view is built, so a value saved later is
            // used.
            openUrl(context = requireContext(), url = getString(UserAccount.commentUrlKey()))
        }
    }

    companion object {
        fun newInstance(): MeFragment {
            val fragment = MeFragment().apply {
                arguments = Bundle()
            }
            return fragment
        }
    }
}
