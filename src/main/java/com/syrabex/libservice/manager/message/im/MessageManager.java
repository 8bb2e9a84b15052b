package com.syrabex.libservice.manager.message.im;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dalrivel.rxbus.RxBus;
import com.syrabex.libbase.base.exceptions.ServerException;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.gson.GsonUtil;
import com.syrabex.libservice.constant.SystemAccountChecker;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.ImPublic;
import com.syrabex.libservice.manager.message.core.entity.message.ImRoom;
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;
import com.syrabex.libservice.manager.message.core.entity.message.UpdateMessage;
import com.syrabex.libservice.manager.message.core.entity.message.notice.ImNoticeMessage;
import com.syrabex.libservice.manager.message.core.entity.message.notice.TimelineNotificationMessage;
import com.syrabex.libservice.manager.message.im.entity.MessageSendResult;
import com.syrabex.libservice.manager.message.im.entity.MessageSendTarget;
import com.syrabex.libservice.manager.message.im.helper.CallMessageHandler;
import com.syrabex.libservice.manager.message.im.helper.ChatAckHandler;
import com.syrabex.libservice.manager.message.im.helper.PartyMessageHandler;
import com.syrabex.libservice.manager.message.im.helper.notice.NoticeMessageProcess;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.message.im.session.SessionHelper;
import com.syrabex.libservice.manager.message.im.session.SessionManager;
import com.syrabex.libservice.manager.message.im.session.entity.SessionCount;
import com.syrabex.libservice.server.impl.bean.ExtCoinResult;
import com.syrabex.libservice.ui.dialog.MsgPushDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import r4.SessionMessageListener;

/**
 * The hub of received and sent messages: call messages go to the call handler, other chat
 * messages to the chat handler (which keeps them), room events to the party handler and the
 * server's messages to the notice processes. It also counts the chat messages received since
 * login and posts that count.
 */
public class MessageManager {

    private static final int CODE_NOT_CONNECTED = 4096;
    private static final int CODE_NO_DATA = 8192;
    private static final long PARTY_COMMAND_TIMEOUT = 15;

    private static volatile MessageManager instance;

    private final CallMessageHandler callHandler;
    private final ChatAckHandler chatHandler;
    private final PartyMessageHandler partyHandler;
    private final NoticeMessageProcess noticeProcess;
    private final SessionManager sessionManager;
    private final SubscribeManager subscribeManager = new SubscribeManager();
    private final BehaviorSubject<Long> newCount = BehaviorSubject.createDefault(0L);
    /** Room commands sent and not answered yet, by msgId. */
    private final Map<String, ObservableEmitter<String>> pendingPartyCommands = new ConcurrentHashMap<>();

    public static MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    public static MessageManager get() {
        return getInstance();
    }

    /**
     * The chat sessions, also the tracker of which chat is open.
     */
    public static SessionManager getSessionManager() {
        return getInstance().sessionManager;
    }

    /**
     * Whose single messages an open page (a call) takes.
     */
    public static SubscribeManager getSubscribeManager() {
        return getInstance().subscribeManager;
    }

    /**
     * Where the listeners of received call messages are added.
     */
    public static MessageManager getReceiveManager() {
        return getInstance();
    }

    public static SessionManager getChatTracker() {
        return getInstance().sessionManager;
    }

    /**
     * The sessions as the chat pages use them.
     */
    public static SessionHelper getSessionHelper() {
        return new SessionHelper(getInstance().sessionManager);
    }

    /**
     * The handler of chat messages and their acks, which keeps them.
     */
    public static ChatAckHandler getAckHandler() {
        return getInstance().chatHandler;
    }

    /**
     * The dispatcher of received chat messages to the open chat pages (the chat handler).
     */
    public static ChatAckHandler getDispatcher() {
        return getInstance().chatHandler;
    }

    /**
     * The store of the kept chat messages (the chat handler).
     */
    public static ChatAckHandler getDbHelper() {
        return getInstance().chatHandler;
    }

    private MessageManager() {
        callHandler = new CallMessageHandler(this);
        chatHandler = new ChatAckHandler(this);
        partyHandler = new PartyMessageHandler();
        noticeProcess = new NoticeMessageProcess();
        sessionManager = new SessionManager();
        // the unread count follows the sessions': up with a message, down when a chat is read
        sessionManager.registerListener(new SessionMessageListener() {
            @Override
            public void onMessage(SessionMessage message) {
                setNewCount(sessionManager.getUnreadCount());
            }

            @Override
            public void onDelete(SessionMessage message) {
                setNewCount(sessionManager.getUnreadCount());
            }
        });
    }

