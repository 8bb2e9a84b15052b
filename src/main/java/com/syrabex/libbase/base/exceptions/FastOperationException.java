package com.syrabex.libbase.base.exceptions;

/**
 * The operation was repeated too quickly and was dropped.
 */
public class FastOperationException extends RuntimeException {

    public FastOperationException() {
        super("Operation too fast");
    }
}
