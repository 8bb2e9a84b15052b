/*
 * Supplies ViewPager2 pages from a list of fragments handed in by the caller. Each page position
 * returns the fragment at the same index, and the page count is the list size.
 */
package com.syrabex.libservice.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 描述: 用于ViewPager2的FragmentStateAdapter
 */
public class AdapterFragmentPager extends FragmentStateAdapter{
    private List<Fragment> fragments;

    public AdapterFragmentPager(@NonNull  FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        // The list is kept by reference, so a position past its end makes get() throw.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
