package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The coin exchange rates.
 */
public class CoinRateRequest implements IReq {
}
