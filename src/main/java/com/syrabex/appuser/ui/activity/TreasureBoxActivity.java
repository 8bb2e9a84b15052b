/*
 * Shows two prop lists in a tabbed pager: list type 0 under the store tab and list type 1 under
 * the backpack tab. Both fragments are built through the same router path with a different
 * `listType`. Each time a page is selected, its fragment is told to refresh.
 */
package com.syrabex.appuser.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserFragmentTreasureBackpackBinding;
import com.syrabex.appuser.ui.fragment.TreasurePropFragment;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.base.adapter.FragmentPagerAdapter;

import java.util.Arrays;

import tab.TabItem;

/**
 * Treasure box: the shop and the backpack, a tab each.
 */
@Route(path = "/user/TreasureBox")
public class TreasureBoxActivity extends BaseActivity<UserFragmentTreasureBackpackBinding> {

    /**
     * Holds the two fragments. Position 0 is the store and position 1 is the backpack, the same
     * order as the tab titles.
     */
    private FragmentPagerAdapter<TreasurePropFragment> pagerAdapter;

    @Override
    protected void initView() {
        pagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        // Added in tab order: the store tab pairs with list type 0 and the backpack tab with list
        // type 1.
        pagerAdapter.addFragment(createPropFragment(0));
        pagerAdapter.addFragment(createPropFragment(1));
        binding.TreasureBackpackViewPager.setAdapter(pagerAdapter);
        binding.TreasureBackpackTabLayout.setTabs(Arrays.asList(
                new TabItem(getString(R.string.user_prop_store)), new TabItem(getString(R.string.user_prop_backpack))));
        // Linked only after the pager has its adapter and the tabs exist.
        binding.TreasureBackpackTabLayout.setViewPager(binding.TreasureBackpackViewPager);
        binding.TreasureBackpackViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires only when the selected page changes, so the page shown at start is not
                // refreshed by this listener.
                pagerAdapter.getItem(position).refresh();
            }
        });
    }

    private TreasurePropFragment createPropFragment(int listType) {
        // ARouter returns a new fragment instance for a fragment route. The cast relies on
        // "/user/treasure/prop" being a `TreasurePropFragment`.
        return (TreasurePropFragment) ARouter.getInstance().build("/user/treasure/prop")
                .withInt("listType", listType)
                .navigation();
    }
}
