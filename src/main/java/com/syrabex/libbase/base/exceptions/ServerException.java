package com.syrabex.libbase.base.exceptions;

/**
 * An error the server answered with, or a local one under the same codes.
 */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
