package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import sfs2x.client.entities.Room;

/**
 * Stand-in for the SmartFox client's PublicMessageRequest: a message to everyone in a room (the
 * room joined last when room is null).
 */
public class PublicMessageRequest extends BaseRequest {

    private final String message;
    private final ISFSObject params;
    private final Room room;

    public PublicMessageRequest(String message, ISFSObject params, Room room) {
        this.message = message;
        this.params = params;
        this.room = room;
    }

    public String getMessage() {
        return message;
    }

    public ISFSObject getParams() {
        return params;
    }

    public Room getRoom() {
        return room;
    }
}
