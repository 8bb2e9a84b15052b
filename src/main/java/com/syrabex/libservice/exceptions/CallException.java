package com.syrabex.libservice.exceptions;

/**
 * A call step refused because of the call state; the state is kept as it is.
 */
public class CallException extends Exception {

    public CallException(String message) {
        super(message);
    }
}
