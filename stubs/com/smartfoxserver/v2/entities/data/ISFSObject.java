package com.smartfoxserver.v2.entities.data;

import java.util.Set;

/**
 * Stand-in for the SmartFox client's ISFSObject: a map of typed values sent over the IM connection.
 * A getter answers null when the key is missing.
 */
public interface ISFSObject {

    Object get(String key);

    boolean containsKey(String key);

    Set<String> getKeys();

    int size();

    Boolean getBool(String key);

    Integer getInt(String key);

    Long getLong(String key);

    Double getDouble(String key);

    String getUtfString(String key);

    ISFSObject getSFSObject(String key);

    ISFSArray getSFSArray(String key);

    void putBool(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putDouble(String key, double value);

    void putUtfString(String key, String value);

    void putSFSObject(String key, ISFSObject value);

    void putSFSArray(String key, ISFSArray value);
}
