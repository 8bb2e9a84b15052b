/*
 * Hosts the strangers' session list: initView asks the router for the fragment at
 * /message/strangeFragment, hands it the launching intent's extras, and puts it into flContainer.
 */
package com.syrabex.appmessage.ui.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.appmessage.R;
import com.syrabex.appmessage.databinding.MessageActivityContainerBinding;
import com.syrabex.libbase.base.activity.BaseActivity;

/**
 * The strangers' sessions (its fragment, /message/strangeFragment). The extras it is opened with go to the fragment.
 */
@Route(path = "/message/strange")
public class StrangerMessageActivity extends BaseActivity<MessageActivityContainerBinding> {

    @Override
    protected void initView() {
        Object fragment = ARouter.getInstance().build("/message/strangeFragment").with(getIntent().getExtras()).navigation(this);
        // If the route yields no Fragment, including null, nothing is added and the container
        // stays empty instead of the cast failing.
        if (fragment instanceof Fragment) {
            // commitNow runs the transaction at once, so the fragment is attached before initView
            // returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, (Fragment) fragment).commitNow();
        }
    }
}
