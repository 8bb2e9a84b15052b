/*
 * A Material TabLayout with helpers that replace all tabs from plain strings or from TabBean
 * titles, or link the tabs to a ViewPager. setConfig turns on scrollable mode with grey and purple
 * title colours. Each setter clears the existing tabs first, so calling it again does not
 * duplicate them.
 */
package com.syrabex.libservice.component.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrabex.libbase.server.entity.TabBean;

import java.util.ArrayList;

/**
 * Scrollable title tabs whose selected tab stands out in colour.
 */
public class ScrollScaleColorTabLayout extends TabLayout {

    public ScrollScaleColorTabLayout(Context context) {
        this(context, null);
    }

    public ScrollScaleColorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrollable tabs, grey with the selected one in the main colour.
     */
    public void setConfig() {
        setTabMode(MODE_SCROLLABLE);
        // The first colour is for unselected titles and the second for the selected one; both are
        // opaque ARGB values.
        setTabTextColors(0xFF9E9E9E, 0xFF8A4DFF);
    }

    public void setTabs(ArrayList<String> titles) {
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setText(title));
        }
    }

    public void setHomeTitleLayout(ArrayList<TabBean> tabs) {
        removeAllTabs();
        for (TabBean tab : tabs) {
            addTab(newTab().setText(tab.getTabTitle()));
        }
    }

    /**
     * setupWithViewPager fills the tabs from the pager adapter's page titles, which replaces tabs
     * added earlier through setTabs or setHomeTitleLayout.
     */
    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
