package com.smartfoxserver.v2.entities.data;

/**
 * Stand-in for the SmartFox client's ISFSArray: an ordered list of values sent over the IM
 * connection.
 */
public interface ISFSArray {

    int size();

    Object get(int index);

    ISFSObject getSFSObject(int index);

    void add(Object value);

    void addSFSObject(ISFSObject value);
}
