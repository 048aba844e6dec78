/*
 * Serves a fixed list of fragments to a ViewPager by position. Returning POSITION_NONE from
 * getItemPosition makes the pager treat each page as removed on notifyDataSetChanged and
 * instantiate it again. instantiateItem defers to FragmentPagerAdapter, which reattaches a
 * fragment already in the manager under that page's tag.
 */
package com.cybedor.konka.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private FragmentManager manager;
    private ArrayList<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.manager = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
