/*
 * Turns a loosely typed value, such as one read from IM params, into the requested wrapper type,
 * and returns null instead of throwing when no rule applies or text does not parse. A value
 * already of the type passes through unchanged, numbers are converted through the Number
 * accessors, and text is parsed.
 */
package com.syrabex.libservice.manager.message.core;

/**
 * Converts a value read from an IM object to the wanted type: numbers to any number type, text
 * to numbers or booleans; null when it cannot.
 */
public class ValueConverter {

    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return (T) value;
        }
        try {
            if (value instanceof Number) {
                Number number = (Number) value;
                // Narrowing truncates: a Double 3.9 asked for as Integer gives 3.
                if (type == Integer.class) return (T) Integer.valueOf(number.intValue());
                if (type == Long.class) return (T) Long.valueOf(number.longValue());
                if (type == Double.class) return (T) Double.valueOf(number.doubleValue());
                if (type == Float.class) return (T) Float.valueOf(number.floatValue());
                if (type == String.class) return (T) String.valueOf(value);
            }
            if (value instanceof String) {
                String text = (String) value;
                if (type == Integer.class) return (T) Integer.valueOf(text);
                if (type == Long.class) return (T) Long.valueOf(text);
                if (type == Double.class) return (T) Double.valueOf(text);
                if (type == Float.class) return (T) Float.valueOf(text);
                // Boolean.valueOf does not throw: text other than "true" in any letter case gives
                // false, so "1" becomes false.
                if (type == Boolean.class) return (T) Boolean.valueOf(text);
            }
            if (type == String.class) {
                return (T) String.valueOf(value);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        // A Number asked for as Boolean, or any other unmatched pair, ends here as null.
        return null;
    }
}
