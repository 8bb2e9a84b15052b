/*
 * Sends call-flow and voice-channel events to the HcTracker tracker and reports call behavior to
 * the server. trackCallFlowExt and trackAgoraState build a "callId=...&ext=..." detail string,
 * while trackEvent serializes a parameter map plus the call id to JSON. reportError, reportEvent
 * and reportState all go through trackCallFlowExt under page "CallFlowPage". The two interaction
 * helpers go through trackEvent with fixed page ids. Every tracker passes 0 as the numeric
 * argument, and no state is kept between calls.
 */
package com.syrabex.libservice.utils;

import android.annotation.SuppressLint;

import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.impl.bean.NullResult;
import com.syrabex.libservice.server.request.CallBehaviorRequest;
import com.psd.tracker.HcTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc 通话流程埋点
 */
public class CallFlowTracker {

    /**
     * Event key strings for the key parameter of the tracking methods. Each value is the
     * constant's name in lower case, so a key reads the same in code and in the tracked data.
     */
    public static final String CALL_FLOW_WAITING_DATA_ERROR_USER = "call_flow_waiting_data_error_user";
    public static final String CALL_PAGE_TAKE_EVENT = "call_page_take_event";
    public static final String CALL_FLOW_WAITING_UPLOAD_SUCCESS = "call_flow_waiting_upload_success";
    public static final String AGORA_STATE_JOIN_CHANNEL_START = "agora_state_join_channel_start";
    public static final String CALL_FLOW_WAITING_UPLOAD_ERROR = "call_flow_waiting_upload_error";
    public static final String AGORA_STATE_JOIN_CHANNEL_SUCCESS = "agora_state_join_channel_success";
    public static final String CALL_FLOW_WAITING_PICK_UP_REPORT = "call_flow_waiting_pick_up_report";
    public static final String AGORA_STATE_JOIN_CHANNEL_FAIL = "agora_state_join_channel_fail";
    public static final String CALL_FLOW_WAITING_PICK_UP_LOCAL_STATE_ERROR = "call_flow_waiting_pick_up_local_state_error";
    public static final String AGORA_STATE_PUSH_START = "agora_state_push_start";
    public static final String CALL_FLOW_CALL_STATE_EXCEPTION1 = "call_flow_call_state_exception1";
    public static final String AGORA_STATE_PUSH_SUCCESS = "agora_state_push_success";
    public static final String CALL_FLOW_CALL_STATE_EXCEPTION2 = "call_flow_call_state_exception2";
    public static final String AGORA_STATE_SETUP_START = "agora_state_setup_start";
    public static final String CALL_FLOW_CALL_STATE_EXCEPTION3 = "call_flow_call_state_exception3";
    public static final String AGORA_STATE_SETUP_SUCCESS = "agora_state_setup_success";
    public static final String CALL_FLOW_CALL_STATE_EXCEPTION4 = "call_flow_call_state_exception4";
    public static final String AGORA_STATE_USER_JOIN = "agora_state_user_join";
    public static final String CALL_FLOW_CALL_STATE_EXCEPTION5 = "call_flow_call_state_exception5";
    public static final String AGORA_SFS_WAITING_SWITCH_CHANNEL = "agora_sfs_waiting_switch_channel";
    public static final String CALL_FLOW_CALL_STATE_EXCEPTION6 = "call_flow_call_state_exception6";
    public static final String AGORA_SFS_OTHER_USER_JOIN_FAIL = "agora_sfs_other_user_join_fail";
    public static final String AGORA_SFS_JOIN_EX_LIVE = "agora_sfs_join_ex_live";
    public static final String CALL_FLOW_CALL_STATE_EXCEPTION7 = "call_flow_call_state_exception7";
    public static final String CALL_FLOW_SHOW_CALLED_PAGE = "call_flow_show_called_page";
    public static final String AGORA_SFS_LIVE_EX_ERROR = "agora_sfs_live_ex_error";
    public static final String CALL_FLOW_CALLED_PAGE_HANG_UP = "call_flow_called_page_hang_up";
    public static final String CALL_FLOW_HANG_UP_IN_CHANNEL = "call_flow_hang_up_in_channel";
    public static final String CALL_FLOW_CALLED_PAGE_PICK_UP = "call_flow_called_page_pick_up";
    public static final String CALL_FLOW_CALLED_PAGE_TIMEOUT = "call_flow_called_page_timeout";

