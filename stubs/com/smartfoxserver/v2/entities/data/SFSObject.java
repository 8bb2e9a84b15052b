package com.smartfoxserver.v2.entities.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the SmartFox client's SFSObject: ISFSObject kept in an ordered map.
 */
public class SFSObject implements ISFSObject {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public static SFSObject newInstance() {
        return new SFSObject();
    }

    /**
     * Gives the stored value itself, where SmartFox's SFSObject.get wraps it in an SFSDataWrapper.
     */
    @Override
    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public Set<String> getKeys() {
        return values.keySet();
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public Boolean getBool(String key) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : null;
    }

    @Override
    public Integer getInt(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : null;
    }

    @Override
    public Long getLong(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    @Override
    public Double getDouble(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : null;
    }

    @Override
    public String getUtfString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    @Override
    public ISFSObject getSFSObject(String key) {
        Object v = values.get(key);
        return v instanceof ISFSObject ? (ISFSObject) v : null;
    }

    @Override
    public ISFSArray getSFSArray(String key) {
        Object v = values.get(key);
        return v instanceof ISFSArray ? (ISFSArray) v : null;
    }

    @Override
    public void putBool(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        values.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override
    public void putUtfString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putSFSObject(String key, ISFSObject value) {
        values.put(key, value);
    }

    @Override
    public void putSFSArray(String key, ISFSArray value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return "SFSObject" + values;
    }
}
