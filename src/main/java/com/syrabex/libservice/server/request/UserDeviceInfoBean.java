package com.syrabex.libservice.server.request;

/**
 * The device's ids sent with a login (as JSON in the request's deviceIdReqJson), for tracking.
 */
public class UserDeviceInfoBean {

    /** Google Play advertising id. */
    private String gpsAdid;
    private String androidId;
    /** Adjust's device id. */
    private String adid;

    public String getGpsAdid() {
        return gpsAdid;
    }

    public void setGpsAdid(String gpsAdid) {
        this.gpsAdid = gpsAdid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }
}
