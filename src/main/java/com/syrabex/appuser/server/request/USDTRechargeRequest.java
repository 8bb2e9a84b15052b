/*
 * Has no fields, so the request type alone names the recharge.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A USDT recharge.
 */
public class USDTRechargeRequest implements IReq {

    public USDTRechargeRequest() {
    }
}
