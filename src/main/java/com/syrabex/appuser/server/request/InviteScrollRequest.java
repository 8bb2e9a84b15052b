/*
 * Carries no fields, so sending it is the whole request for the invite ticker.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The scrolling invite ticker.
 */
public class InviteScrollRequest implements IReq {

    public InviteScrollRequest() {
    }
}
