/*
 * Watches incoming chat messages for two call-related type flags and acts on the call state named
 * in the message content, then returns the message unchanged so normal delivery continues.
 * filterMessage runs handleCallState, which parses call details from the ext JSON, records
 * tracking events, and updates or saves the stored call message. For a START message it also
 * decides whether to open the incoming-call screen, based on the message's age against a
 * configured wait time and on which activity, if any, is in front. Storage and lookups come from
 * DbMessageHandler, keyed by msgId and status.
 */
package com.syrabex.libservice.manager.message.im.helper;

import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.app.HawkManager;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage_;
import com.syrabex.libservice.manager.message.core.entity.message.ImReceipt;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.state.CallStateManager;
import com.syrabex.libservice.router.RouteNavigator;
import com.syrabex.libservice.server.entity.AutoCalledBean;
import com.syrabex.libservice.server.impl.ServerClock;
import com.syrabex.libservice.server.result.CallResult;
import com.syrabex.libservice.ui.activity.WelcomeActivity;
import com.syrabex.libservice.utils.CallFlowTracker;
import com.syrabex.libservice.utils.call.CallMessageUtils;
import com.psd.tracker.HcTracker;

import io.objectbox.Property;

import listener.MessageListener;

public final class CallMessageHandler extends DbMessageHandler<ChatMessage, CallMessageHandler.CallMessageListener> {

    @Override
    protected ChatMessage filterMessage(ChatMessage message) {
        // These checks never change the return value; flagged and unflagged messages are both
        // passed on to the listeners.
        if (MessageFlags.hasFlag(message.getType(), 1073741824L) ||
                MessageFlags.hasFlag(message.getType(), 536870912L)) {
            handleCallState(message);
        }
        return message;
    }

    public CallMessageHandler(MessageManager manager) {
        super(manager);
    }

    final String callLogPrefix = "通话消息打印==>>";
    private void handleCallState(ChatMessage message) {
        ChatCallMessage ext = parseCallMessage(message);
        L.d(logTag, callLogPrefix + "通话消息打印==>>callId:" + ext.getCallId() + " --start:" + message.getContent());
        CallFlowTracker.trackCallFlowExt(ext.getCallId(), "call_flow_receive_call_state_msg", message.getContent());
        // Content values not listed as cases fall through the switch with only the tracking event
        // above recorded.
        switch (message.getContent()) {
            case "OVER":
                // 挂断
                CallMessageUtils.updateCallMessage(message);
                CallFlowTracker.reportCallBehavior(ext.getCallId(), 13);
                break;
            case "CANCEL":
                CallMessageUtils.updateCallMessage(message);
                CallFlowTracker.reportCallBehavior(ext.getCallId(), 12);
                break;
            case "START":
                CallFlowTracker.reportCallBehavior(ext.getCallId(), 11);
                // This runs whether or not a call is already active; when one is, an extra
                // tracking event is recorded, but START handling continues below instead of
                // stopping.
                CallFlowTracker.trackCallFlowExt(ext.getCallId(), "call_flow_call_start_msg", CallStateManager.getInstance().isCalling());
                if (CallStateManager.getInstance().isCalling()) {
                    HcTracker.get().trackAllFinalClick(logTag, "callAlreadyActionStart");
                    CallFlowTracker.reportCallBehavior(ext.getCallId(), 1103);
                }
                // 保存通话消息
                CallMessageUtils.saveMessageIfAbsent(message);

                // 发送时间是否小于 80%
                if (isWithinCallWaitTime(message)) {
                    CallFlowTracker.trackCallFlowExt(ext.getCallId(), "call_flow_call_start_in_time", CallStateManager.getInstance().isCalling());

                    // 没有存活的页面
                    if (ActivityCollector.get().getActivities().isEmpty()) {
                        // With no live activities the call is routed without any foreground-screen
                        // check, and the method returns at once.
                        CallFlowTracker.trackCallFlow(ext.getCallId(), "call_flow_activity_empty");
                        RouteNavigator.handleIncomingCallDefault(ext);
                        HcTracker.get().trackAllFinalClick(logTag, "exitAppActionCall");
                        return;
                    }

                    BaseActivity topActivity = ActivityCollector.get().getLastActivity();
                    CallFlowTracker.trackCallFlowExt(ext.getCallId(), "call_flow_activity_not_empty", topActivity != null ? topActivity.getClass().getSimpleName() : "topActivity is null");
                    if (topActivity == null || topActivity instanceof WelcomeActivity) {
                        // 当前页面为空或在闪屏页时不处理
                        HcTracker.get().trackAllFinalClick(logTag, "NoHomePageActionCall");
                        return;
                    }

                    // Reached only when at least one activity exists and the last one is neither
                    // null nor WelcomeActivity.
                    RouteNavigator.handleIncomingCallDefault(ext);
                } else {
                    // 在通话等待时间之外，忽略
                    HcTracker.get().trackAllFinalClick("messageTimeOut", String.valueOf((ServerClock.get().getServerTime() - message.getTimestamp()) / 1000L));
                    // The tracking call above reports the message age in whole seconds by long
                    // division: a message 45500 ms old is reported as "45".
                    CallFlowTracker.reportCallBehavior(ext.getCallId(), 1102);
                }
                break;
            case "NO_ANSWER":
                // NO_ANSWER, ANSWER and REFUSE, like OVER and CANCEL, only update the stored call
                // message; START is the one case that saves the message if absent.
                CallMessageUtils.updateCallMessage(message);
                break;
            case "ANSWER":
                // 接通
                CallMessageUtils.updateCallMessage(message);
                break;
            case "REFUSE":
                CallMessageUtils.updateCallMessage(message);
                break;
        }
    }

    private AutoCalledBean parseAutoCalled(ChatMessage message) {
        return GsonUtil.fromJson(message.getExt(), AutoCalledBean.class);
    }

    private CallResult parseCallResult(ChatMessage message) {
        return GsonUtil.fromJson(message.getExt(), CallResult.class);
    }

    private ChatCallMessage parseCallMessage(ChatMessage message) {
        return GsonUtil.fromJson(message.getExt(), ChatCallMessage.class);
    }

    private boolean isWithinCallWaitTime(ChatMessage message) {
        // The configured wait time is treated as seconds, since it is multiplied by 1000 before
        // being compared with the millisecond age, and it is cut to 80 percent with truncation: 31
        // gives 24.8, kept as 24, so a message counts as in time when younger than 24000 ms by the
        // server clock.
        int maxWaitTime = (int) (HawkManager.getInstance().getConfig().getCallWaitTime() * 0.8f);
        return (ServerClock.get().getServerTime() - message.getTimestamp() < maxWaitTime * 1000L);
    }

    @Override
    protected Class<ChatMessage> getEntityClass() {
        return ChatMessage.class;
    }

    @Override
    protected Property<ChatMessage> getIdProperty() {
        // msgId is the key findMessage looks up by, and status drives the startup re-marking in
        // DbMessageHandler's constructor.
        return ChatMessage_.msgId;
    }

    @Override
    protected Property<ChatMessage> getStatusProperty() {
        return ChatMessage_.status;
    }

    @Override
    public void onReceipt(ImReceipt receipt, ChatMessage message) {
        // Delegates to the base method, which does nothing, so call receipts leave the message
        // unchanged.
        super.onReceipt(receipt, message);
    }

    public interface CallMessageListener extends MessageListener<ChatMessage> {
    }

}
