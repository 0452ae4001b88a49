/*
 * Subclasses supply the fragment list and the titles. Pages are taken straight from that list by
 * position, so list order is tab order.
 */
package com.dalrazo.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** A ViewPager adapter over a list of fragments, one tab title each. */
public abstract class BaseFragmentTabAdapter extends FragmentPagerAdapter {

    public BaseFragmentTabAdapter(FragmentManager fm) {
        // With this behaviour only the visible page is resumed; the pages around it stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract List<Fragment> getFragmentList();

    public abstract CharSequence getTabTitle(int position);

    @Override
    public Fragment getItem(int position) {
        return getFragmentList().get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so the pager asks getItem for none.
        return getFragmentList() == null ? 0 : getFragmentList().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTabTitle(position);
    }
}
