/*
 * Shows the user's sign-in record and signs in for today. `loadMySign` fills the streak, the token
 * total, the button label and the day grid through `showMySign`. A tap on the button asks the
 * presenter to sign in.
 */
package com.syrabex.appuser.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivitySignInBinding;
import com.syrabex.appuser.ui.adapter.SignRewardDayAdapter;
import com.syrabex.appuser.ui.presenter.SignPresenter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.server.entity.MySignBean;

import app.contract.SignContract;

/**
 * Daily sign-in: the seven days with their prizes, and today's sign-in.
 */
@Route(path = "/user/signIn")
public class SignInActivity extends BasePresenterActivity<UserActivitySignInBinding, SignPresenter>
        implements SignContract.SignView {

    private SignRewardDayAdapter dayAdapter;

    @Override
    protected void initView() {
        dayAdapter = new SignRewardDayAdapter(this);
        // Four columns, so seven day items lay out as a row of four and a row of three.
        binding.rvSignDays.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvSignDays.setAdapter(dayAdapter);
    }

    @Override
    protected void initData() {
        getPresenter().loadMySign();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvSign.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.tvSign) {
            // The tap goes straight to the presenter. The button's label changes only when
            // `showMySign` runs again.
            getPresenter().signIn();
        }
    }

    @Override
    public void showMySign(MySignBean mySign) {
        binding.tvSignDays.setText(getString(R.string.user_sign_days, mySign.getSignDays()));
        binding.tvTokenTotal.setText(getString(R.string.user_token_total, mySign.getTokenTotal()));
        // A status of 1 shows the signed-in label; any other value shows the sign-in label.
        binding.tvSign.setText(mySign.getSignStatus() == 1 ? R.string.user_signed_in : R.string.user_sign_in);
        // The day items replace the grid's data as a whole.
        dayAdapter.setNewData(mySign.getSignDailyVoList());
    }
}
