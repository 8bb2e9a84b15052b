/*
 * Shows the logged-in user's video price and the video and voice call switches, read from the
 * cached user. Each change goes to the presenter as submitCallCharge(type, enable, price, null),
 * with type 2 for video and 1 for voice. After an answer, and after any toast, the views are drawn
 * again from the cached user, so the switches show the cached state once more.
 */
package com.syrabex.appuser.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.appuser.R;
import com.syrabex.appuser.databinding.UserActivityVideoChargeBinding;
import com.syrabex.appuser.ui.presenter.CallChargePresenter2;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libservice.component.dialog.CallChargeDialog;
import com.syrabex.libservice.component.dialog.CallRateDialog;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.utils.UserUtil;

import app.contract.CallChargeContract;

/**
 * Call price: the video price (a level of the config's price rule) and the video and voice
 * switches, each set at the server.
 */
@Route(path = "/user/videoCharge")
public class VideoChargeActivity extends BasePresenterActivity<UserActivityVideoChargeBinding, CallChargePresenter2>
        implements CallChargeContract.CallChargeView {

    @Override
    protected void initView() {
        showUser();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvVideoPrice.setOnClickListener(this::onViewClick);
        binding.tvCallRate.setOnClickListener(this::onViewClick);
        binding.cbVideo.setOnClickListener(this::onViewClick);
        binding.cbVoice.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // The cached user is read once per click, and the price dialog's callback uses this same
        // snapshot.
        UserBean user = UserUtil.getUser();
        int id = v.getId();
        if (id == R.id.tvVideoPrice) {
            CallChargeDialog dialog = new CallChargeDialog(this);
            dialog.setOnChargeSelectedListener((level, price) ->
                    getPresenter().submitCallCharge(2, user.isCallVideo() ? 1 : 0, price, null));
            dialog.show();
        } else if (id == R.id.tvCallRate) {
            new CallRateDialog(this).show();
        } else if (id == R.id.cbVideo) {
            // The checkbox has already toggled when the click arrives, so isChecked is the
            // requested state. The price is sent again unchanged.
            getPresenter().submitCallCharge(2, binding.cbVideo.isChecked() ? 1 : 0, user.getCallVideoPrice(), null);
        } else if (id == R.id.cbVoice) {
            getPresenter().submitCallCharge(1, binding.cbVoice.isChecked() ? 1 : 0, user.getCallVoicePrice(), null);
        }
    }

    private void showUser() {
        UserBean user = UserUtil.getUser();
        binding.tvVideoPrice.setText(getString(R.string.user_video_price, user.getCallVideoPrice()));
        binding.cbVideo.setChecked(user.isCallVideo());
        binding.cbVoice.setChecked(user.isCallVoice());
    }

    @Override
    public void showCallCharge(int type, int enable, Integer price) {
        showUser();
    }

    @Override
    public void iBaseViewShowToast(String message) {
        super.iBaseViewShowToast(message);
        // Any toast, including an error message, also redraws the views from the cached user.
        showUser();
    }
}
