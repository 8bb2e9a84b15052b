/*
 * Keeps the app's single SmartFox connection and turns its events into the app's message objects
 * for MessageManager. connect registers one listener for every needed event and opens the socket;
 * the CONNECTION event sends the login, and LOGIN sets loggedIn, which each send method checks
 * through isConnected. Incoming private, public, room and extension events become a ChatMessage
 * (through fromParams), an ImPublic, an ImRoom or a raw cmd and params pair. connect, disconnect
 * and the send methods lock the instance, but onEvent does not, so it reads and writes smartFox,
 * userName and loggedIn outside that lock.
 */
package com.syrabex.libservice.manager.message.im;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libservice.manager.database.entity.im.ChatMessage;
import com.syrabex.libservice.manager.message.core.entity.message.ImPublic;
import com.syrabex.libservice.manager.message.core.entity.message.ImRoom;
import com.syrabex.libservice.manager.message.core.entity.message.PartyMessage;
import com.syrabex.libservice.manager.message.im.helper.CallMessageHandler;

import java.util.List;
import java.util.Map;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LeaveRoomRequest;
import sfs2x.client.requests.LoginRequest;

/**
 * The connection to the IM server (SmartFox): logs in as the user (the user id is the IM user
 * name, the token the password) and hands what arrives to MessageManager. Chat messages go to the
 * server's chat extension (CMD_CHAT) with the message fields as params, and the server passes them
 * on to the recipient as the same cmd, as it sends its own messages (notices, balance, update
 * commands and call signals): extension responses named by their cmd.
 */
public class ImManager {

    /**
     * Zone name sent with the LoginRequest; it has to match a zone set up on the server.
     */
    public static final String ZONE = "syrabex";
    private static final String HOST = "localhost";
    private static final int PORT = 9933;

    /**
     * Extension command names: a received EXTENSION_RESPONSE is passed on under this string, so
     * each must match the server's name exactly.
     */
    public static final String CMD_CHAT = "chat";
    public static final String CMD_NOTICE = "notice";
    public static final String CMD_TIMELINE = "timeline";
    public static final String CMD_UPDATE = "update";
    public static final String CMD_COIN = "coin";
    /** A sent chat message the server refused, as the sender's coins cannot pay it: its msgId. */
    public static final String CMD_CHAT_FAIL_MONEY = "chatFailMoney";
    /** The server's answer to a room command (PartyMessage.createMessage): msgId, code, msg, data. */
    public static final String CMD_PARTY_RESULT = "partyResult";
    /** Room events as the party handlers read them: action, then the type of the event. */
    public static final String ACTION_PARTY = "partyMessage";
    /**
     * Values for ImRoom.type: JOIN and QUIT are this user entering or leaving a room, the OTHER_
     * pair another user, ROOM_VARIABLE a variable change.
     */
    public static final int TYPE_JOIN = 1;
    public static final int TYPE_QUIT = 2;
    public static final int TYPE_OTHER_JOIN = 3;
    public static final int TYPE_OTHER_QUIT = 4;
    public static final int TYPE_ROOM_VARIABLE = 5;

    private static final String TAG = "ImManager";
    private static final ImManager INSTANCE = new ImManager();