    public static final String CALL_FLOW_MATCH_OVER = "call_flow_match_over";
    public static final String CALL_FLOW_MATCH_SUCCESS = "call_flow_match_success";
    public static final String CALL_FLOW_MATCH_SERVICE_SUCCESS = "call_flow_match_service_success";
    public static final String CALL_FLOW_MATCH_SERVICE_FAIL = "call_flow_match_service_fail";
    public static final String CALL_FLOW_MATCH_SERVICE_CALL_START = "call_flow_match_service_call_start";
    public static final String CALL_FLOW_CALL_START_MSG = "call_flow_call_start_msg";
    public static final String CALL_FLOW_CALL_START_IN_TIME = "call_flow_call_start_in_time";
    public static final String CALL_FLOW_ACTIVITY_EMPTY = "call_flow_activity_empty";
    public static final String CALL_FLOW_CHECK_LOCAL_CALL_STATE = "call_flow_check_local_call_state";
    public static final String CALL_FLOW_CALL_START_BY_MATCH = "call_flow_call_start_by_match";
    public static final String CALL_FLOW_ONLY_WAITING = "call_flow_only_waiting";
    public static final String CALL_FLOW_CALL_CHECK_LOCAL_STATE = "call_flow_call_check_local_state";
    public static final String CALL_FLOW_LOCAL_STATE_ERROR1 = "call_flow_local_state_error1";
    public static final String CALL_FLOW_MATCH_STATE_ERROR = "call_flow_match_state_error";
    public static final String CALL_FLOW_LOCAL_STATE_ERROR2 = "call_flow_local_state_error2";
    public static final String CALL_FLOW_IN_CHANNEL_AND_OUT_ERROR = "call_flow_in_channel_and_out_error";
    public static final String CALL_FLOW_LOCAL_STATE_SUCCESS = "call_flow_local_state_success";
    public static final String CALL_FLOW_ON_LEAVE_CHANNEL = "call_flow_on_leave_channel";
    public static final String CALL_FLOW_ENTER_CALL_FAIL = "call_flow_enter_call_fail";

    public static final String CALL_FLOW_JOIN_CHANNEL_START = "call_flow_join_channel_start";
    public static final String CALL_FLOW_ENTER_CALL_RESULT = "call_flow_enter_call_result";
    public static final String CALL_FLOW_JOIN_CHANNEL_EXE = "call_flow_join_channel_exe";
    public static final String CALL_FLOW_ACTIVITY_NOT_EMPTY = "call_flow_activity_not_empty";
    public static final String CALL_FLOW_IN_CHANNEL_ERROR2 = "call_flow_in_channel_error2";
    public static final String CALL_FLOW_RECEIVE_CALL_STATE_MSG = "call_flow_receive_call_state_msg";
    public static final String CALL_FLOW_CHANNEL_STATE_ERROR = "call_flow_channel_state_error";
    public static final String CALL_FLOW_ON_JOIN_CHANNEL_SUCCESS = "call_flow_on_join_channel_success";
    public static final String CALL_FLOW_JOIN_CHANNEL_ING = "call_flow_join_channel_ing";
    public static final String CALL_FLOW_REMOVE_DISALLOW_STATE = "call_flow_remove_disallow_state";
    public static final String CALL_FLOW_JOIN_CHANNEL_SUCCESS = "call_flow_join_channel_success";
    public static final String CALL_FLOW_HANDLER_CALL_STATE = "call_flow_handler_call_state";
    public static final String CALL_FLOW_JOIN_CHANNEL_FAIL = "call_flow_join_channel_fail";
    public static final String CALL_FLOW_CALL_PAGE_FINISH = "call_flow_call_page_finish";
    public static final String CALL_FLOW_CALL_START_1V1 = "call_flow_call_start_1v1";
    public static final String CALL_FLOW_CALL_PAGE_DESTROY = "call_flow_call_page_destroy";
    public static final String CALL_FLOW_JUMP_PAGE = "call_flow_jump_page";
    public static final String CALL_FLOW_LEAVE_CHANNEL_EXE = "call_flow_leave_channel_exe";

