package com.syrabex.appgame.ui.activity;

import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;
import com.syrabex.appgame.databinding.GameActivityLuckyTurntableBinding;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libservice.server.entity.UserBean;
import com.syrabex.libservice.utils.UserUtil;

/**
 * 幸运大转盘: the game module's wheel page. Only its coin balance is named in this app (the appgame
 * bus index delivers tagUpdateUserMoney to it); the wheel itself is the game module's.
 */
public class LuckyTurntableActivity extends BaseActivity<GameActivityLuckyTurntableBinding> {

    @Override
    protected void initView() {
        UserBean user = UserUtil.getUser();
        if (user != null) {
            onUserMoneyUpdated(user);
        }
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagUpdateUserMoney")
    public void onUserMoneyUpdated(UserBean userBean) {
        binding.tvGameCoin.setText(String.valueOf(userBean.getRechargeCoin()));
    }
}
