package sfs2x.client.entities.variables;

/**
 * Stand-in for the SmartFox client's RoomVariable: a variable kept on a room.
 */
public class RoomVariable extends Variable {

    public RoomVariable(String name, Object value) {
        super(name, value);
    }
}
