/*
 * Keeps one local chat record per call in the ChatMessage box and moves its content through call
 * status strings. saveCallMessage writes a "START" record keyed by call id and chat type, but only
 * if that message id is absent. The update methods later find the record by id and type, store a
 * changed status, post it on RxBus unless it is START or ANSWER, and pass it to MessageManager.
 * The other methods map statuses to text and gate calls by sex and recharged coins.
 */
package com.syrabex.libservice.utils.call;

import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.app.AppPriceHelper;
import com.syrabex.libservice.manager.database.BoxManager;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage_;
import com.syrabex.libservice.manager.message.core.entity.message.impl.BaseUserMessage;
import com.syrabex.libservice.manager.message.im.entity.chat.ChatCallMessage;
import com.syrabex.libservice.manager.message.im.MessageManager;
import com.syrabex.libservice.server.entity.CallBean;
import com.syrabex.libservice.utils.UserUtil;
import com.dalrivel.rxbus.RxBus;

import v3.RxBox;

public class CallMessageUtils {
    private static final String TAG = "a";

    /**
     * Created when the class loads, so BoxManager must be usable before any method here is first
     * called.
     */
    private static RxBox<ChatMessage> chatMessageBox = BoxManager.get().getBoxRx(ChatMessage.class);

    private static ChatMessage buildCallMessage(CallBean callBean) {
        ChatCallMessage chatCallMessage = new ChatCallMessage();
        chatCallMessage.createSendMessage();
        chatCallMessage.setCallId(callBean.getCallId());
        chatCallMessage.setCallType(callBean.getCallType());
        // Audio calls and other calls get different type values. The update queries below filter
        // on the same two values, so they must stay in step.
        int chatType = callBean.isAudioCall() ? 536870912 : 1073741824;
        ChatMessage callMessage =
                new ChatMessage("singleMessage", null, chatType, UserUtil.getUserId(), callBean.getOtherUser().getUserId(), "START", GsonUtil.toJson(chatCallMessage), new BaseUserMessage(callBean.getOtherUser()));
        // Using the call id as message id lets saveMessageIfAbsent and the update methods find
        // this record again.
        callMessage.setMsgId(String.valueOf(callBean.getCallId()));
        return callMessage;
    }

    public static int getCallStatusText(String callStatus) {
        // START, ANSWER, NO_ANSWER and any unknown status all map to the unconnected text; a null
        // status throws NullPointerException.
        switch (callStatus) {
            case "START":
                return R.string.live_call_status_unconnected;
            case "CANCEL":
                return R.string.live_call_status_cancel;
            case "REFUSE":
                return R.string.live_call_status_refuse;
            case "ANSWER":
                return R.string.live_call_status_unconnected;
            case "NO_ANSWER":
                return R.string.live_call_status_unconnected;
            case "OVER":
                return R.string.live_call_status_over;

            default:
                return R.string.live_call_status_unconnected;
        }
    }

    public static void saveMessageIfAbsent(ChatMessage chatMessage) {
        // Duplicates are detected by message id only, whatever the type; an existing record is
        // left unchanged.
        ChatMessage dbRecord = chatMessageBox.getBox().query().equal(ChatMessage_.msgId, String.valueOf(chatMessage.getMsgId())).build().findUnique();
        if (dbRecord == null) {
            chatMessageBox.getBox().put(chatMessage);
        }
    }

    public static void saveCallMessage(CallBean callBean) {
        CallMessageUtils.saveMessageIfAbsent(buildCallMessage(callBean));
    }

    public static boolean isWithinLimit(int count) {
        // Both conditions must hold. With count 3: coins below getPrice(1) and 2 calls give true,
        // a third call makes it false, and enough coins make it false at once.
        return UserUtil.getRechargeCoin() < AppPriceHelper.getPrice(1) && UserUtil.getCallCount() < count;
    }

