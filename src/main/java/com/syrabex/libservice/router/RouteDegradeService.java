/*
 * Handles navigations whose path ARouter cannot resolve. When the application is a
 * ModuleApplication the lost path is passed to its feature check; the result is not read and no
 * fallback page is opened.
 */
package com.syrabex.libservice.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libservice.app.ModuleApplication;

/**
 * <p>路由降级策略</p>
 */
@Route(path = "/service/degrade")
public class RouteDegradeService implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        BaseApplication application = BaseApplication.getInstance();
        if (application instanceof ModuleApplication) {
            //模块是否启用检查
            ((ModuleApplication)application).isFeatureEnabled(postcard.getPath());
        }
    }

    @Override
    public void init(Context context) {

    }
}
