package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Checks whether the user is a host.
 */
public class CheckLiverRequest implements IReq {
}
