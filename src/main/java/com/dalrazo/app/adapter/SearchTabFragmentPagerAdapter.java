/*
 * Feeds the search screen's tab pager with the caller's fragment list and a fixed tab title for
 * each position, through BaseFragmentTabAdapter.
 */
package com.dalrazo.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SearchTabFragmentPagerAdapter extends BaseFragmentTabAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> listfragment;
    /**
     * Holds one entry, so only position 0 has a title. A second fragment would make getTabTitle go
     * past the array.
     */
    String [] tabName = { "在线资源"};

    public SearchTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragmentManager = fm;
        this.listfragment = list;

    }

    @Override
    public List<Fragment> getFragmentList() {
        return listfragment;
    }

    @Override
    public CharSequence getTabTitle(int position) {
        return tabName[position];
    }


}