    /**
     * A new client is made on each connect and set to null by disconnect; userName and loggedIn
     * are reset along with it, while token keeps its last value.
     */
    private SmartFox smartFox;
    private String userName;
    private String token;
    /**
     * True only between a LOGIN event and the next LOGIN_ERROR, CONNECTION_LOST or disconnect.
     */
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
        // A live login as the same user is kept, so repeated login calls do not reconnect. For
        // example, connect(42, t) while logged in as "42" returns here, but the same call made
        // before LOGIN has arrived tears down the pending connection and starts again.
        if (smartFox != null && smartFox.isConnected() && loggedIn && name.equals(userName)) {
            return;
        }
        // The old client and its listeners are dropped first, so its events can no longer reach
        // onEvent and change loggedIn for the new one.
        disconnect();
        this.userName = name;
        // A null token goes out as an empty password rather than null.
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
        smartFox.addEventListener(SFSEvent.ROOM_JOIN, listener);
        smartFox.addEventListener(SFSEvent.USER_ENTER_ROOM, listener);
        smartFox.addEventListener(SFSEvent.USER_EXIT_ROOM, listener);
        smartFox.addEventListener(SFSEvent.EXTENSION_RESPONSE, listener);
        // Returns before the link is up: sends return false until CONNECTION leads to the login
        // and LOGIN arrives.
        smartFox.connect(HOST, PORT);
    }

    public synchronized void disconnect() {
        if (smartFox != null) {
            // Listeners are removed before disconnecting, so a CONNECTION_LOST raised by this
            // disconnect does not reach onEvent.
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
        // The chat extension passes it on to the user of this app user id.
        ISFSObject params = toParams(message);
        // Put after toParams, so it replaces the recipient taken from the message with the id
        // given here.
        params.putLong("recipient", recipient);
        // True means only that the request was handed to SmartFox; a refusal comes back later as
        // an extension response such as CMD_CHAT_FAIL_MONEY.
        smartFox.send(new ExtensionRequest(CMD_CHAT, params));
        return true;
    }

    /**
     * Sends a room command to the server's extension, named by the message's action; false when
     * not connected.
     */
    public synchronized boolean sendPartyCommand(PartyMessage message) {
        if (!isConnected()) {
            return false;
        }
        ISFSObject params = new SFSObject();
        params.putUtfString("msgId", message.getMsgId());
        params.putInt("requestType", message.getRequestType());
        params.putInt("type", message.getType());
        // A message made with a null request has null content, which is sent as an empty string.
        params.putUtfString("content", message.getContent() == null ? "" : message.getContent());
        smartFox.send(new ExtensionRequest(message.getAction(), params));
        return true;
    }

    /**
     * Joins the IM room of a party or live room (leaving the one joined before); false when not
     * connected.
     */
    public synchronized boolean joinRoom(String roomName) {
        if (!isConnected()) {
            return false;
        }
        // Only sends the request; the joined room is reported later by ROOM_JOIN, which onEvent
        // turns into a TYPE_JOIN ImRoom.
        smartFox.send(new JoinRoomRequest(roomName));
        return true;
    }

    public synchronized void leaveRoom() {
        // Does nothing when offline or in no room; a LeaveRoomRequest with no argument leaves the
        // last joined room.
        if (isConnected() && smartFox.getLastJoinedRoom() != null) {
            smartFox.send(new LeaveRoomRequest());
        }
    }

    /**
     * Call listeners are kept by MessageManager rather than on the SmartFox client, so connect
     * replacing the client does not drop them.
     */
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
                // Login is sent only after a successful connect while a client still exists; a
                // failed connect leaves loggedIn false and is not retried here.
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
                // Skips messages whose sender name is this user's own IM name, so a message echoed
                // back to its sender is not passed on as a received one.
                if (params != null && sender != null && !sender.getName().equals(userName)) {
                    MessageManager.getInstance().onChatMessage(fromParams(params));
                }
                break;
            }
            case SFSEvent.PUBLIC_MESSAGE: {
                ISFSObject params = (ISFSObject) args.get("params");
                // Built even without params: action and ext then stay null and type stays 0.
                ImPublic publicMessage = new ImPublic();
                publicMessage.setRoom((Room) args.get("room"));
                publicMessage.setUser((User) args.get("sender"));
                publicMessage.setContent((String) args.get("message"));
                if (params != null) {
                    publicMessage.setAction(params.getUtfString("action"));
                    // getInt gives null for a missing key, which becomes type 0.
                    Integer type = params.getInt("type");
                    publicMessage.setType(type == null ? 0 : type);
                    publicMessage.setExt(params.getUtfString("ext"));
                }
                MessageManager.getInstance().onPublicMessage(publicMessage);
                break;
            }
            case SFSEvent.ROOM_JOIN: {
                Room joined = (Room) args.get("room");
                // The user passed is this user as the room lists it, or null when the room is
                // missing or does not list that name.
                onRoomEvent(TYPE_JOIN, joined, joined == null ? null : joined.getUserByName(userName));
                break;
            }
            case SFSEvent.USER_ENTER_ROOM: {
                User user = (User) args.get("user");
                // This user's own entry is skipped because ROOM_JOIN already reports it.
                if (user != null && !user.getName().equals(userName)) {
                    onRoomEvent(TYPE_OTHER_JOIN, (Room) args.get("room"), user);
                }
                break;
            }
            case SFSEvent.USER_EXIT_ROOM: {
                User user = (User) args.get("user");
                if (user != null) {
                    // Exits are reported for everyone: user "42" leaving while connected as "42"
                    // gives TYPE_QUIT, anyone else gives TYPE_OTHER_QUIT.
                    onRoomEvent(user.getName().equals(userName) ? TYPE_QUIT : TYPE_OTHER_QUIT, (Room) args.get("room"), user);
                }
                break;
            }
            case SFSEvent.ROOM_VARIABLES_UPDATE: {
                ImRoom room = new ImRoom();
                room.setAction(ACTION_PARTY);
                // user stays null for a variable change; the changed names come from changedVars.
                room.setType(TYPE_ROOM_VARIABLE);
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
                // Responses missing either cmd or params are dropped; the rest go to
                // MessageManager unparsed.
                if (cmd != null && params != null) {
                    MessageManager.getInstance().onServerMessage(cmd, params);
                }
                break;
            }
        }
    }

    /**
     * Every room event, including the variable update built inline above, carries ACTION_PARTY, so
     * handlers can pick out room events by action.
     */
    private static void onRoomEvent(int type, Room room, User user) {
        ImRoom event = new ImRoom();
        event.setAction(ACTION_PARTY);
        event.setType(type);
        event.setRoom(room);
        event.setUser(user);
        MessageManager.getInstance().onRoomMessage(event);
    }

    /**
     * The fields of a chat message as IM params.
     */
    public static ISFSObject toParams(ChatMessage message) {
        SFSObject params = new SFSObject();
        // Null strings are left out of the params rather than put as null, while the numeric
        // fields are always written.
        if (message.getAction() != null) params.putUtfString("action", message.getAction());
        if (message.getMsgId() != null) params.putUtfString("msgId", message.getMsgId());
        params.putLong("type", message.getType());
        params.putLong("sender", message.getSender());
        params.putLong("recipient", message.getRecipient());
        if (message.getContent() != null) params.putUtfString("content", message.getContent());
        if (message.getExt() != null) params.putUtfString("ext", message.getExt());
        if (message.getExtra() != null) params.putUtfString("extra", message.getExtra());
        if (message.getAckMsgId() != null) params.putUtfString("ackMsgId", message.getAckMsgId());
        params.putLong("timestamp", message.getTimestamp());
        return params;
    }

    /**
     * A chat message received as IM params; the receiving user owns it.
     */
    public static ChatMessage fromParams(ISFSObject params) {
        // The mirror of toParams: the same keys are read back, with missing strings as null and
        // missing numbers as 0 through longOf.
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
        // A missing or zero timestamp is replaced by the time of receipt.
        message.setTimestamp(timestamp == 0 ? System.currentTimeMillis() : timestamp);
        // The message belongs to its recipient, with the sender as the other side of the chat.
        message.setBelongUid(message.getRecipient());
        message.setOtherId(message.getSender());
        message.setStatus(0);
        return message;
    }

    /**
     * SFSObject getters give null for an absent key; this turns that into 0.
     */
    private static long longOf(Long value) {
        return value == null ? 0L : value;
    }
}
