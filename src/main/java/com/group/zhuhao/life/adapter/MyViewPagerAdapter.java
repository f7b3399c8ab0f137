/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment. The page count comes
 * from fragments alone, so titles needs at least as many entries.
 */
package com.group.zhuhao.life.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fixed fragments; titles pair up with fragments by index and label the tab strip.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept as given, not copied.
     */
    private ArrayList<Fragment> fragments;
    private String[] titles;

    public MyViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as getItem; a titles array shorter than fragments makes this throw
        // for the extra pages.
        return titles[position];
    }
}
