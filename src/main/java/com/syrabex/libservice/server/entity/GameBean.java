/*
 * Carries one game's display and launch data in mutable fields with a getter and setter each.
 * Nothing validates or derives a value, so callers read back exactly what was last set; unset ints
 * read 0, while unset strings and the banner list read null.
 */
package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * A game offered in rooms and on the user's page.
 */
public class GameBean {

    private int id;
    private String name;
    private int label;
    private String thumbnail;
    private String url;
    private String slogan;
    private int users;
    private String address;
    /**
     * Also a bare int with no constants defined here, so how address is opened for each value is
     * up to the caller.
     */
    private int addressType;
    /**
     * Stored beside address, with no rule here choosing between the two.
     */
    private String halfScreenAddress;
    /**
     * The setter keeps the caller's list itself, not a copy, so later edits to that list show
     * through getBannerBeans.
     */
    private List<BannerBean> bannerBeans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getUsers() {
        return users;
    }

    public void setUsers(int users) {
        this.users = users;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getHalfScreenAddress() {
        return halfScreenAddress;
    }

    public void setHalfScreenAddress(String halfScreenAddress) {
        this.halfScreenAddress = halfScreenAddress;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

}
