package sfs2x.client;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.entities.variables.RoomVariable;
import sfs2x.client.entities.variables.UserVariable;
import sfs2x.client.requests.BaseRequest;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LeaveRoomRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.PrivateMessageRequest;
import sfs2x.client.requests.PublicMessageRequest;

/**
 * Stand-in for the SmartFox client together with its server: the IM connection runs inside this
 * process. Connecting and logging in always succeed (any non-empty user name), joining a room makes
 * it if needed and always succeeds, a private message goes to every client logged in under the
 * recipient's user name (or, when none is, to the first that logs in under it), and a public
 * message to every client in the room, the sender included, as the SmartFox server does. The
 * static members are the server side, for whatever plays the server: setRoomVariables,
 * deliverExtension, passExtension (a user's message passed on to another as an extension
 * response, as a private message is), setExtensionHandler (extension requests) and
 * setPrivateMessageGate (which passed messages go through). Events are posted on the main looper.
 */
public class SmartFox {

    private static final Object HUB = new Object();
    /** Logged-in clients. */
    private static final List<SmartFox> CLIENTS = new ArrayList<>();
    /** Rooms by name; a room lives while it has users. */
    private static final Map<String, Room> ROOMS = new HashMap<>();
    /** Passed messages (event type, arguments) whose recipient had no client logged in, by recipient, kept until it logs in. */
    private static final Map<String, List<Map.Entry<String, Map<String, Object>>>> OFFLINE_MESSAGES = new HashMap<>();
    private static int nextUserId = 1;
    private static int nextRoomId = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<IEventListener>> listeners = new HashMap<>();
    private boolean connected;
    private User mySelf;
    private Room lastJoinedRoom;

