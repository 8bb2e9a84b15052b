package com.syrabex.appmessage.ui.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageActivityContainerBinding;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libservice.server.entity.CallBean;

/**
 * The private chat page (its fragment, /message/chatFragment); the extras it is opened with go to
 * the fragment. It closes when a call page opens.
 */
@Route(path = "/message/chat")
public class PrivateChatActivity extends BaseActivity<MessageActivityContainerBinding> {

    @Override
    protected void initView() {
        Object fragment = ARouter.getInstance().build("/message/chatFragment").with(getIntent().getExtras()).navigation(this);
        if (fragment instanceof Fragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, (Fragment) fragment).commitNow();
        }
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tag_call_open_call_page")
    public void onOpenCallPage(CallBean callBean) {
        finish();
    }
}
