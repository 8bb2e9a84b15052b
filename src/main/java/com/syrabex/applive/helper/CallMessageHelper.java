package com.syrabex.applive.helper;

import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.message.im.helper.CallMessageHandler;

import callback.CallMessageListener;

/**
 * Hands the call messages of one call (by its id) to a call screen: every such message to
 * onImMessage, then by its content START, ANSWER, REFUSE, CANCEL, NO_ANSWER or OVER to the
 * matching callback. The in-call chat messages (action callMessage, received or sent) go to
 * onImMessage too. Messages of other calls and other messages are left alone.
 */
public class CallMessageHelper implements CallMessageHandler.CallMessageListener {

    private final CallMessageListener listener;
    private final long callId;

    public CallMessageHelper(CallMessageListener listener, long callId) {
        this.listener = listener;
        this.callId = callId;
    }

    @Override
    public void onMessage(ChatMessage message) {
        if (message != null && "callMessage".equals(message.getAction())) {
            addMessage(message);
            return;
        }
        if (message == null || !(MessageFlags.hasFlag(message.getType(), 1073741824L)
                || MessageFlags.hasFlag(message.getType(), 536870912L))) {
            return;
        }
        ChatCallMessage call = GsonUtil.fromJson(message.getExt(), ChatCallMessage.class);
        if (call == null || call.getCallId() != callId) {
            return;
        }
        listener.onImMessage(message);
        String content = message.getContent();
        if (content == null) {
            return;
        }
        switch (content) {
            case "START":
                listener.onImCallStarted();
                break;
            case "ANSWER":
                listener.onImCallAnswered();
                listener.onImCallConnected();
                break;
            case "REFUSE":
                listener.onImCallRejected();
                break;
            case "CANCEL":
                listener.onImCallCanceled();
                break;
            case "NO_ANSWER":
                listener.onImCallTimeout();
                break;
            case "OVER":
                listener.onImCallEnded();
                break;
        }
    }

    /**
     * A chat message of the call (sent or received) for the call screen.
     */
    public void addMessage(ChatMessage message) {
        listener.onImMessage(message);
    }
}
