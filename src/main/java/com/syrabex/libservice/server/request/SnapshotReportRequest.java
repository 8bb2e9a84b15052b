package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A call snapshot uploaded for review.
 */
public class SnapshotReportRequest implements IReq {

    private final long callId;
    private final String url;
    private final int type;
    private final int identifyType;

    private SnapshotReportRequest(long callId, String url, int type, int identifyType) {
        this.callId = callId;
        this.url = url;
        this.type = type;
        this.identifyType = identifyType;
    }
    
    /**
     * A periodic call snapshot; type 1 asks for a face check, 0 does not.
     */
    public static SnapshotReportRequest create(long callId, String url, int type) {
        return new SnapshotReportRequest(callId, url, type, 0);
    }
    
    /**
     * A content-safety snapshot with its risk type.
     */
    public static SnapshotReportRequest createPorn(long callId, String url, int identifyType) {
        return new SnapshotReportRequest(callId, url, 0, identifyType);
    }
}
