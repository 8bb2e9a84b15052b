/*
 * Hosts the weekly tasks fragment built by ARouter at "/user/fragment/weeklyTask". The intent's
 * "type" extra, 1 when absent, is passed on as the fragment's "type" argument.
 */
package com.syrabex.appuser.ui.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityWeeklyTaskBinding;
import com.syrabex.libbase.base.activity.BaseActivity;

/**
 * The weekly tasks page (its fragment, /user/fragment/weeklyTask); extra "type", the tasks' type,
 * goes to the fragment.
 */
@Route(path = "/user/activity/weeklyTask")
public class WeeklyTasksActivity extends BaseActivity<UserActivityWeeklyTaskBinding> {

    @Override
    protected void initView() {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/user/fragment/weeklyTask")
                .withInt("type", getIntent().getIntExtra("type", 1))
                .navigation(this);
        // The navigation result is cast to Fragment, and commitNow puts the fragment in the
        // container before initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commitNow();
    }
}