    public static boolean isCallAllowed(CallBean callBean) {
        // For the same sex, the call is allowed only if the bean is not already marked as called.
        // For different sexes, it is allowed unless the own sex value is 1.
        if (UserUtil.getSex() == callBean.getOtherUser().getSex()) {
            return !callBean.isCalled();
        }
        return UserUtil.getSex() != 1;
    }

    private static void postCallMessageToBus(ChatMessage chatMessage) {
        // START and ANSWER updates are saved but not posted on the bus.
        if ( !chatMessage.getContent().equals( "START" )
                && !chatMessage.getContent().equals( "ANSWER" ) ){
            RxBus.get().post(chatMessage, "tagCallChatMessage" );
        }
    }

    public static void updateCallMessage(ChatMessage chatMessage) {
        ChatMessage dbRecord = chatMessageBox.getBox().query()
                .equal(ChatMessage_.msgId, chatMessage.getMsgId())
                .equal(ChatMessage_.type, chatMessage.getType())
                .build().findUnique();
        if (dbRecord != null) {
            // An unchanged status returns early, so nothing is saved, posted or notified.
            if (chatMessage.getContent().equals(dbRecord.getContent())) {
                return;
            }
            dbRecord.setContent(chatMessage.getContent());
            // The incoming ext is copied only for an OVER status; other statuses keep the stored
            // ext.
            if("OVER".equals(dbRecord.getContent())) {
                String ext = chatMessage.getExt();
                dbRecord.setExt(ext);
            }
            chatMessageBox.getBox().put(dbRecord);
            postCallMessageToBus(dbRecord);

            // Parsed from the incoming message's ext, not the stored one. If it parses to null, no
            // notification is sent, although the record was already saved and posted.
            ChatCallMessage chatCallMessage = GsonUtil.fromJson(chatMessage.getExt(), ChatCallMessage.class);
            if (chatCallMessage != null) {
                dbRecord.setExtra(new BaseUserMessage(chatCallMessage.getOtherUser()));
                MessageManager.getInstance().notifyMessage(dbRecord);
            }
        }
    }

    public static void updateCallStatus(CallBean callBean, String callStatus) {
        ChatMessage dbRecord = null;
        try{
            dbRecord = chatMessageBox.getBox().query()
                    .equal(ChatMessage_.msgId, String.valueOf(callBean.getCallId()))
                    .equal(ChatMessage_.type, callBean.isAudioCall() ? 536870912L : 1073741824L)
                    .build().findUnique();
        }catch (Exception e) {
            e.printStackTrace();

            // If the unique lookup throws, for example when several records share the id and type,
            // the same filter is retried with findFirst.
            dbRecord = chatMessageBox.getBox().query()
                    .equal(ChatMessage_.msgId, String.valueOf(callBean.getCallId()))
                    .equal(ChatMessage_.type, !callBean.isAudioCall() ? 1073741824L : 536870912L)
                    .build().findFirst();
        }
        if (dbRecord != null) {
            if (callStatus.equals(dbRecord.getContent())) {
                return;
            }
            dbRecord.setContent(callStatus);
            chatMessageBox.getBox().put(dbRecord);
            // post会话消息到bus中
            postCallMessageToBus(dbRecord);

            // The other user for the notification comes from callBean here, not from parsed ext.
            dbRecord.setExtra(new BaseUserMessage(callBean.getOtherUser()));
            MessageManager.getInstance().notifyMessage(dbRecord);
        }
    }

    /**
     * 是不是性别匹配
     * @param sex
     * @return
     */
    public static boolean isSexCompatible(int sex) {
        int selfSex = UserUtil.getSex();
        if (selfSex == sex) {
            return true;
        }
        // The same sex always matches; otherwise the result matches isCallAllowed for different
        // sexes.
        return selfSex != 1;
    }

    public static boolean isOverDailyLimit() {
        return UserUtil.getRechargeCoin() >= AppPriceHelper.getPrice(1);
    }

    public static boolean isWithinDailyLimit() {
        // The exact complement of isOverDailyLimit for any coin value.
        return UserUtil.getRechargeCoin() < AppPriceHelper.getPrice(1);
    }
}
