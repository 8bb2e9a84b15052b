package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A user's photo list.
 */
public class UserPhotoListRequest implements IReq {
}
