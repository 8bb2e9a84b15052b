/*
 * Implements the call routing service at the ARouter path /live/service/call, giving other modules
 * one entry point for call, live-room and party-room actions. Most methods read the activity stack
 * kept by ActivityUtils, either the top activity or the whole list. They look for a
 * LiveRoomActivity, PartyRoomActivity or CallWorkActivity, then query it, finish back to it or ask
 * it to confirm leaving. Fake-call and match flows go to FakeCallManager and FakeCallDialog, and
 * room entry goes to PartyRoomActivity and LiveRoomNavigator. The class keeps no state of its own,
 * so each call reads the current stack afresh.
 */
package com.syrabex.applive.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.applive.R;
import com.syrabex.applive.business.fakecall.FakeCallDialog;
import com.syrabex.applive.business.fakecall.FakeCallManager;
import com.syrabex.applive.component.floatwindow.call.CallWaitingFloatWindowService;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.result.FakeCallUserBean;
import com.syrabex.applive.ui.activity.CallWorkActivity;
import com.syrabex.applive.ui.activity.LiveRoomActivity;
import com.syrabex.applive.ui.activity.PartyRoomActivity;
import com.syrabex.applive.ui.fragments.CallingFragment;
import com.syrabex.libbase.utils.StringUtil;
import com.syrabex.libservice.manager.call.LiveRoomNavigator;
import com.syrabex.libservice.manager.party.PartyManager;
import com.syrabex.libservice.router.service.CallRouterService;
import com.syrabex.libservice.server.request.FakeCallUserRequest;
import com.syrabex.libservice.utils.UserUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import io.reactivex.functions.Consumer;

/**
 * 匹配 路由服务实现
 */
@Route(path = "/live/service/call")
public class CallRouterServiceImpl implements CallRouterService {

    /**
     * Nothing to set up here; the class has no fields to prepare when ARouter creates the
     * provider.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void showFakeCallDialog() {
        // The activity is captured before the request is sent, so the dialog attaches to whatever
        // was on top at the moment of asking.
        Activity topActivity = ActivityUtils.getTopActivity();
        // With no activity to show on, the request is never sent.
        if(topActivity == null)return;
        LiveApiRepo.get().getFakeCallUser(new FakeCallUserRequest(UserUtil.getUserId())).subscribe(new Consumer<FakeCallUserBean>() {
            @Override
            public void accept(FakeCallUserBean fakeCallUserBean) throws Exception {
                // The response arrives later, and the captured activity may have closed in the
                // meantime; a dialog cannot be shown on a finishing or destroyed activity, so the
                // response is dropped.
                if (topActivity.isFinishing() || topActivity.isDestroyed()) return;
                new FakeCallDialog(topActivity,fakeCallUserBean,"V1").show();

            }
        }, Throwable::printStackTrace);

    }

    /**
     * 应答通话悬浮窗服务类
     */
    @Override
    public Class<?> getCallFloatWindowClass() {
        return CallWaitingFloatWindowService.class;
    }

