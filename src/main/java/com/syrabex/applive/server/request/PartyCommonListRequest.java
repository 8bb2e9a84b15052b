package com.syrabex.applive.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

public class PartyCommonListRequest implements IReq {

    private int pageNumber;

    private int type;

    /** The filters of the party tab: the host's country and language (null: any). */
    private String country;

    private String language;

    public PartyCommonListRequest(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
