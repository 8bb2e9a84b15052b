/*
 * Holds a location's latitude and longitude as strings. They are stored and returned without
 * parsing or range checks, so callers convert them to numbers themselves.
 */
package com.syrabex.libservice.server.entity;

/**
 * A location fix as text.
 */
public class UserLocationBean {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
