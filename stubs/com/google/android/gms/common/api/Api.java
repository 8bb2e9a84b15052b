package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Api: names one API a GoogleApiClient is built with.
 */
public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
