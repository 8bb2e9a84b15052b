package com.syrabex.libservice.manager.message.im.entity;

import com.syrabex.libservice.server.entity.CallChargeConfigBean;

import java.util.List;

/**
 * The call-price change notice (the IM notice's ext): the new video call prices.
 */
public class ModifyCallPriceBean {

    private List<CallChargeConfigBean> videoPrice;

    public List<CallChargeConfigBean> getVideoPrice() {
        return videoPrice;
    }
}
