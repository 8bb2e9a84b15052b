/*
 * Shows the user's guide statistics on three weekly pages: this week, one week ago and two weeks
 * ago. Three routed UserGuideFragment pages sit in a ViewPager, and positions 0, 1 and 2 match
 * three tab labels whose titles come from the presenter's week ranges. Tapping a tab moves the
 * pager, and each page change restyles the tabs and asks the presenter to load that week. Results
 * come back through showGuideMine for the header and showGuides for the page at the given index.
 * pagerAdapter is created in initBaseComponents so that initView can fill it.
 */
package com.syrabex.appuser.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityGuideMineBinding;
import com.syrabex.appuser.server.entity.UserGuideBean;
import com.syrabex.appuser.server.entity.WeekBean;
import com.syrabex.appuser.server.result.GuideMineResult;
import com.syrabex.appuser.ui.fragment.UserGuideFragment;
import com.syrabex.appuser.ui.presenter.GuideMinePresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.base.adapter.FragmentPagerAdapter;

import app.contract.UserGuideContract;

import java.util.List;

@Route(path = "/user/meGuide")
public class UserGuideActivity extends BasePresenterActivity<UserActivityGuideMineBinding, GuideMinePresenter> implements UserGuideContract.UserGuideView {

    /**
     * Holds one fragment per week in order 0 to 2, so a week index is also the page index.
     */
    private FragmentPagerAdapter<UserGuideFragment> pagerAdapter;

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        pagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
    }

    @Override
    protected void initData() {
        // Loads week 0 for page 0 at start; the other weeks load when their page is selected.
        getPresenter().loadGuideMine(0, 0);
    }

    @Override
    protected void initListener() {

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page selection drives both the tab styling and the loading, so a tab click that
                // changes the page also triggers a load.
                updateWeekTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.weekNow.setOnClickListener(this::onWeekTabClick);
        binding.oneWeekAgo.setOnClickListener(this::onWeekTabClick);
        binding.twoWeekAgo.setOnClickListener(this::onWeekTabClick);

    }

    @Override
    protected void initView() {
        // Adds exactly three pages, one per week tab; showGuides looks them up by index.
        pagerAdapter.addFragment(createGuideFragment());
        pagerAdapter.addFragment(createGuideFragment());
        pagerAdapter.addFragment(createGuideFragment());
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps every page alive, so fragments keep their data when the user swipes
        // away.
        binding.viewPager.setOffscreenPageLimit(3);

        // Page 0 starts selected, so its tab is styled here by hand, since no page change has
        // happened yet.
        binding.weekNow.setSelected(true);
        binding.weekNow.setTextColor(getResources().getColor(R.color.gray_3));


        bindWeekTitles();

    }

    private void bindWeekTitles() {
        // Needs at least three WeekBeans from the presenter, in the same order as the tabs; fewer
        // would throw on get.
        List<WeekBean> weekBeans = getPresenter().getWeekBeans();
        binding.weekNow.setText(getPresenter().formatWeekRange(weekBeans.get(0)));
        binding.oneWeekAgo.setText(getPresenter().formatWeekRange(weekBeans.get(1)));
        binding.twoWeekAgo.setText(getPresenter().formatWeekRange(weekBeans.get(2)));
    }

    public UserGuideFragment createGuideFragment() {
        // Each call returns a fragment from the ARouter route, cast to UserGuideFragment; initView
        // calls it three times, once per week.
        return (UserGuideFragment) ARouter.getInstance().build("/user/fragment/meGuide")
                .navigation();
    }

    void onWeekTabClick(View v) {
        int i = v.getId();
        if (i == R.id.weekNow) {
            // Only moves the pager; the page change listener handles the styling and loading.
            binding.viewPager.setCurrentItem(0);
        } else if (i == R.id.oneWeekAgo) {
            binding.viewPager.setCurrentItem(1);
        } else if (i == R.id.twoWeekAgo) {
            binding.viewPager.setCurrentItem(2);
        }
    }

    private void updateWeekTabs(int position) {
        // 默认#FFBE57(黄色) 选中时gray_3(深灰色)
        binding.twoWeekAgo.setSelected(false);
        binding.oneWeekAgo.setSelected(false);
        binding.weekNow.setSelected(false);

        binding.twoWeekAgo.setTextColor(Color.parseColor("#FFBE57"));
        binding.oneWeekAgo.setTextColor(Color.parseColor("#FFBE57"));
        binding.weekNow.setTextColor(Color.parseColor("#FFBE57"));

        // Any position other than 0 or 1 is treated as the two-weeks-ago page, for example
        // position 2.
        if (position == 0) {
            binding.weekNow.setTextColor(getResources().getColor(R.color.gray_3));
            binding.weekNow.setSelected(true);
            // The week index and the page position are the same number on every branch.
            getPresenter().loadGuideMine(0, position);
        } else if (position == 1) {
            binding.oneWeekAgo.setTextColor(getResources().getColor(R.color.gray_3));
            binding.oneWeekAgo.setSelected(true);
            getPresenter().loadGuideMine(1, position);
        } else {
            binding.twoWeekAgo.setTextColor(getResources().getColor(R.color.gray_3));
            binding.twoWeekAgo.setSelected(true);
            getPresenter().loadGuideMine(2, position);
        }
    }

    /**
     * Reloads the page currently showing, using the same position-to-week mapping as
     * updateWeekTabs.
     */
    public void refreshCurrentWeek() {
        int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem == 0) {
            getPresenter().loadGuideMine(0, currentItem);
        } else if (currentItem == 1) {
            getPresenter().loadGuideMine(1, currentItem);
        } else {
            getPresenter().loadGuideMine(2, currentItem);
        }
    }

    @Override
    public void showGuideMine(GuideMineResult guideMineResult) {
        showGuideInfo(guideMineResult);

    }

    @Override
    public void showGuides(List<UserGuideBean> data, int week) {
        // week indexes the adapter directly, so it must be 0, 1 or 2.
        UserGuideFragment fragment = pagerAdapter.getItem(week);
        fragment.setListData(data);
    }

    private void showGuideInfo(GuideMineResult data) {
        // A null result leaves the header as it was.
        if (data == null) {
            return;
        }
        // For union id 1024 this shows (ID:1024).
        binding.tvId.setText(String.format("(ID:%s)", data.getUnionId()));
        binding.tvTitle.setText(data.getUnionName());
        binding.tvDuration.setText(String.valueOf(data.getLiveTime()));
        binding.tvBonus.setText(String.valueOf(data.getPredictBonus()));
        binding.tvPoints.setText(String.valueOf(data.getPredictPoint()));
    }
}
