/*
 * Generic holder of a result code, a message and typed data, with getters only and no setters.
 */
package com.syrabex.libservice.server.impl.bean;

/**
 * The server's answer envelope: {"code":0,"msg":"...","data":...}; code 0 is success.
 */
public class ServerResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * An int field starts at 0, so a result whose code was never filled reads as a success.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
