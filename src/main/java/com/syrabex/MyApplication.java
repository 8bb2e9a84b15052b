package com.syrabex;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.blankj.utilcode.util.ActivityUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.server.ServerManager;
import com.syrabex.libbase.server.interfaces.IServerConfig;
import com.syrabex.libservice.app.ModuleHelper;
import com.syrabex.libservice.server.impl.ServerConfig;
import com.syrabex.libservice.utils.ServerUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The app: sets up the utility library, storage, the API server of the stored environment and the router with the
 * route tables of all modules, and the shake that opens the debug function list on every screen.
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
        Utils.init(this);
        MMKV.initialize(this);
        applyServerEnv();
        initRouter();
        ActivityUtils.addActivityLifecycleCallbacks(new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity) {
                // every screen opens the debug function list on a shake, as ModuleActivity does
                if (activity instanceof BaseActivity) {
                    ModuleHelper.attach((BaseActivity<?>) activity);
                }
            }
        });
    }

    /**
     * Hands the API server of the stored environment ("hawkTagServerConfigs", prod when none is
     * stored) to ServerManager. Runs at start; an environment switched later applies from the
     * next start, or when this runs again.
     */
    public void applyServerEnv() {
        ServerManager.get().setServerConfig(serverConfigOf(ServerUtils.getServerEnv()));
    }

    private static IServerConfig serverConfigOf(String serverEnv) {
        switch (serverEnv) {
            case ServerConfig.SERVER_CUSTOM:
                return new ServerConfig.CustomServerConfig();
            case ServerConfig.SERVER_DEV:
                return new ServerConfig.DevServerConfig();
            case ServerConfig.SERVER_TEST:
                return new ServerConfig.TestServerConfig();
            case ServerConfig.SERVER_PRE:
                // pre-release runs on the second test server
                return new ServerConfig.AltTestServerConfig();
            case ServerConfig.SERVER_PROD:
            default:
                return new ServerConfig.ProdServerConfig();
        }
    }

    private void initRouter() {
        if (!ServerConfig.SERVER_PROD.equals(ServerUtils.getServerEnv())) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerRouteTables();
        ARouter.init(this);
    }

    /**
     * Registers the route tables through LogisticsCenter.register, the call arouter-register's
     * build plugin writes into LogisticsCenter.loadRouterMap for each table. Done before init,
     * so the interceptors are there when init starts them; init keeps the registered tables (its
     * dex scan, which follows, finds none where there is no dex).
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
