package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A USDT withdrawal.
 */
public class USDTWithDrawalRequest implements IReq {
}
