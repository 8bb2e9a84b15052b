package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Enters an invitation code.
 */
public class EnterCodeRequest implements IReq {
}
