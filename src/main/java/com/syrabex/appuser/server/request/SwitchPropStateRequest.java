/*
 * Built empty and filled through setters with the prop id and the use status code; both stay 0
 * until their setters are called.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Uses or stops using a backpack prop.
 */
public class SwitchPropStateRequest implements IReq {

    private int id;
    private int useStatusCode;

    public SwitchPropStateRequest() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUseStatusCode(int useStatusCode) {
        this.useStatusCode = useStatusCode;
    }
}
