package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A page of visitors.
 */
public class VisitorRequest implements IReq {
}