    public static final String CALL_FLOW_PAGE_JOIN_EXE = "call_flow_page_join_exe";
    public static final String CALL_FLOW_AGORA_ERROR = "call_flow_agora_error";

    public static final String CALL_FLOW_JOIN_CHANNEL_AI = "call_flow_join_channel_ai";
    public static final String CALL_FLOW_AGORA_ERROR_WAITING = "call_flow_agora_error_waiting";
    public static final String CALL_FLOW_CHECK_CALL_TYPE = "call_flow_check_call_type";
    public static final String CALL_FLOW_AGORA_ERROR_PARTY = "call_flow_agora_error_party";
    public static final String CALL_FLOW_CALL_TYPE_VIDEO = "call_flow_call_type_video";
    public static final String CALL_FLOW_ADD_CALL_DISALLOW1 = "call_flow_add_call_disallow1";
    public static final String CALL_FLOW_CALL_TYPE_NOT_WAITING = "call_flow_call_type_not_waiting";
    public static final String CALL_FLOW_ADD_CALL_DISALLOW2 = "call_flow_add_call_disallow2";
    public static final String CALL_FLOW_WAITING_JOIN = "call_flow_waiting_join";
    public static final String CALL_FLOW_ADD_CALL_DISALLOW3 = "call_flow_add_call_disallow3";
    public static final String CALL_FLOW_WAITING_CALL = "call_flow_waiting_call";

    public static final String CALL_FLOW_JUMP_CALL_PAGE_NEW_INTENT1 = "call_flow_jump_call_page_new_intent1";
    public static final String CALL_FLOW_WAITING_STATE_ERROR = "call_flow_waiting_state_error";
    public static final String CALL_FLOW_JUMP_CALL_PAGE_NEW_INTENT2 = "call_flow_jump_call_page_new_intent2";

    public static final String CALL_FLOW_WAITING_IN_CHANNEL = "call_flow_waiting_in_channel";
    public static final String CALL_WAITING_RTMP_ERROR = "call_waiting_rtmp_error";
    public static final String CALL_FLOW_WAITING_PICK_UP_ACTION = "call_flow_waiting_pick_up_action";
    public static final String LIVE_ROOM_RTMP_ERROR = "live_room_rtmp_error";
    public static final String CALL_FLOW_WAITING_DATA_ERROR_NULL = "call_flow_waiting_data_error_null";
    public static final String LIVE_ROOM_ONUSERJOIN = "live_room_onuserjoin";
    public static final String CALL_FLOW_WAITING_DATA_ERROR_CALL_TYPE = "call_flow_waiting_data_error_call_type";
    public static final String LIVE_ROOM_CALL_ANSWER = "live_room_call_answer";

    private static void onReportFailure(long callId, int action, Throwable throwable) throws Exception {
        // Only the call id and action are logged; the throwable is neither logged nor rethrown.
        L.print("声网状态上报失败: callId" + callId + "   action: " + action);
    }

    private static void onReportSuccess(long callId, int action, NullResult nullResult) throws Exception {
        L.print("声网状态上报成功: callId" + callId + "   action: " + action);
    }

