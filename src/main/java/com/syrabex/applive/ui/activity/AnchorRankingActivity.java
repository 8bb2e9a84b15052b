/*
 * Shows the anchor ranking as three swipeable tabs, each an AnchorRankingFragment built through
 * ARouter with a listType argument. initBaseComponents creates the tab adapter. initView fills it
 * and then binds it to the ViewPager and the tab layout, so it needs initBaseComponents to have
 * run first.
 */
package com.syrabex.applive.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.databinding.LiveActivityRankBinding;
import com.syrabex.applive.ui.fragments.AnchorRankingFragment;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libbase.base.adapter.FragmentPagerTabAdapter;

import java.util.ArrayList;

/**
 * @description 主播排行榜/日/周/月
 */
@Route(path = "/live/rank")
public class AnchorRankingActivity extends BaseRxActivity<LiveActivityRankBinding> {


    private FragmentPagerTabAdapter<AnchorRankingFragment> tabAdapter;

    private AnchorRankingFragment createRankFragment(int type) {
        // The route /live/rank/anchor must resolve to an AnchorRankingFragment, because the result
        // is cast to that type.
        return (AnchorRankingFragment) ARouter.getInstance()
                .build("/live/rank/anchor")
                .withInt("listType", type)
                .navigation();
    }

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.imgBack.setOnClickListener(this::onBackClicked);
    }


    @Override
    protected void initView() {
        BarUtils.transparentStatusBar(this);

        // Pushes the back button below the status bar, since the transparent bar would otherwise
        // overlap it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.imgBack);

        // Tabs are added in the order daily, week, moon with list types 1, 3 and 2, so a type does
        // not match its tab position.
        tabAdapter.addFragment(createRankFragment(1), getString(R.string.title_tab_daily));
        tabAdapter.addFragment(createRankFragment(3), getString(R.string.title_tab_week));
        tabAdapter.addFragment(createRankFragment(2), getString(R.string.title_tab_moon));


        // A limit equal to the tab count, 3, keeps every page alive, so switching tabs does not
        // rebuild the fragments.
        binding.viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        binding.viewPager.setAdapter(tabAdapter);
        binding.scrollScaleTabLayout.setViewPager(binding.viewPager);
        // The titles are copied from the adapter, so they must all be added before this line.
        binding.scrollScaleTabLayout.setTabs(new ArrayList<>(tabAdapter.getTitles()));
        binding.scrollScaleTabLayout.setConfig();

        // Index 1 selects the second tab, the one with list type 3 under the week title.
        binding.viewPager.setCurrentItem(1);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getCallSource() {
        return 7;
    }
}
