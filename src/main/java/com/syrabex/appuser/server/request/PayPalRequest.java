package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A PayPal withdrawal.
 */
public class PayPalRequest implements IReq {
}
