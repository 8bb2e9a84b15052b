package com.syrabex.libservice.manager.database.entity;

import java.util.List;

/**
 * One tab of the gift catalogue: its type and gifts.
 */
public class AllGiftBean {

    private Integer type;
    private List<GiftBean> list;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<GiftBean> getList() {
        return list;
    }

    public void setList(List<GiftBean> list) {
        this.list = list;
    }

}
