package sfs2x.client.requests;

/**
 * Stand-in for the SmartFox client's JoinRoomRequest: join a room by name.
 */
public class JoinRoomRequest extends BaseRequest {

    private final String roomName;

    public JoinRoomRequest(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }
}
