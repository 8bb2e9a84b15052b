package sfs2x.client.entities.variables;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * Stand-in for the SmartFox client's Variable: a named value kept on a room or user. Type codes:
 * 0 null, 1 bool, 2 int, 3 double, 4 string, 5 object.
 */
public class Variable {

    public static final int TYPE_NULL = 0;
    public static final int TYPE_BOOL = 1;
    public static final int TYPE_INT = 2;
    public static final int TYPE_DOUBLE = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_OBJECT = 5;

    private final String name;
    private final Object value;
    private final int type;

    public Variable(String name, Object value) {
        this.name = name;
        this.value = value;
        this.type = typeOf(value);
    }

    private static int typeOf(Object value) {
        if (value == null) {
            return TYPE_NULL;
        } else if (value instanceof Boolean) {
            return TYPE_BOOL;
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return TYPE_INT;
        } else if (value instanceof Number) {
            return TYPE_DOUBLE;
        } else if (value instanceof String) {
            return TYPE_STRING;
        } else if (value instanceof ISFSObject) {
            return TYPE_OBJECT;
        }
        // An ISFSArray value reaches this exception in this stub, unlike the SmartFox client,
        // which accepts such arrays as a variable type of its own (code 6).
        throw new IllegalArgumentException("Unsupported variable value: " + value.getClass());
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public boolean isNull() {
        return type == TYPE_NULL;
    }

    public Boolean getBoolValue() {
        return type == TYPE_BOOL ? (Boolean) value : null;
    }

    public Integer getIntValue() {
        return type == TYPE_INT ? ((Number) value).intValue() : null;
    }

    public Double getDoubleValue() {
        return type == TYPE_DOUBLE || type == TYPE_INT ? ((Number) value).doubleValue() : null;
    }

    public String getStringValue() {
        return type == TYPE_STRING ? (String) value : null;
    }

    public ISFSObject getSFSObjectValue() {
        return type == TYPE_OBJECT ? (ISFSObject) value : null;
    }
}
