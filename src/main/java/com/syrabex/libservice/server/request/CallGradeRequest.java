package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The grade a user gives a finished call.
 */
public class CallGradeRequest implements IReq {
}
