package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The withdrawal rate.
 */
public class UserWithdrawRateRequest implements IReq {
}
