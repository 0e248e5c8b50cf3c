/*
 * Supplies a fragment pager with one page per FragmentInfo entry, using each entry's title as the
 * tab label and creating its fragment by reflection. setFragmentInfos must be called before the
 * pager asks for the count, because getCount reads the list directly.
 */
package com.qb.jidian.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.qb.jidian.data.bean.FragmentInfo;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private List<FragmentInfo> fragmentInfos;

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment baseFragment;
        try {
            // Creates a fresh instance through the no-argument constructor; if that fails, null is
            // handed back to the pager.
            baseFragment = (Fragment) fragmentInfos.get(position).getFragment().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            baseFragment = null;
        }
        return baseFragment;
    }

    public void setFragmentInfos(List<FragmentInfo> fragmentInfos) {
        this.fragmentInfos = fragmentInfos;
    }

    @Override
    public int getCount() {
        return fragmentInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentInfos.get(position).getTitle();
    }
}
