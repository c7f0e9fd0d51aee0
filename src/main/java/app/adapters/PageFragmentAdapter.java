/*
 * Backs a ViewPager2 with a fixed list of fragments: the page count is the list size, and each
 * page returns the fragment stored at its index.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class PageFragmentAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference, so it must hold an entry for every index below getItemCount.
     */
    private List<Fragment> fragments;

    public PageFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
