package com.smartfoxserver.v2.entities.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SmartFox client's SFSArray: ISFSArray kept in a list.
 */
public class SFSArray implements ISFSArray {

    private final List<Object> values = new ArrayList<>();

    public static SFSArray newInstance() {
        return new SFSArray();
    }

    @Override
    public int size() {
        return values.size();
    }

    /**
     * Gives the stored value itself, where SmartFox's SFSArray.get wraps it in an SFSDataWrapper.
     */
    @Override
    public Object get(int index) {
        return values.get(index);
    }

    @Override
    public ISFSObject getSFSObject(int index) {
        Object v = values.get(index);
        return v instanceof ISFSObject ? (ISFSObject) v : null;
    }

    @Override
    public void add(Object value) {
        values.add(value);
    }

    @Override
    public void addSFSObject(ISFSObject value) {
        values.add(value);
    }

    @Override
    public String toString() {
        return "SFSArray" + values;
    }
}
