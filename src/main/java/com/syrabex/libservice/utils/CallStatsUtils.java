/*
 * Stores two timestamps, the live start and the first recorded female registration, and turns them
 * into elapsed-time checks and analytics events. recordLiveStart and recordFemaleRegister write
 * the timestamps, and the getters read them against the current clock. reportCallResult logs call
 * durations and, for call type 9 with a female user, uses those checks to choose a finish event.
 */
package com.syrabex.libservice.utils;

import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.manager.app.AnalyticsManager;
import com.syrabex.libservice.server.result.CallResult;

import java.util.Date;

public class CallStatsUtils {

    /**
     * 获取直播时长
     * @return
     */
    public static String getLiveDuration() {
        // A stored 0 means recordLiveStart has not run. Example: a start at 10000 ms and now at
        // 75500 ms gives 65500 / 1000 = 65, returned as "65"; the division truncates.
        long startTime = HawkUtil.get("tagLiveStart", 0L);
        if (startTime == 0L) {
            return "";
        } else {
            long time = System.currentTimeMillis() - startTime;
            return String.valueOf(time / 1000L);
        }
    }

    /**
     * 注册日期是不是今天
     * @return
     */
    public static boolean isFemaleRegisteredToday() {
        long lastTime = HawkUtil.get("tagFemaleRegister", 0L);
        long currentTime = System.currentTimeMillis();
        // With no recorded registration, the default 0 becomes the epoch date, so this is false on
        // any current day.
        return DateUtils.isSameDay(new Date(currentTime), new Date(lastTime));
    }

    /**
     * 注册多长时间内
     * @return
     */
    public static boolean isFemaleRegisteredWithin(int second) {
        long lastTime = HawkUtil.get("tagFemaleRegister", 0L);
        long currentTime = System.currentTimeMillis();
        // Seconds are truncated, so 59.9 s counts as 59. With nothing recorded, the default 0
        // makes the gap the whole epoch time, so the check fails for any realistic limit.
        return (currentTime - lastTime) / 1000 <= second;
    }

    public static boolean isFemaleRegisteredWithinThreeMinutes() {
        long lastTime = HawkUtil.get("tagFemaleRegister", 0L);
        long currentTime = System.currentTimeMillis();
        // Truncated to whole minutes, so anything under 4 minutes passes; for example, 239 s gives
        // 3 <= 3.
        return (currentTime - lastTime) / 1000 / 60 <= 3;
    }

    /**
     * 记录女性用户注册
     */
    public static void recordFemaleRegister() {
        long femaleRegister = HawkUtil.get("tagFemaleRegister", 0L);
        // Only the first registration is kept; later calls leave the original timestamp.
        if(femaleRegister != 0L) return;
        HawkUtil.put("tagFemaleRegister", System.currentTimeMillis());
    }


    /**
     * 上报通话结果统计
     * @param callResult
     */
    public static void reportCallResult(CallResult callResult) {
        // Logged before the null check, so it is sent even without a result.
        AnalyticsManager.getInstance().logEventName("call_success_request_end");
        if(callResult == null) return;

        // 上报通话时长
        AnalyticsManager.getInstance().logEventWithParam("call_duration_time", "call_duration_time", DateUtils.secToTime((int) callResult.getOnlineTime()));

        // 区别free付费通话
        if (callResult.isFree()) {
            AnalyticsManager.getInstance().logEventWithParam("call_duration_free", "call_duration_free", DateUtils.secToTime((int) callResult.getOnlineTime()));
        } else {
            AnalyticsManager.getInstance().logEventWithParam("call_duration_pay", "call_duration_pay", DateUtils.secToTime((int) callResult.getOnlineTime()));
        }

        // 对于直播的上报
        if(callResult.getCallType() == 9 && UserUtil.isFemale()) {
            AnalyticsManager.getInstance().logEventWithParam("live_duration_time", "live_duration_time", DateUtils.secToTime((int) callResult.getOnlineTime()));
            // 注册时间为今日时
            if(CallStatsUtils.isFemaleRegisteredToday()) {
                AnalyticsManager.getInstance().logEventName("live_finish_female");

                // 注册30秒内的数据
                if(isFemaleRegisteredWithin(30)) {
                    AnalyticsManager.getInstance().logEventName("live_finish_female_30");
                }else if (isFemaleRegisteredWithin(60)) {
                    AnalyticsManager.getInstance().logEventName("live_finish_female_60");
                }else if(isFemaleRegisteredWithin(2 * 60)) {
                    AnalyticsManager.getInstance().logEventName("live_finish_female_120");
                }
            }
        }
    }

    /**
     * 记录直播开始时间
     */
    public static void recordLiveStart() {
        HawkUtil.put("tagLiveStart", System.currentTimeMillis());
    }
}
