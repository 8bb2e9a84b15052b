package sfs2x.client.core;

import java.util.Map;

/**
 * Stand-in for the SmartFox client's SFSEvent: the event types of the IM connection.
 * Arguments: CONNECTION "success"; CONNECTION_LOST "reason"; LOGIN "user", "zone"; LOGIN_ERROR
 * "errorMessage"; ROOM_JOIN "room"; ROOM_JOIN_ERROR "errorMessage"; USER_ENTER_ROOM and
 * USER_EXIT_ROOM "user", "room"; PUBLIC_MESSAGE "room", "sender", "message", "params";
 * PRIVATE_MESSAGE "sender", "message", "params"; ROOM_VARIABLES_UPDATE "room", "changedVars"
 * (List of names); EXTENSION_RESPONSE "cmd", "params".
 */
public class SFSEvent extends BaseEvent {

    public static final String CONNECTION = "connection";
    public static final String CONNECTION_LOST = "connectionLost";
    public static final String LOGIN = "login";
    public static final String LOGIN_ERROR = "loginError";
    public static final String ROOM_JOIN = "roomJoin";
    public static final String ROOM_JOIN_ERROR = "roomJoinError";
    public static final String USER_ENTER_ROOM = "userEnterRoom";
    public static final String USER_EXIT_ROOM = "userExitRoom";
    public static final String PUBLIC_MESSAGE = "publicMessage";
    public static final String PRIVATE_MESSAGE = "privateMessage";
    public static final String ROOM_VARIABLES_UPDATE = "roomVariablesUpdate";
    public static final String EXTENSION_RESPONSE = "extensionResponse";

    public SFSEvent(String type, Map<String, Object> arguments) {
        super(type, arguments);
    }
}
