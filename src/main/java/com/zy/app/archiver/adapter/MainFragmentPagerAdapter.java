/*
 * Serves a fixed list of fragments to a view pager. getCount and getItem read the public fragments
 * field, which must be assigned before the pager asks for pages, because the constructor only
 * passes the FragmentManager on.
 */
package com.zy.app.archiver.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    protected MainFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
