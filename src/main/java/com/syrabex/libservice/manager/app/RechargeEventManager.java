package com.syrabex.libservice.manager.app;

import com.appsflyer.AppsFlyerLib;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libservice.utils.ServerEnvChecker;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports recharge events to the attribution service (AppsFlyer), on the production server only,
 * like the other AppsFlyer events of AnalyticsManager.
 */
public class RechargeEventManager {

    private static final RechargeEventManager INSTANCE = new RechargeEventManager();

    public static RechargeEventManager getInstance() {
        return INSTANCE;
    }

    private RechargeEventManager() {
    }

    /**
     * A recharge of the given value in dollars.
     */
    public void logRechargeValue(double value) {
        Map<String, Object> values = new HashMap<>();
        values.put("af_revenue", value);
        values.put("af_currency", "USD");
        track("recharge_value", values);
    }

    public void logEvent(String eventName) {
        track(eventName, new HashMap<>());
    }

    public void logFirstRecharge() {
        track("first_recharge", new HashMap<>());
    }

    private static void track(String eventName, Map<String, Object> values) {
        if (ServerEnvChecker.isNotProdServer()) {
            return;
        }
        AppsFlyerLib.getInstance().trackEvent(BaseApplication.getInstance(), eventName, values);
    }
}
