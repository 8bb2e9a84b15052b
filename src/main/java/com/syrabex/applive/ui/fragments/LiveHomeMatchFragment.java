package com.syrabex.applive.ui.fragments;

import static com.dalrivel.rxbus.ThreadMode.MAIN;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrivel.rxbus.Subscribe;
import com.syrabex.libbase.base.fragment.BaseRxFragment;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.databinding.DialogRandomMatchBinding;
import com.syrabex.libservice.manager.call.CallMatchManager;

import app.user.UserManager;

/**
 * The home match page (/live/home/match): the ring of users the server offers for a random match,
 * and the button that starts matching. The user's data is fetched again after a sign-up and after
 * a Google Play payment, so the free calls and balance the match checks are current.
 */
@Route(path = "/live/home/match")
public class LiveHomeMatchFragment extends BaseRxFragment<DialogRandomMatchBinding> {

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        mBinding.tvStartMatch.setOnClickListener(v -> CallMatchManager.getInstance().startCallMatch());
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        CallMatchManager.getInstance().getCallMatchList()
                .compose(bindUntilEventDestroy())
                .subscribe(users -> mBinding.sphereLayout.setData(users), Throwable::printStackTrace);
    }

    @Override
    public void onFragmentAppear() {
        super.onFragmentAppear();
        mBinding.sphereLayout.startLoop();
    }

    @Override
    public void onFragmentDisappear() {
        super.onFragmentDisappear();
        mBinding.sphereLayout.stopLoop();
    }

    @Subscribe(mode = MAIN, sticky = true, tag = "tagUserRegister")
    public void onBusUserRegister(String info) {
        RxUtil.runNotObservable(UserManager.getInstance().fetchUserHome());
    }

    @Subscribe(mode = MAIN, tag = "tagPaySuccessOfGoogle")
    public void onBusPaySuccessGoogle(Integer price) {
        RxUtil.runNotObservable(UserManager.getInstance().fetchUserHome());
    }
}
