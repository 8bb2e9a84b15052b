package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.request.BasePagerRequest;

/**
 * One page of a home user list: the tab (type), its filters and a search keyword.
 */
public class LiveListRequest extends BasePagerRequest {

    /**
     * The tab: recommend, online, handsomeBoy, hot, like or new.
     */
    private String type;
    private String keyword;

    public LiveListRequest(int pageNumber) {
        super(pageNumber);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
