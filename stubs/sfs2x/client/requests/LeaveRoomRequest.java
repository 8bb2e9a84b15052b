package sfs2x.client.requests;

/**
 * Stand-in for the SmartFox client's LeaveRoomRequest: leave the room joined last.
 */
public class LeaveRoomRequest extends BaseRequest {
}
