/*
 * Holds the payer's name and document number as plain strings; the constructor sets both, and the
 * setters can change either later with no check on format or emptiness.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libservice.server.intefaces.IReq;

/**
 * The payer's name and document number that dLocal needs before a payment.
 */
public class RechargeDLocalInfoRequest implements IReq {

    private String name;
    /**
     * Kept as a String, so leading zeros or separators stay exactly as typed.
     */
    private String document;

    public RechargeDLocalInfoRequest(String name, String document) {
        this.name = name;
        this.document = document;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }
}
