package com.syrabex.libservice.server.entity;

/**
 * The newest app build the server knows and whether updating to it is forced.
 */
public class AppVersionBean {

    private int buildVersion;
    private boolean force;

    public int getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(int buildVersion) {
        this.buildVersion = buildVersion;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

}
