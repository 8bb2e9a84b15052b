package com.syrabex;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The app: sets up storage and the router with the route tables of all modules.
 */
@HiltAndroidApp(com.syrabex.libservice.app.ModuleApplication.class)
public class MyApplication extends Hilt_MyApplication {

    /**
     * The route tables (made from the @Route and @Interceptor classes) that ARouter loads at
     * init: ARouter's own and the app's.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        initRouter();
    }

    private void initRouter() {
        registerRouteTables();
        ARouter.init(this);
    }

    /**
     * Registers the route tables the way arouter-register's build plugin does (a
     * LogisticsCenter.register call per table, which also tells ARouter not to scan the dex
     * files for them).
     */
    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Route tables not registered", e);
        }
    }

    /**
     * Whether a feature (a route path) is on: it is when its route group is one of the app's.
     */
    @Override
    public boolean isFeatureEnabled(String featureKey) {
        if (featureKey == null || !featureKey.startsWith("/") || featureKey.indexOf('/', 1) < 0) {
            return false;
        }
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        return groups.containsKey(featureKey.substring(1, featureKey.indexOf('/', 1)));
    }
}