    /**
     * 上报声网状态
     */
    @SuppressLint("CheckResult")
    public static void reportCallBehavior(long callId, int action) {
        CallBehaviorRequest request = new CallBehaviorRequest(callId, action);
        // The returned Disposable is dropped, hence the CheckResult suppression, so the request
        // cannot be cancelled from here. No subscribeOn is applied in this method.
        ServiceApiRepo.get().callBehavior(request)
                .subscribe(result -> onReportSuccess(callId, action, result),
                        throwable -> onReportFailure(callId, action, throwable));
    }

    public static void trackCallFlow(long callId, String key) {
        // With no ext, the detail is just "callId=<id>".
        trackCallFlowExt(callId, key, null);
    }

    public static void trackCallFlowExt(long callId, String key, Object ext) {
        // Call 42 with ext "timeout" gives "callId=42&ext=timeout". A null ext drops the &ext
        // part, and any other object contributes its toString.
        StringBuilder dx = new StringBuilder();
        dx.append("callId=" + callId);
        if (ext != null) {
            dx.append("&ext=" + ext);
        }
        // Page "CallFlowPage" and type "CallFlowState" are fixed; only the key and the detail vary
        // between events.
        HcTracker.get().track("CallFlowPage", key, "CallFlowState", 0L, dx.toString());
    }

    /**
     * A failure in a call's flow, with what went wrong, tracked like trackCallFlowExt.
     */
    public static void reportError(long callId, String key, String message) {
        // The message becomes ext, so call 5 with message "busy" tracks "callId=5&ext=busy".
        trackCallFlowExt(callId, key, message);
    }

    /**
     * An event of a call's flow with its parameters, tracked like trackCallFlowExt.
     */
    public static void reportEvent(long callId, String key, Map<String, String> params) {
        // The map is appended through its toString, for example "callId=42&ext={step=join}",
        // rather than as JSON as in trackEvent.
        trackCallFlowExt(callId, key, params);
    }

    /**
     * The state a call's flow reached (its code), tracked like trackCallFlowExt.
     */
    public static void reportState(long callId, int state) {
        // Uses the fixed key "call_flow_state"; state 3 for call 42 tracks "callId=42&ext=3".
        trackCallFlowExt(callId, "call_flow_state", state);
    }

    public static void trackAgoraState(long callId, String key, Object ext) {
        StringBuilder dx = new StringBuilder();
        dx.append("callId=" + callId);
        if (ext != null) {
            dx.append("&ext=" + ext);
        }
        // Same detail format as trackCallFlowExt, but under page "AgoraStatePage" and type
        // "AgoraStateType". The event is also written to the log.
        HcTracker.get().track("AgoraStatePage", key, "AgoraStateType", 0L, dx.toString());
        L.print(key + "   " + dx);
    }

    public static void trackEvent(long callId, String page_id, String page_type, String type_id, Map<String, String> map) {
        try {
            // Copying into a new map leaves the caller's map unmodified, and a null map is treated
            // as empty.
            HashMap<String, String> newMap = new HashMap<>();
            if (map != null) {
                newMap.putAll(map);
            }
            // This put comes after the copy, so a caller-supplied "callId" entry is overwritten.
            // Call 7 with {step=a} serializes to a JSON object holding step "a" and callId "7",
            // both as strings.
            newMap.put("callId", "" + callId);
            String params = GsonUtil.toJson(newMap);
            HcTracker.get().track(page_id, page_type, type_id, 0L, params);
        } catch (Exception e) {
            // Any failure while serializing or tracking is only printed, so this method does not
            // throw to its caller.
            e.printStackTrace();
        }
    }

    public static void trackLiveInteraction(long callId, String page_type, Map<String, String> map) {
        // Uses the fixed page "LiveInteraction" and an empty type id; page_type becomes the event
        // type.
        trackEvent(callId, "LiveInteraction", page_type, "", map);
    }

    public static void trackWaitingCallInteraction(long callId, String page_type, Map<String, String> map) {
        // Same as trackLiveInteraction but under page "WatingCallInteraction".
        trackEvent(callId, "WatingCallInteraction", page_type, "", map);
    }
}
