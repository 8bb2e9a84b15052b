/*
 * Asks for one page of props of one type; the page number, prop type and page size are set after
 * construction, and each stays 0 until its setter is called.
 */
package com.syrabex.appuser.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * A page of props of one type.
 */
public class TreasureBoxRequest implements IReq {

    private int pageNumber;
    private int propType;
    private int pageSize;

    public TreasureBoxRequest() {
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
