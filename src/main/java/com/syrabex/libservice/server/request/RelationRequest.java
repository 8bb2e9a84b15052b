package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * One page of a relation list of the caller; relationType 4 is the blacklist.
 */
public class RelationRequest implements IReq {

    private int relationType;
    private int pageNumber;
    private long otherId;

    public RelationRequest(int relationType, int pageNumber) {
        this.relationType = relationType;
        this.pageNumber = pageNumber;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Whose list: another user's; the caller's own when not set.
     */
    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }
}
