package sfs2x.client.entities.variables;

/**
 * Stand-in for the SmartFox client's UserVariable: a variable kept on a user.
 */
public class UserVariable extends Variable {

    public UserVariable(String name, Object value) {
        super(name, value);
    }
}
