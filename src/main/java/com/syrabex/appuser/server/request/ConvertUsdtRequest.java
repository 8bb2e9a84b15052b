package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Converts to USDT.
 */
public class ConvertUsdtRequest implements IReq {
}
