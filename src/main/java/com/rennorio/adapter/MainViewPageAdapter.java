/*
 * Feeds a ViewPager from a list of fragments the caller keeps. Position n shows the nth fragment,
 * and the page count is the list's size.
 */
package com.rennorio.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The main screen's pages: one fragment of the list per position.
 */
public class MainViewPageAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> arrayList;

    public MainViewPageAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<Fragment> arrayList) {
        super(fm, behavior);
        this.arrayList = arrayList;
    }

    /**
     * Only swaps the reference. The pager learns of the new list the next time it reads getCount,
     * for example after notifyDataSetChanged.
     */
    public void setArrayList(ArrayList<Fragment> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException outside the list. The pager asks only for positions
        // below getCount.
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }
}
