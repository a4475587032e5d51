/*
 * Serves ViewPager pages straight from the public fragments list by index. That list starts null
 * and must be assigned before the pager first asks for the count.
 */
package com.zy.screenrecord.ui.adapter;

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

    protected FragmentAdapter(FragmentManager fm) {
        super(fm);
    }
}
