/*
 * Holds a tab screen's pages in two parallel lists, one of fragments and one of titles.
 * addFragment appends to both, so index i gives the page and its tab text. The fragments are built
 * by the caller before the adapter is set on a ViewPager.
 */
package com.tree.admin.meriyatra.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed screen: one fragment and its tab title per page, in the order added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Parallel to mFragmentTitleList. Only addFragment changes the lists, and it adds to both
     * together.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        // With this behaviour only the visible page is resumed; the other pages are held at
        // STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
