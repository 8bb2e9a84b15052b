/*
 * Builds the paging, language and banner-type parameters for a banner list request.
 */
package com.syrabex.libservice.server.request;

import com.syrabex.libbase.utils.LanguageUtil;
import com.syrabex.libservice.server.intefaces.IReq;

/**
 * 主页或充值页接口请求体
 */
public class BannerRequest implements IReq {

    // 获取主页轮播图
    public static final int TYPE_DEFAULT = 1;
    // 获取充值页轮播图
    public static final int TYPE_RECHARGE = 2;
    // 主播页面banner
    public static final int TYPE_LIVE_LIST = 6;

    /**
     * 语言
     */
    private String language;
    /**
     * 页面size
     */
    private int pageSize;
    /**
     * 页码
     */
    private int pageNumber;

    /**
     * Defaults to the first page with one item and the device's current language; bannerType stays
     * null.
     */
    public BannerRequest() {
        pageSize = 1;
        pageNumber = 1;
        language = LanguageUtil.getCurrentLanguage();
    }

    /**
     * Does not chain to the no-argument constructor, so language is left null and pageSize and
     * pageNumber are 0; e.g. new BannerRequest(TYPE_RECHARGE) holds type 2 with page 0 and size 0
     * until the setters change them.
     */
    public BannerRequest(int type) {
        this.bannerType = type;
    }

    private Integer bannerType;

    public String getLanguage() {
        return language;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