    /**
     * 是否正在Callingfragment页面中
     */
    @Override
    public boolean isCallingFragmentShowing() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Only AppCompat activities have a support fragment manager, so any other top activity, or
        // none, falls through to false.
        if(topActivity instanceof AppCompatActivity){
            // The calling screen is found by its fragment tag "/live/call/calling", so this is
            // true only while that fragment is in the top activity's manager.
            CallingFragment callingFragment = (CallingFragment) ((AppCompatActivity) topActivity).getSupportFragmentManager().findFragmentByTag("/live/call/calling");
            return callingFragment!=null;

        }
        return false;

    }

    @Override
    public void openPartyRoom(int liveCateId, int from, Function0<Unit> onEnter) {
        PartyRoomActivity.enterPartyRoomWithCallback(liveCateId,from,onEnter);
    }

    @Override
    public void openPartyRoomSimple(int liveCateId, int from) {
        // Same as openPartyRoom, with no enter callback.
        openPartyRoom(liveCateId,from,null);
    }

    /**
     * 进入直播间
     */
    @Override
    public void enterLiveRoomById(long liveCateId) {
        // Passes a null callback; enterLiveRoom checks for null before invoking it.
        enterLiveRoom(liveCateId,null);
    }

    @Override
    public void finishToPartyRoom() {
        // Finishes the activities above the party room; the false flag keeps the party room itself
        // open.
        ActivityUtils.finishToActivity(PartyRoomActivity.class, false);
    }

    @Override
    @SuppressLint("CheckResult")
    public void showMatchDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // FakeCallManager needs an AppCompatActivity, so any other top activity makes this a
        // no-op.
        if(!(topActivity instanceof AppCompatActivity))return;
        // Passes 2 as the send argument, the same slot that startCallInActivity exposes; both
        // callbacks do nothing, and the returned value is not kept.
        FakeCallManager.startInActivity(2,(AppCompatActivity)topActivity,new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        },new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        });

    }

    @Override
    public boolean isCallWorkActivityInStack() {
        return ActivityUtils.isActivityExistsInStack(CallWorkActivity.class);
    }

    @Override
    public boolean isLiveRoomInStack() {
        return ActivityUtils.isActivityExistsInStack(LiveRoomActivity.class);
    }

    @Override
    public void finishToLiveRoom() {
        ActivityUtils.finishToActivity(LiveRoomActivity.class, false);
    }

    @Override
    public boolean isPartyRoomInStack() {
        return ActivityUtils.isActivityExistsInStack(PartyRoomActivity.class);
    }

    @Override
    public boolean isTopPartyRoom() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // instanceof is false for null, so an empty stack reports false.
        return topActivity instanceof PartyRoomActivity;
    }

    @Override
    public void leavePartyRoom() {
        PartyManager.getInstance().leaveRoom();
    }

    @Override
    public boolean isTopLiveRoom() {
        Activity topActivity = ActivityUtils.getTopActivity();
        return topActivity instanceof LiveRoomActivity;
    }

    @Override
    public long getLiveRoomId() {
        // Scans from the start of the list and returns the id of the first live room met; returns
        // 0 when no live room is open.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof LiveRoomActivity) {
                return ((LiveRoomActivity) activity).liveRoomId;
            }
        }
        return 0;
    }

    @Override
    public long getPartyRoomUserId() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof PartyRoomActivity) {
                // The user id comes from the party room's current fragment; returns 0 when no
                // party room is open.
                return ((PartyRoomActivity) activity).getCurrentFragment().getUserId();
            }
        }
        return 0;
    }

    @Override
    public void requestPartyCall(Function0<Unit> onEnter, Function0<Unit> onComplete) {
        PartyRoomActivity liveRoomActivity = null;
        List<Activity> activeActivityList = ActivityUtils.getActivityList();
        // 获取栈顶可用界面
        for (int i = activeActivityList.size() - 1; i >= 0; i--) {
            Activity activity = activeActivityList.get(i);
            if (activity instanceof PartyRoomActivity) {
                liveRoomActivity = (PartyRoomActivity) activity;
                break;
            }
        }

        //请求
        if (liveRoomActivity == null) return;
        // With no party room found, the request is dropped and neither callback runs; otherwise
        // the activity handles the confirmation and drives both callbacks.
        liveRoomActivity.confirmExitParty(onEnter, onComplete);
    }

    @Override
    public void requestLiveCall(Function0<Unit> onEnter, Function0<Unit> onComplete) {
        LiveRoomActivity liveRoomActivity = null;
        List<Activity> activeActivityList = ActivityUtils.getActivityList();
        // 获取栈顶可用界面
        for (int i = activeActivityList.size() - 1; i >= 0; i--) {
            // Same backward scan as requestPartyCall, but it stops at the LiveRoomActivity nearest
            // the end of the list.
            Activity activity = activeActivityList.get(i);
            if (activity instanceof LiveRoomActivity) {
                liveRoomActivity = (LiveRoomActivity) activity;
                break;
            }
        }

        //请求
        if (liveRoomActivity == null) return;
        // If no live room is open, neither onEnter nor onComplete is ever called.
        liveRoomActivity.confirmExitLiveRoom(onEnter, onComplete);
    }

    @Override
    @SuppressLint("CheckResult")
    public void enterLiveRoom(long liveCateId, Function0<Unit> onEnter) {
        // Joins with three handlers. The first runs the optional onEnter, the second shows the
        // room-does-not-exist toast, and the third shows the throwable's message as a toast. Each
        // handler returns null to satisfy its Unit return type.
        LiveRoomNavigator.joinLiveRoomWithCallbacks(
                liveCateId,
                () -> {
                    // onEnter may be null, as enterLiveRoomById passes it.
                    if (onEnter != null) {
                        onEnter.invoke();
                    }
                    return null;
                },
                () -> {
                    ToastUtils.showShort(StringUtil.getString(R.string.base_live_room_not_exist));
                    return null;
                },
                throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                    return null;
                }
        );
    }

    @Override
    public Job startCallInActivity(int send, AppCompatActivity activity, Function0<Unit> onEnter, Function0<Unit> onComplete) {
        // Returns the Job so the caller can cancel the flow started on the activity.
        return FakeCallManager.startInActivity(send, activity, onEnter, onComplete);
    }

    @Override
    public Job startCallCoroutine(int send, CoroutineScope coroutineScope, Function0<Unit> onEnter, Function0<Unit> onComplete) {
        // Same as startCallInActivity, but the flow runs in the caller's coroutine scope.
        return FakeCallManager.startInScope(send, coroutineScope, onEnter, onComplete);
    }
}
