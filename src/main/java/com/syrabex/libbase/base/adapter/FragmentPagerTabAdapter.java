/*
 * Pairs each added fragment with a TabBean holding its title. The tabs are kept in a list parallel
 * to the fragment list, so the title at position i belongs to fragment i. getPageTitle reads the
 * tabs at the pager position, so it expects every fragment to have been added with a title.
 */
package com.syrabex.libbase.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrabex.libbase.server.entity.TabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments, each with a tab title.
 */
public class FragmentPagerTabAdapter<F extends Fragment> extends FragmentPagerAdapter<F> {

    private final List<TabBean> tabs = new ArrayList<>();

    public FragmentPagerTabAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void addFragment(F fragment, String title) {
        // The tab goes in first, so both lists already hold the new position by the time
        // addFragment notifies the pager.
        tabs.add(new TabBean(title));
        addFragment(fragment);
    }

    public List<TabBean> getTabList() {
        return tabs;
    }

    public List<String> getTitles() {
        // Builds a new list on each call, in tab order.
        List<String> titles = new ArrayList<>();
        for (TabBean tab : tabs) {
            titles.add(tab.getTabTitle());
        }
        return titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabTitle();
    }
}
