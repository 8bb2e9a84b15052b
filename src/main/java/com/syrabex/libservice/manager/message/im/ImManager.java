package com.syrabex.libservice.manager.message.im;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.ImPublic;
import com.syrabex.libservice.manager.message.core.entity.message.ImRoom;
import com.syrabex.libservice.manager.message.im.helper.CallMessageHandler;

import java.util.List;
import java.util.Map;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.PrivateMessageRequest;

/**
 * The connection to the IM server (SmartFox): logs in as the user (the user id is the IM user
 * name, the token the password) and hands what arrives to MessageManager. Chat messages travel as
 * private messages whose params hold the message fields; the server's own messages (notices,
 * balance, update commands and call signals) arrive as extension responses named by their cmd.
 */
public class ImManager {

    public static final String ZONE = "syrabex";
    private static final String HOST = "localhost";
    private static final int PORT = 9933;

    public static final String CMD_CHAT = "chat";
    public static final String CMD_NOTICE = "notice";
    public static final String CMD_TIMELINE = "timeline";
    public static final String CMD_UPDATE = "update";
    public static final String CMD_COIN = "coin";

    private static final String TAG = "ImManager";
    private static final ImManager INSTANCE = new ImManager();

    private SmartFox smartFox;
    private String userName;
    private String token;
    private boolean loggedIn;

    public static ImManager getInstance() {
        return INSTANCE;
    }

    private ImManager() {
    }

    /**
     * Connects and logs in; a connection of another user is closed first.
     */
    public synchronized void connect(long userId, String token) {
        String name = String.valueOf(userId);
        if (smartFox != null && smartFox.isConnected() && name.equals(userName)) {
            return;
        }
        disconnect();
        this.userName = name;
        this.token = token == null ? "" : token;
        smartFox = new SmartFox();
        IEventListener listener = this::onEvent;
        smartFox.addEventListener(SFSEvent.CONNECTION, listener);
        smartFox.addEventListener(SFSEvent.CONNECTION_LOST, listener);
        smartFox.addEventListener(SFSEvent.LOGIN, listener);
        smartFox.addEventListener(SFSEvent.LOGIN_ERROR, listener);
        smartFox.addEventListener(SFSEvent.PRIVATE_MESSAGE, listener);
        smartFox.addEventListener(SFSEvent.PUBLIC_MESSAGE, listener);
        smartFox.addEventListener(SFSEvent.ROOM_VARIABLES_UPDATE, listener);
        smartFox.addEventListener(SFSEvent.EXTENSION_RESPONSE, listener);
        smartFox.connect(HOST, PORT);
    }

    public synchronized void disconnect() {
        if (smartFox != null) {
            smartFox.removeAllEventListeners();
            if (smartFox.isConnected()) {
                smartFox.disconnect();
            }
        }
        smartFox = null;
        loggedIn = false;
        userName = null;
    }

    public synchronized boolean isConnected() {
        return smartFox != null && smartFox.isConnected() && loggedIn;
    }

    /**
     * Sends a chat message to one user; false when not connected.
     */
    public synchronized boolean sendPrivate(ChatMessage message, long recipient) {
        if (!isConnected()) {
            return false;
        }
        smartFox.send(new PrivateMessageRequest(message.getContent() == null ? "" : message.getContent(),
                (int) recipient, toParams(message)));
        return true;
    }

    public void addCallMessageListener(CallMessageHandler.CallMessageListener listener) {
        MessageManager.getInstance().addListener(listener);
    }

    public void removeCallMessageListener(CallMessageHandler.CallMessageListener listener) {
        MessageManager.getInstance().removeListener(listener);
    }

    private void onEvent(BaseEvent event) {
        Map<String, Object> args = event.getArguments();
        switch (event.getType()) {
            case SFSEvent.CONNECTION: {
                Object success = args.get("success");
                if (Boolean.TRUE.equals(success) && smartFox != null) {
                    smartFox.send(new LoginRequest(userName, token, ZONE));
                }
                break;
            }
            case SFSEvent.LOGIN:
                loggedIn = true;
                break;
            case SFSEvent.LOGIN_ERROR:
                L.e(TAG, "IM login failed: " + args.get("errorMessage"));
                loggedIn = false;
                break;
            case SFSEvent.CONNECTION_LOST:
                loggedIn = false;
                break;
            case SFSEvent.PRIVATE_MESSAGE: {
                ISFSObject params = (ISFSObject) args.get("params");
                User sender = (User) args.get("sender");
                if (params != null && sender != null && !sender.getName().equals(userName)) {
                    MessageManager.getInstance().onChatMessage(fromParams(params));
                }
                break;
            }
            case SFSEvent.PUBLIC_MESSAGE: {
                ISFSObject params = (ISFSObject) args.get("params");
                ImPublic publicMessage = new ImPublic();
                publicMessage.setRoom((Room) args.get("room"));
                publicMessage.setUser((User) args.get("sender"));
                publicMessage.setContent((String) args.get("message"));
                if (params != null) {
                    publicMessage.setAction(params.getUtfString("action"));
                    Integer type = params.getInt("type");
                    publicMessage.setType(type == null ? 0 : type);
                    publicMessage.setExt(params.getUtfString("ext"));
                }
                MessageManager.getInstance().onPublicMessage(publicMessage);
                break;
            }
            case SFSEvent.ROOM_VARIABLES_UPDATE: {
                ImRoom room = new ImRoom();
                room.setRoom((Room) args.get("room"));
                @SuppressWarnings("unchecked")
                List<String> changed = (List<String>) args.get("changedVars");
                room.setChangeVars(changed);
                MessageManager.getInstance().onRoomMessage(room);
                break;
            }
            case SFSEvent.EXTENSION_RESPONSE: {
                String cmd = (String) args.get("cmd");
                ISFSObject params = (ISFSObject) args.get("params");
                if (cmd != null && params != null) {
                    MessageManager.getInstance().onServerMessage(cmd, params);
                }
                break;
            }
        }
    }

    /**
     * The fields of a chat message as IM params.
     */
    public static ISFSObject toParams(ChatMessage message) {
        SFSObject params = new SFSObject();
        params.putUtfString("action", message.getAction());
        params.putUtfString("msgId", message.getMsgId());
        params.putLong("type", message.getType());
        params.putLong("sender", message.getSender());
        params.putLong("recipient", message.getRecipient());
        params.putUtfString("content", message.getContent());
        params.putUtfString("ext", message.getExt());
        params.putUtfString("extra", message.getExtra());
        params.putLong("timestamp", message.getTimestamp());
        return params;
    }

    /**
     * A chat message received as IM params; the receiving user owns it.
     */
    public static ChatMessage fromParams(ISFSObject params) {
        ChatMessage message = new ChatMessage();
        message.setAction(params.getUtfString("action"));
        message.setMsgId(params.getUtfString("msgId"));
        message.setType(longOf(params.getLong("type")));
        message.setSender(longOf(params.getLong("sender")));
        message.setRecipient(longOf(params.getLong("recipient")));
        message.setContent(params.getUtfString("content"));
        message.setExt(params.getUtfString("ext"));
        message.setExtra(params.getUtfString("extra"));
        message.setAckMsgId(params.getUtfString("ackMsgId"));
        long timestamp = longOf(params.getLong("timestamp"));
        message.setTimestamp(timestamp == 0 ? System.currentTimeMillis() : timestamp);
        message.setBelongUid(message.getRecipient());
        message.setOtherId(message.getSender());
        message.setStatus(2);
        return message;
    }

    private static long longOf(Long value) {
        return value == null ? 0L : value;
    }
}
