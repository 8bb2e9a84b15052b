/*
 * Shows the user's own level and a table of charm levels with their video call prices. The level
 * is worked out locally by `AppPriceHelper`: the charm level from the charm value for a female
 * user, otherwise the wealth level from the rich value. The table comes from one `charmsPriceRule`
 * request, bound to this activity's lifetime. Errors from that request end in a toast.
 */
package com.syrabex.appuser.ui.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityMyLevelBinding;
import com.syrabex.appuser.ui.adapter.LevelDetailAdapter;
import com.syrabex.libbase.base.activity.BaseRxActivity;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.entity.CallChargeConfigBean;
import com.syrabex.libservice.server.entity.CharmsPriceRuleBean;
import com.syrabex.libservice.server.entity.LevelCharmBean;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * My level: the user's charm level (a woman) or wealth level (a man), and the video call price of
 * each charm level from the server's price rule.
 */
@Route(path = "/user/myLevel")
public class MyLevelActivity extends BaseRxActivity<UserActivityMyLevelBinding> {

    private LevelDetailAdapter levelAdapter;

    @Override
    protected void initView() {
        UserBean user = UserUtil.getUser();
        // Only the female check picks the charm level; every other user gets the wealth level.
        if (UserUtil.isFemale()) {
            binding.tvMyLevel.setText(getString(R.string.user_my_charm_level, AppPriceHelper.getInstance().calcCharmsLevel(user.getCharms())));
        } else {
            binding.tvMyLevel.setText(getString(R.string.user_my_rich_level, AppPriceHelper.getInstance().calcRichLevel(user.getRichs())));
        }
        levelAdapter = new LevelDetailAdapter(this);
        // The list is put in charm mode for every user, whatever level is shown above it.
        levelAdapter.setType(levelAdapter.getCharmType());
        binding.rvLevels.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLevels.setAdapter(levelAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        super.initData();
        // `bindUntilDestroy` stops the request's delivery once the activity is destroyed, so
        // `showLevels` never runs on a destroyed page.
        ServiceApiRepo.get().charmsPriceRule()
                .compose(bindUntilDestroy())
                .subscribe(this::showLevels, error -> iBaseViewShowToast(error.getMessage()));
    }

    /** The adapter's first row is the header and the second the level below the first. */
    private void showLevels(CharmsPriceRuleBean rule) {
        List<Object> rows = new ArrayList<>();
        // Two empty beans take positions 0 and 1, so the price rows start at position 2. A rule
        // with three video levels gives five rows.
        rows.add(new LevelCharmBean());
        rows.add(new LevelCharmBean());
        // With no video list, the adapter gets only the two leading rows.
        if (rule.getCALL_VIDEO() != null) {
            for (CallChargeConfigBean level : rule.getCALL_VIDEO()) {
                LevelCharmBean row = new LevelCharmBean();
                // Each level and its price are copied into a row in the order the rule lists them.
                row.setCharmsLevel(level.getLevel());
                row.setPrice(level.getPrice());
                rows.add(row);
            }
        }
        levelAdapter.setNewData(rows);
    }
}
