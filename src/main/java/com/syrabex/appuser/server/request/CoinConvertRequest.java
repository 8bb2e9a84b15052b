package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Converts coins.
 */
public class CoinConvertRequest implements IReq {
}
