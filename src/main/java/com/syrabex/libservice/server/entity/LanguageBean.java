/*
 * Holds one text keyed by type and code, with one string per language, each behind a plain getter
 * and setter. No getter falls back to another language, so a language left unset reads null.
 * Implementing Serializable lets the bean pass through standard Java serialization, which needs
 * every field to be serializable, as ints and strings are.
 */
package com.syrabex.libservice.server.entity;

import java.io.Serializable;

/**
 * One server text (a label, status or error code of some type) in each language the app shows.
 */
public class LanguageBean implements Serializable {

    /**
     * Type and code together pick the text; nothing here checks their range or that a pair is
     * unique.
     */
    private int type;
    private int code;
    /**
     * English has no special role here and is not used as a default.
     */
    private String en;
    private String ar;
    private String de;
    private String es;
    private String fr;
    private String it;
    private String ko;
    private String pt;
    private String ru;
    private String ja;
    private String ms;
    /**
     * The underscore stays in the accessor names, getZh_tw and setZh_tw, which any name-based
     * mapping must match.
     */
    private String zh_tw;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getDe() {
        return de;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public String getEs() {
        return es;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public String getIt() {
        return it;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public String getKo() {
        return ko;
    }

    public void setKo(String ko) {
        this.ko = ko;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public String getRu() {
        return ru;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public String getJa() {
        return ja;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getZh_tw() {
        return zh_tw;
    }

    public void setZh_tw(String zh_tw) {
        this.zh_tw = zh_tw;
    }
}
