/*
 * Host screen with a bottom tab bar whose pages are shown in a ViewPager2. Two parallel lists are
 * built together: fragments for the pages and tabItems for the icons and titles. Index N of one
 * always describes index N of the other. The channel tab is inserted only when a stored boolean
 * flag is set, so the Me tab sits at position 1 or 2. TabLayoutMediator builds the tabs, and a
 * selection listener swaps icons and colours when the user picks a tab.
 */
package app.explore

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.account.UserAccount
import app.adapters.PageFragmentAdapter
import app.base.BaseFragment
import app.tabs.TabItem
import app.ui.binding.TabPagerBinding
import app.ui.getBoolean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar

class MainFragment : BaseFragment() {

    private val binding by lazy { TabPagerBinding.inflate(layoutInflater) }

    private val fragments = mutableListOf<Fragment>()
    private val tabItems = mutableListOf<TabItem>()
    /**
     * Shares the same fragments list, so the list must be filled before the ViewPager receives
     * this adapter.
     */
    private val adapter by lazy { PageFragmentAdapter(childFragmentManager, lifecycle, fragments) }

    override fun onViewCreated(view: View) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()
        // With the indicator hidden, selection is shown only by the icon and text colour set in
        // updateTab.
        binding.tabLayout.setSelectedTabIndicatorHeight(0)
        // Both lists are cleared first so that recreating the view does not add a second copy of
        // each tab.
        tabItems.clear()
        fragments.clear()
        fragments.add(HomeFragment.newInstance())
        tabItems.add(TabItem(R.drawable.home_enable, R.drawable.home_selected, getString(R.string.tab_home)))
        // Example: with the flag false there are two pages, Home at position 0 and Me at position
        // 1.
        if (getBoolean(UserAccount.channelTabKey())) {
            fragments.add(MoneyFragment.create())
            tabItems.add(TabItem(R.drawable.menu_enable, R.drawable.menu_selected, getString(R.string.tab_channel)))
        }
        fragments.add(MeFragment.newInstance())
        tabItems.add(TabItem(R.drawable.me_enable, R.drawable.me_selected, getString(R.string.tab_me)))
        binding.viewPager
            .also {
                // Swiping is disabled, so pages change only through tab taps.
                it.isUserInputEnabled = false
                it.adapter = adapter
            }.also {
                binding.tabLayout.run {
                    // autoRefresh is true, so the tabs are rebuilt if the adapter changes.
                    // smoothScroll is false, so tab taps jump straight to the page.
                    val mediator = TabLayoutMediator(this, it, true, false, ::configureTabItem)
                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab) = Unit
                        // Selection changes redraw only the two affected tabs, using their
                        // positions as indexes into tabItems.
                        override fun onTabUnselected(tab: TabLayout.Tab) = updateTab(tab, tab.position, false)
                        override fun onTabSelected(tab: TabLayout.Tab) = updateTab(tab, tab.position, true)
                    })
                    mediator.attach()
                }
            }
    }

    private fun configureTabItem(tab: TabLayout.Tab, position: Int) {
        with(tab) {
            // The custom view must be set before updateTab, which casts tab.customView to View.
            setCustomView(R.layout.tab_item_layout)
            updateTab(tab, position, false)
        }
    }

    private fun updateTab(tab: TabLayout.Tab, position: Int, isSelected: Boolean) {
        // The position must be valid in tabItems, which holds because the tabs are built from the
        // same-length fragments list.
        val item = tabItems[position]
        val view = tab.customView as View
        with(view) {
            val iconId = this.findViewById<ImageView>(R.id.private_imageview)
            val titleId = this.findViewById<TextView>(R.id.private_title)
            titleId.text = item.title
            iconId.setImageResource(if (isSelected) item.selectedIcon else item.icon)
            titleId.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSelected) R.color.color_1BB6FF else R.color.color_827F7F
                )
            )
        }
    }

    override fun createRootView() = binding.root

    companion object {
        fun newInstance(): MainFragment {
            val args = Bundle().apply {
            }
            val fragment = MainFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