    public void onLogin() {
        setNewCount(0L);
    }

    public void onLogout() {
        setNewCount(0L);
    }

    public void disconnect() {
        ImManager.getInstance().disconnect();
    }

    // ============================= listeners =============================

    public void addListener(CallMessageHandler.CallMessageListener listener) {
        callHandler.addMessageListener(listener);
    }

    public void removeListener(CallMessageHandler.CallMessageListener listener) {
        callHandler.removeMessageListener(listener);
    }

    public void registerListener(SessionMessageListener listener) {
        sessionManager.registerListener(listener);
    }

    public void unregisterListener(SessionMessageListener listener) {
        sessionManager.unregisterListener(listener);
    }

    public void addPartyMessageListener(PartyMessageHandler.PartyMessageListener listener) {
        partyHandler.addMessageListener(listener);
    }

    public void removePartyMessageListener(PartyMessageHandler.PartyMessageListener listener) {
        partyHandler.removeMessageListener(listener);
    }

    /**
     * Unread chat messages since login; the current count first.
     */
    public Observable<Long> newCountObservable() {
        return newCount;
    }

    /**
     * The room is left: the room commands still waiting for an answer end without one.
     */
    public void release() {
        for (String msgId : new ArrayList<>(pendingPartyCommands.keySet())) {
            ObservableEmitter<String> emitter = pendingPartyCommands.remove(msgId);
            if (emitter != null) {
                emitter.onComplete();
            }
        }
    }

    // ============================= received =============================

    /**
     * A chat message from the IM server: call messages (video or voice flag) go to the call
     * handler, the rest to the chat handler.
     */
    public void onChatMessage(ChatMessage message) {
        if (MessageFlags.hasFlag(message.getType(), 1073741824L)
                || MessageFlags.hasFlag(message.getType(), 536870912L)) {
            callHandler.receiveMessage(message);
            return;
        }
        if ("callMessage".equals(message.getAction())
                && subscribeManager.isSubscribed("singleMessage", message.getSender())) {
            // a message of the call with the user whose call page is open
            callHandler.receiveMessage(message);
            return;
        }
        chatHandler.receiveMessage(message);
        if (!MessageFlags.hasFlag(message.getType(), 134217728L)) {
            sessionManager.onChatMessage(message);
            showPushDialog(message);
        }
    }

