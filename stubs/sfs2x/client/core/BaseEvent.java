package sfs2x.client.core;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the SmartFox client's BaseEvent: an event of the IM connection, with its type and
 * named arguments.
 */
public class BaseEvent {

    private final String type;
    private final Map<String, Object> arguments;

    public BaseEvent(String type, Map<String, Object> arguments) {
        this.type = type;
        this.arguments = Collections.unmodifiableMap(arguments);
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getArguments() {
        return arguments;
    }
}
