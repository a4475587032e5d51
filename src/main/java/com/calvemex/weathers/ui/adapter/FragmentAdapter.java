/*
 * Pages a list of fragments, returning the page count and each page straight from the fragments
 * field, which must be assigned before the pager asks for them.
 */
package com.calvemex.weathers.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected FragmentAdapter(FragmentManager fm) {
        super(fm);
    }
}