    public void addEventListener(String eventType, IEventListener listener) {
        synchronized (listeners) {
            List<IEventListener> list = listeners.get(eventType);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(eventType, list);
            }
            list.add(listener);
        }
    }

    public void removeAllEventListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    public void connect(String host, int port) {
        connected = true;
        Map<String, Object> args = new HashMap<>();
        args.put("success", Boolean.TRUE);
        post(SFSEvent.CONNECTION, args);
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        if (!connected) {
            return;
        }
        String name = mySelf == null ? null : mySelf.getName();
        synchronized (HUB) {
            if (lastJoinedRoom != null) {
                leaveRoom();
            }
            CLIENTS.remove(this);
            mySelf = null;
        }
        java.util.function.Consumer<String> logout = logoutListener;
        if (name != null && logout != null) {
            logout.accept(name);
        }
        connected = false;
        Map<String, Object> args = new HashMap<>();
        args.put("reason", "manual");
        post(SFSEvent.CONNECTION_LOST, args);
    }

    public User getMySelf() {
        return mySelf;
    }

    public Room getLastJoinedRoom() {
        return lastJoinedRoom;
    }

    public void send(BaseRequest request) {
        if (!connected) {
            throw new IllegalStateException("Not connected");
        }
        if (request instanceof LoginRequest) {
            login((LoginRequest) request);
            return;
        }
        if (mySelf == null) {
            throw new IllegalStateException("Not logged in");
        }
        synchronized (HUB) {
            if (request instanceof JoinRoomRequest) {
                joinRoom(((JoinRoomRequest) request).getRoomName());
            } else if (request instanceof LeaveRoomRequest) {
                if (lastJoinedRoom != null) {
                    leaveRoom();
                }
            } else if (request instanceof PublicMessageRequest) {
                sendPublic((PublicMessageRequest) request);
            } else if (request instanceof PrivateMessageRequest) {
                sendPrivate((PrivateMessageRequest) request);
            } else if (request instanceof ExtensionRequest) {
                sendExtension((ExtensionRequest) request);
            } else {
                throw new IllegalArgumentException("Unsupported request " + request.getClass().getName());
            }
        }
    }

    private void login(LoginRequest request) {
        Map<String, Object> args = new HashMap<>();
        if (mySelf != null || TextUtils.isEmpty(request.getUserName())) {
            args.put("errorMessage", mySelf != null ? "Already logged in" : "Empty user name");
            post(SFSEvent.LOGIN_ERROR, args);
            return;
        }
        List<Map.Entry<String, Map<String, Object>>> missed;
        synchronized (HUB) {
            mySelf = new User(nextUserId++, request.getUserName());
            CLIENTS.add(this);
            missed = OFFLINE_MESSAGES.remove(request.getUserName());
        }
        args.put("user", mySelf);
        args.put("zone", request.getZoneName());
        post(SFSEvent.LOGIN, args);
        if (missed != null) {
            for (Map.Entry<String, Map<String, Object>> message : missed) {
                post(message.getKey(), message.getValue());
            }
        }
    }

    private void joinRoom(String name) {
        if (TextUtils.isEmpty(name)) {
            Map<String, Object> args = new HashMap<>();
            args.put("errorMessage", "Empty room name");
            post(SFSEvent.ROOM_JOIN_ERROR, args);
            return;
        }
        if (lastJoinedRoom != null) {
            if (name.equals(lastJoinedRoom.getName())) {
                return;
            }
            leaveRoom();
        }
        Room room = ROOMS.get(name);
        if (room == null) {
            room = new Room(nextRoomId++, name);
            ROOMS.put(name, room);
        }
        room.addUser(mySelf);
        lastJoinedRoom = room;
        Map<String, Object> args = new HashMap<>();
        args.put("room", room);
        post(SFSEvent.ROOM_JOIN, args);
        Map<String, Object> enter = new HashMap<>();
        enter.put("user", mySelf);
        enter.put("room", room);
        for (SmartFox client : clientsIn(room)) {
            if (client != this) {
                client.post(SFSEvent.USER_ENTER_ROOM, enter);
            }
        }
    }

    private void leaveRoom() {
        Room room = lastJoinedRoom;
        lastJoinedRoom = null;
        room.removeUser(mySelf);
        Map<String, Object> args = new HashMap<>();
        args.put("user", mySelf);
        args.put("room", room);
        post(SFSEvent.USER_EXIT_ROOM, args);
        List<SmartFox> others = clientsIn(room);
        for (SmartFox client : others) {
            client.post(SFSEvent.USER_EXIT_ROOM, args);
        }
        if (room.getUserList().isEmpty()) {
            ROOMS.remove(room.getName());
        }
    }

    private void sendPublic(PublicMessageRequest request) {
        Room room = request.getRoom() != null ? ROOMS.get(request.getRoom().getName()) : lastJoinedRoom;
        if (room == null || !room.containsUser(mySelf)) {
            throw new IllegalStateException("Not in the room");
        }
        Map<String, Object> args = new HashMap<>();
        args.put("room", room);
        args.put("sender", mySelf);
        args.put("message", request.getMessage());
        args.put("params", request.getParams());
        for (SmartFox client : clientsIn(room)) {
            client.post(SFSEvent.PUBLIC_MESSAGE, args);
        }
    }

    private void sendPrivate(PrivateMessageRequest request) {
        Map<String, Object> args = new HashMap<>();
        args.put("sender", mySelf);
        args.put("message", request.getMessage());
        args.put("params", request.getParams());
        pass(mySelf.getName(), String.valueOf(request.getRecipientId()), SFSEvent.PRIVATE_MESSAGE, args);
    }

    /**
     * Server side: a message of the user senderName that the server passes on to the user
     * recipientName as the extension response cmd, as it does a private message: the gate and the
     * listeners see it, and it is kept for the recipient when no client of it is logged in.
     */
    public static void passExtension(String senderName, String recipientName, String cmd, ISFSObject params) {
        synchronized (HUB) {
            Map<String, Object> args = new HashMap<>();
            args.put("cmd", cmd);
            args.put("params", params);
            pass(senderName, recipientName, SFSEvent.EXTENSION_RESPONSE, args);
        }
    }

    private static void pass(String senderName, String recipientName, String type, Map<String, Object> args) {
        ISFSObject params = (ISFSObject) args.get("params");
        PrivateMessageGate gate = privateMessageGate;
        if (gate != null && !gate.pass(senderName, recipientName, params)) {
            return;
        }
        PrivateMessageListener listener = privateMessageListener;
        if (listener != null) {
            listener.onPrivateMessage(senderName, recipientName, params);
        }
        List<SmartFox> recipients = clientsNamed(recipientName);
        for (SmartFox client : recipients) {
            client.post(type, args);
        }
        PrivateMessageListener offline = offlineMessageListener;
        if (recipients.isEmpty()) {
            OFFLINE_MESSAGES.computeIfAbsent(recipientName, name -> new ArrayList<>())
                    .add(new AbstractMap.SimpleEntry<>(type, args));
        }
        if (recipients.isEmpty() && offline != null) {
            offline.onPrivateMessage(senderName, recipientName, params);
        }
    }

    /**
     * The extension's command goes to the server side's handler; without one it is dropped.
     */
    private void sendExtension(ExtensionRequest request) {
        ExtensionHandler handler = extensionHandler;
        if (handler != null) {
            handler.onExtension(mySelf.getName(), request.getExtCmd(), request.getParams());
        }
    }

    private static List<SmartFox> clientsIn(Room room) {
        List<SmartFox> list = new ArrayList<>();
        for (SmartFox client : CLIENTS) {
            if (client.lastJoinedRoom == room) {
                list.add(client);
            }
        }
        return list;
    }

    private static List<SmartFox> clientsNamed(String userName) {
        List<SmartFox> list = new ArrayList<>();
        for (SmartFox client : CLIENTS) {
            if (client.mySelf != null && userName.equals(client.mySelf.getName())) {
                list.add(client);
            }
        }
        return list;
    }

    /**
     * Server side: what handles the clients' extension requests (the user name of the sender, the
     * command, its parameters), called on the sending thread.
     */
    public interface ExtensionHandler {
        void onExtension(String userName, String cmd, ISFSObject params);
    }

    private static volatile ExtensionHandler extensionHandler;

    public static void setExtensionHandler(ExtensionHandler handler) {
        extensionHandler = handler;
    }

    /**
     * Server side: what sees each private message the server passes on (the user names of the
     * sender and the recipient, the message's parameters), called on the sending thread.
     */
    public interface PrivateMessageListener {
        void onPrivateMessage(String senderName, String recipientName, ISFSObject params);
    }

    private static volatile PrivateMessageListener privateMessageListener;

    public static void setPrivateMessageListener(PrivateMessageListener listener) {
        privateMessageListener = listener;
    }

    /**
     * Server side: whether a private message is passed on (false refuses it: nobody gets it and
     * the listeners do not see it), called on the sending thread before them.
     */
    public interface PrivateMessageGate {
        boolean pass(String senderName, String recipientName, ISFSObject params);
    }

    private static volatile PrivateMessageGate privateMessageGate;

    public static void setPrivateMessageGate(PrivateMessageGate gate) {
        privateMessageGate = gate;
    }

    private static volatile java.util.function.Consumer<String> logoutListener;

    /** Server side: told the user name of each logged-in client that disconnects, on its thread. */
    public static void setLogoutListener(java.util.function.Consumer<String> listener) {
        logoutListener = listener;
    }

    private static volatile PrivateMessageListener offlineMessageListener;

    /**
     * Server side: told of each private message whose recipient has no client logged in (an
     * offline message), called on the sending thread.
     */
    public static void setOfflineMessageListener(PrivateMessageListener listener) {
        offlineMessageListener = listener;
    }

    /**
     * Server side: makes a room with its variables before anyone joins it (nothing is sent); an
     * existing room keeps its users and gets the variables.
     */
    public static void createRoom(String roomName, List<RoomVariable> variables) {
        synchronized (HUB) {
            Room room = ROOMS.get(roomName);
            if (room == null) {
                room = new Room(nextRoomId++, roomName);
                ROOMS.put(roomName, room);
            }
            for (RoomVariable variable : variables) {
                room.setVariable(variable);
            }
        }
    }

    /**
     * Server side: sets variables on the user logged in under userName (seen by every room it is
     * in); nothing happens when nobody is.
     */
    public static void setUserVariables(String userName, List<UserVariable> variables) {
        synchronized (HUB) {
            for (SmartFox client : clientsNamed(userName)) {
                for (UserVariable variable : variables) {
                    client.mySelf.setVariable(variable);
                }
            }
        }
    }

    /**
     * Server side: a public message from the server (no sender) to everyone in the room.
     */
    public static void sendPublicMessage(String roomName, String message, ISFSObject params) {
        sendPublicMessage(roomName, message, params, null);
    }

    /**
     * Server side: a public message from the server to everyone in the room but the user named
     * exceptUserName (null: everyone).
     */
    public static void sendPublicMessage(String roomName, String message, ISFSObject params, String exceptUserName) {
        synchronized (HUB) {
            Room room = ROOMS.get(roomName);
            if (room == null) {
                return;
            }
            Map<String, Object> args = new HashMap<>();
            args.put("room", room);
            args.put("message", message);
            args.put("params", params);
            for (SmartFox client : clientsIn(room)) {
                if (exceptUserName == null || client.mySelf == null || !exceptUserName.equals(client.mySelf.getName())) {
                    client.post(SFSEvent.PUBLIC_MESSAGE, args);
                }
            }
        }
    }

    /**
     * Server side: sets variables on a room (a null value removes one) and tells everyone in it
     * which names changed. Nothing happens when the room does not exist.
     */
    public static void setRoomVariables(String roomName, List<RoomVariable> variables) {
        synchronized (HUB) {
            Room room = ROOMS.get(roomName);
            if (room == null) {
                return;
            }
            List<String> changed = new ArrayList<>();
            for (RoomVariable variable : variables) {
                room.setVariable(variable);
                changed.add(variable.getName());
            }
            Map<String, Object> args = new HashMap<>();
            args.put("room", room);
            args.put("changedVars", changed);
            for (SmartFox client : clientsIn(room)) {
                client.post(SFSEvent.ROOM_VARIABLES_UPDATE, args);
            }
        }
    }

    /**
     * Server side: sends an extension response (a command with its parameters) to every client
     * logged in under userName; nothing happens when there is none.
     */
    public static void deliverExtension(String userName, String cmd, ISFSObject params) {
        synchronized (HUB) {
            Map<String, Object> args = new HashMap<>();
            args.put("cmd", cmd);
            args.put("params", params);
            for (SmartFox client : clientsNamed(userName)) {
                client.post(SFSEvent.EXTENSION_RESPONSE, args);
            }
        }
    }

    private void post(String type, Map<String, Object> args) {
        final BaseEvent event = new SFSEvent(type, new LinkedHashMap<>(args));
        final List<IEventListener> targets;
        synchronized (listeners) {
            List<IEventListener> list = listeners.get(type);
            if (list == null || list.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        mainHandler.post(() -> {
            for (IEventListener listener : targets) {
                listener.dispatch(event);
            }
        });
    }
}
