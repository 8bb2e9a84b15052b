/*
 * Wraps a Material TabLayout in scrollable mode whose tabs are TabTextView custom views. setTabs
 * adds the tabs and gives NavigatorHelper the tab count. setViewPager then connects three flows:
 * ViewPager scroll events go to the helper, the helper's select, deselect, leave and enter
 * callbacks style the tabs, and tab taps move the ViewPager. For tabType 1 the selected and
 * deselected tabs swap colours, and while scrolling the entering tab scales up and moves upward as
 * the previous one scales back. setTabs must run before setViewPager so the helper knows the tab
 * count.
 */
package com.syrabex.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import tab.TabItem;

import com.google.android.material.tabs.TabLayout;
import com.syrabex.appuser.databinding.UserTreasureChestTablayoutBinding;
import com.syrabex.libbase.base.view.BaseView;
import com.syrabex.libservice.R;
import com.syrabex.libservice.component.TabTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.NavigatorHelper;

/**
 * 滑动时title缩放的tabLayout
 */
public class ScrollScaleTabLayout extends BaseView<UserTreasureChestTablayoutBinding> {

    /**
     * Turns raw ViewPager scroll events into per-index select, deselect, leave and enter
     * callbacks.
     */
    private NavigatorHelper mHelper;
    /**
     * Stays 0 unless the two-argument setTabs sets it; only the value 1 turns on colour changes
     * and scaling.
     */
    private int tabType;

    public ScrollScaleTabLayout(Context context) {
        this(context, null);
    }

    public ScrollScaleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollScaleTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mHelper = new NavigatorHelper();
    }

    /**
     * Scale is 1 + scale * progress for the entering tab and 1 + scale * (1 - progress) for the
     * previous one. Example: with scale 0.2 and progress 0.75 they become 1.15 and 1.05, and at
     * progress 1 they reach 1.2 and 1.0. Translation follows the same split, lifting the entering
     * tab by offsetY * progress.
     */
    private void scaleTab(int position, int lastPosition, float progress) {
        TabLayout.Tab tab = mBinding.tabLayout.getTabAt(position);
        if (tab != null) {
            // The cast relies on setTabs having given every tab a TabTextView custom view.
            TabTextView tabTextView = (TabTextView) tab.getCustomView();
            if (tabTextView != null) {
                tabTextView.setTextScaleX(1 + tabTextView.getScale() * progress);
                tabTextView.setScaleY(1 + tabTextView.getScale() * progress);
                tabTextView.setTranslationY(-tabTextView.getOffsetY() * progress);
            }

        }

        TabLayout.Tab tab1 = mBinding.tabLayout.getTabAt(lastPosition);
        if (tab1 != null) {
            TabTextView tabTextView = (TabTextView) tab1.getCustomView();
            if (tabTextView != null) {
                tabTextView.setTextScaleX(1 + tabTextView.getScale() * (1 - progress));
                tabTextView.setScaleY(1 + tabTextView.getScale() * (1 - progress));
                tabTextView.setTranslationY(-tabTextView.getOffsetY() * (1 - progress));
            }
        }
    }

    @Override
    protected void initView() {
        // Skips setup in the layout editor preview, where the tab mode is left unchanged.
        if (isInEditMode()) {
            return;
        }
        mBinding.tabLayout.setTabMode(com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE);
    }

    public void setTabs(List<TabItem> list) {
        // Tabs are appended without clearing existing ones, while the helper's count is set to
        // this list's size alone.
        mHelper.setTotalCount(list.size());
        for (TabItem tabItem : list) {
            TabTextView pagerTitleView = new TabTextView(getContext());
            pagerTitleView.setText(tabItem.getTabTitle());
            pagerTitleView.setTextViewSize(18);
            pagerTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(pagerTitleView));
        }
    }

    /**
     * This overload also sets tabType, and uses smaller 14sp text in gray_3 instead of the plain
     * 18sp style.
     */
    public void setTabs(List<TabItem> list, int tabType) {
        this.tabType = tabType;
        mHelper.setTotalCount(list.size());
        for (TabItem tabItem : list) {
            TabTextView pagerTitleView = new TabTextView(getContext());
            pagerTitleView.setText(tabItem.getTabTitle());
            pagerTitleView.setTextViewSize(14);
            pagerTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_3));
            pagerTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(pagerTitleView));
        }
    }

    public void setViewPager(final ViewPager mViewPager) {
        mHelper.setNavigatorScrollListener(new NavigatorHelper.OnNavigatorScrollListener() {

            // Written in onLeave and read in onEnter, so the tab being left is reset while the new
            // one grows.
            int lastPosition;

            @Override
            public void onSelected(int index, int totalCount) {
                TabLayout.Tab tab = mBinding.tabLayout.getTabAt(index);
                if (tab == null) return;
                if (tabType == 1) {
                    if (tab.getCustomView() != null) {
                        ((TabTextView) tab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.gray_3));
                    }
                }
                // Selecting the tab fires onTabSelected below, which sets the ViewPager to the
                // page it is already on.
                tab.select();
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                TabLayout.Tab tab = mBinding.tabLayout.getTabAt(index);
                if (tab == null) return;
                if (tabType == 1) {
                    if (tab.getCustomView() != null) {
                        ((TabTextView) tab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.textHintColor));
                    }
                }
            }

            @Override
            public void onLeave(int index, int leave, float leavePercent, boolean leftToRight) {
                lastPosition = index;
            }

            @Override
            public void onEnter(int index, int enter, float enterPercent, boolean leftToRight) {
                if (mBinding.tabLayout.getTabAt(index) == null) {
                    return;
                }
                switch (tabType) {
                    case 1:
                        scaleTab(index, lastPosition, enterPercent);
                        break;
                    default:
                        break;
                }
            }
        });
        // Forwards every ViewPager event to the helper unchanged; without this the helper
        // callbacks never run.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                mHelper.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                mHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mHelper.onPageSelected(position);
            }
        });
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with taps, closing the loop with tab.select in
                // onSelected.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void setConfig() {
        mBinding.tabLayout.setMinimumWidth(0);
    }
}
