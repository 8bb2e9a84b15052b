/*
 * Sends analytics events to Firebase Analytics and recharge events to AppsFlyer, and tags Firebase
 * Analytics and Crashlytics with the user id. The generic logEvent overloads and
 * logEventWithParam(s) all end in the private logEvent(String, Bundle). That method drops the
 * event when not on the production server, stamps operationTime and turns dots into underscores.
 * logLogin, logAccountRegister and the two recharge methods do their own production check and skip
 * that stamping and renaming. One instance is shared through getInstance.
 */
package com.syrabex.libservice.manager.app;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libservice.utils.ServerEnvChecker;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 统计事件管理器
 * 
 * 功能说明：
 * - Firebase Analytics 事件记录
 * - AppsFlyer 充值事件记录
 * - 设置 Firebase Analytics / Crashlytics 的用户标识
 */
public class AnalyticsManager {

  /**
   * Firebase Analytics实例
   * 
   * 使用范围：用于所有Firebase事件记录操作
   */
  private final FirebaseAnalytics analytics;

  /**
   * Runs once, when SingletonHolder is first loaded, so BaseApplication.getInstance() must already
   * return the application by the first getInstance call.
   */
  private AnalyticsManager() {
    analytics = FirebaseAnalytics.getInstance(BaseApplication.getInstance());
  }

  public static AnalyticsManager getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * 将Map数据写入Bundle对象
   * 
   * - 遍历Map的所有键值对，以字符串形式放入Bundle
   * - Map为null或为空时不做处理
   * 
   * @param params 事件参数Map，可为null
   */
  private void putMapToBundle(Bundle bundle, Map<String, String> params) {
    // Each map key is distinct, so put order has no effect. A key named operationTime is later
    // overwritten by logEvent's own timestamp.
    if (params != null && !params.isEmpty()) {
      Set<Map.Entry<String, String>> entrySet = params.entrySet();
      for (Map.Entry<String, String> entry : entrySet) {
        bundle.putString(entry.getKey(), entry.getValue());
      }
    }
  }

  /**
   * 核心事件记录方法
   * 
   * 处理流程：
   * 1. 环境检查：非正式服环境不记录
   * 2. 时间戳添加：自动添加操作时间到bundle中
   * 3. 事件名规范化：将点号替换为下划线
   * 4. Firebase记录：调用Firebase SDK记录事件
   * 
   * @param eventName 事件名称
   * @param bundle 事件参数
   */
  private void logEvent(String eventName, Bundle bundle) {
    // Checked before the bundle is touched, so off production nothing is stamped or sent.
    if (ServerEnvChecker.isNotProdServer()) {
      return;
    }
    
    // 所有记录加上操作时间
    bundle.putString("operationTime",
        String.valueOf(System.currentTimeMillis()));
    
    // replaceAll takes a regex, so the dot is escaped. For example, "home.tab.click" becomes
    // "home_tab_click"; other characters pass unchanged.
    eventName = eventName.replaceAll("\\.", "_");
    analytics.logEvent(eventName, bundle);
  }

  /**
   * Sends the amount text under the key recharge in an AppsFlyer event of the same name; nothing
   * goes to Firebase.
   */
  public void trackRecharge(String amount) {
    if (ServerEnvChecker.isNotProdServer()) {
      return;
    }
    HashMap<String, Object> eventValues = new HashMap<>();
    eventValues.put("recharge", amount);
    AppsFlyerLib.getInstance().trackEvent(BaseApplication.getInstance(),
        "recharge", eventValues);
  }

  /**
   * The payload is fixed: the value "success" under key recharge_success, with no amount.
   */
  public void trackRechargeSuccess() {
    if (ServerEnvChecker.isNotProdServer()) {
      return;
    }
    HashMap<String, Object> eventValues = new HashMap<>();
    eventValues.put("recharge_success", "success");
    AppsFlyerLib.getInstance().trackEvent(BaseApplication.getInstance(),
        "recharge_success", eventValues);
  }

  /**
   * 记录简单事件（无参数）
   * 
   * 设计特点：
   * - 使用空Bundle记录事件
   * 
   * @param eventName 事件名称
   */
  public void logEvent(@NonNull String eventName) {
    // Same result as logEventName: an empty Bundle that still receives operationTime.
    logEventName(eventName);
  }

  public void logEventName(@NonNull String eventName) {
    logEvent(eventName, new Bundle());
  }

  /**
   * 记录带单个参数的事件
   * 
   * @param eventName 事件名称
   * @param key 参数键
   * @param value 参数值
   */
  public void logEventWithParam(@NonNull String eventName, String key, String value) {
    Bundle bundle = new Bundle();
    bundle.putString(key, value);
    logEvent(eventName, bundle);
  }

  /**
   * 记录带多个参数的事件
   * 
   * @param eventName 事件名称
   * @param params 事件参数Map
   */
  public void logEventWithParams(@NonNull String eventName, Map<String, String> params) {
    Bundle bundle = new Bundle();
    putMapToBundle(bundle, params);
    logEvent(eventName, bundle);
  }

  /**
   * 记录用户登录事件
   * 
   * 事件参数：
   * - method: 当前时间戳
   */
  public void logLogin() {
    // Goes straight to Firebase with the standard LOGIN event, so METHOD holds the current time in
    // ms, and no operationTime is added.
    if (ServerEnvChecker.isNotProdServer()) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.METHOD, String.valueOf(System.currentTimeMillis()));
    analytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
  }

  /**
   * 记录账号注册事件
   * 
   * 事件参数：
   * - time: 当前时间戳
   * - channel: 注册渠道名称
   * 
   * @param payChannel 注册渠道标识（0:手机号, 1:Twitter, 2:Facebook, 3:Google）
   */
  public void logAccountRegister(int payChannel) {
    if (ServerEnvChecker.isNotProdServer()) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString("time", String.valueOf(System.currentTimeMillis()));
    // Maps 0 to 3 to a channel name; any other value, such as 7 or -1, yields an empty string,
    // which is still sent.
    String channel = payChannel == 0 ? "Phone" :

        payChannel == 1 ? "Twitter" :

            payChannel == 2 ? "Facebook" :

                payChannel == 3 ? "Google" : "";

    bundle.putString("channel", channel);
    analytics.logEvent("account_register", bundle);
  }

  /**
   * 设置用户ID
   * 
   * 数据关联功能：
   * - Firebase Analytics：用户行为分析
   * - Firebase Crashlytics：崩溃关联到具体用户
   * 
   * @param id 用户唯一标识
   */
  public void setUserId2(long id) {
    // This method has no production check, so the id is set in both SDKs on any server. For
    // example, 42 is stored as "42".
    if (analytics != null) {
      analytics.setUserId(String.valueOf(id));  // Firebase Analytics用户标识
    }
    // Firebase Crashlytics用户标识，用于崩溃分析
    FirebaseCrashlytics.getInstance().setUserId(String.valueOf(id));
  }

  /**
   * 单例模式持有者
   * 
   * 实现方式：
   * - instance：单例实例
   */
  private static class SingletonHolder {
    /**
     * Built when the JVM first initialises this holder, on the first getInstance call; class
     * initialisation runs once, so a single instance exists.
     */
    private static final AnalyticsManager instance = new AnalyticsManager();
  }
}
