package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * Reports that a short video was watched.
 */
public class VideoTrackRequest implements IReq {
}
