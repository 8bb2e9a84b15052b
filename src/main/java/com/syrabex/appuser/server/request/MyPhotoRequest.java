package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The user's photos.
 */
public class MyPhotoRequest implements IReq {
}