    /**
     * A user's new private message whose chat is not on screen shows in a push dialog over the
     * current page (a tap opens the chat); notices of the system accounts (the official one, the
     * system messages' one) do not.
     */
    private void showPushDialog(ChatMessage message) {
        if (SystemAccountChecker.isSystemAccount(message.getSender())
                || message.getSender() == MessageFlags.SYSTEM_ID
                || !"singleMessage".equals(message.getAction())
                || sessionManager.isChatOpen(message.getAction(), message.getSender())) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity top = ActivityCollector.get().getLastActivity();
            if (top != null && !top.isFinishing()) {
                new MsgPushDialog(top, message).show();
            }
        });
    }

    public void onPublicMessage(ImPublic publicMessage) {
        partyHandler.onPublicMessage(publicMessage);
    }

    public void onRoomMessage(ImRoom room) {
        partyHandler.onRoomMessage(room);
    }

    /**
     * A message of the server, by its cmd.
     */
    public void onServerMessage(String cmd, ISFSObject params) {
        switch (cmd) {
            case ImManager.CMD_CHAT:
                onChatMessage(ImManager.fromParams(params));
                break;
            case ImManager.CMD_NOTICE: {
                ImNoticeMessage notice = new ImNoticeMessage();
                Integer type = params.getInt("type");
                notice.setType(type == null ? 0 : type);
                notice.setContent(params.getUtfString("content"));
                notice.setText(params.getUtfString("text"));
                notice.setLink(params.getUtfString("link"));
                notice.setExt(params.getUtfString("ext"));
                noticeProcess.onNoticeMessage(notice);
                break;
            }
            case ImManager.CMD_TIMELINE: {
                TimelineNotificationMessage timeline = new TimelineNotificationMessage();
                timeline.setContent(params.getUtfString("content"));
                timeline.setExt(params.getUtfString("ext"));
                timeline.setmMsgExtInfo(params.getUtfString("extInfo"));
                noticeProcess.onTimelineMessage(timeline);
                break;
            }
            case ImManager.CMD_UPDATE: {
                UpdateMessage update = new UpdateMessage();
                update.setContent(params.getUtfString("content"));
                update.setExt(params.getUtfString("ext"));
                noticeProcess.onUpdateMessage(update);
                break;
            }
            case ImManager.CMD_PARTY_RESULT: {
                ObservableEmitter<String> emitter = pendingPartyCommands.remove(params.getUtfString("msgId"));
                if (emitter == null) {
                    break;
                }
                Integer code = params.getInt("code");
                if (code != null && code != 0) {
                    emitter.tryOnError(new ServerException(code, params.getUtfString("msg")));
                    break;
                }
                String data = params.getUtfString("data");
                emitter.onNext(data == null ? "" : data);
                emitter.onComplete();
                break;
            }
            case ImManager.CMD_CHAT_FAIL_MONEY: {
                ChatMessage message = chatHandler.findMessage(params.getUtfString("msgId"));
                if (message != null) {
                    message.setStatus(2);
                    chatHandler.saveMessage(message);
                    RxBus.get().post(new MessageSendResult(message, new MessageSendTarget(1, message.getRecipient())),
                            "tagMessageSendFailMoney");
                }
                break;
            }
            case ImManager.CMD_COIN: {
                ExtCoinResult coin = new ExtCoinResult();
                coin.setRechargeCoin(params.getLong("rechargeCoin"));
                coin.setSendRechargeCoin(params.getLong("sendRechargeCoin"));
                coin.setGainCoin(params.getLong("gainCoin"));
                coin.setSendGainCoin(params.getLong("sendGainCoin"));
                noticeProcess.onCoinResult(coin);
                break;
            }
        }
    }

    // ============================= sent and stored =============================

    /**
     * Sends a party or live room command (PartyMessage.createMessage) to the IM server; the
     * answer's data (JSON) comes back as the content of a PartyMessage with the same msgId. A code
     * other than 0 ends in a ServerException, no answer within PARTY_COMMAND_TIMEOUT seconds in a
     * timeout.
     */
    public Observable<PartyMessage> sendPartyMessage(PartyMessage message) {
        return sendPartyCommand(message).map(data -> {
            PartyMessage reply = new PartyMessage();
            reply.setMsgId(message.getMsgId());
            reply.setAction(message.getAction());
            reply.setType(message.getType());
            reply.setContent(data);
            return reply;
        });
    }

    /**
     * Like sendPartyMessage, with the answer's data read as dataClass.
     */
    public <T> Observable<T> sendPartyMessage(PartyMessage message, Class<T> dataClass) {
        return sendPartyCommand(message).map(data -> {
            T result = GsonUtil.fromJson(data, dataClass);
            if (result == null) {
                throw new ServerException(CODE_NO_DATA, "No data");
            }
            return result;
        });
    }

    private Observable<String> sendPartyCommand(PartyMessage message) {
        return Observable.<String>create(emitter -> {
            pendingPartyCommands.put(message.getMsgId(), emitter);
            emitter.setCancellable(() -> pendingPartyCommands.remove(message.getMsgId()));
            if (!ImManager.getInstance().sendPartyCommand(message)) {
                emitter.tryOnError(new ServerException(CODE_NOT_CONNECTED, "IM not connected"));
            }
        }).timeout(PARTY_COMMAND_TIMEOUT, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a chat message; it is kept with status 0 when sent, 2 when not, and the outcome is
     * posted (tagMessageSendSuccess / tagMessageSendFail). One the server then refuses as unpaid
     * comes back as CMD_CHAT_FAIL_MONEY and is posted as tagMessageSendFailMoney.
     */
    public void sendMessage(ChatMessage message, MessageSendTarget target) {
        boolean sent = ImManager.getInstance().sendPrivate(message, target.getRecipient());
        message.setStatus(sent ? 0 : 2);
        // an ack (flag 134217728) changes the message it acknowledges and is not kept itself
        if (!MessageFlags.hasFlag(message.getType(), 134217728L)) {
            insertMessage(message);
        }
        RxBus.get().post(new MessageSendResult(message, target),
                sent ? "tagMessageSendSuccess" : "tagMessageSendFail");
    }

    /**
     * Keeps a message in the local store.
     */
    public void insertMessage(ChatMessage message) {
        chatHandler.saveMessage(message);
        if (!MessageFlags.hasFlag(message.getType(), 134217728L)) {
            sessionManager.onChatMessage(message);
        }
    }

    /**
     * Tells the chat pages that a kept message (such as a call record) changed.
     */
    public void notifyMessage(ChatMessage message) {
        RxBus.get().post(message, "tagCallChatMessage");
    }

    private void setNewCount(long count) {
        newCount.onNext(count);
        RxBus.get().post(new SessionCount(count), "tagMessageSessionNumber");
    }
}
