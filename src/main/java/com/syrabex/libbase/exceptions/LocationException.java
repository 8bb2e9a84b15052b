package com.syrabex.libbase.exceptions;

/**
 * The device location could not be obtained.
 */
public class LocationException extends Exception {

    public LocationException(String message) {
        super(message);
    }
}
