/*
 * Wraps a list of recharge items, storing and returning the same list reference; it is null until
 * set.
 */
package com.syrabex.libservice.server.entity;

import java.util.List;

public class RechargePriceBean {

    private List<RechargeItemBean> rechargePriceList;

    public List<RechargeItemBean> getRechargePriceList() {
        return rechargePriceList;
    }

    public void setRechargePriceList(List<RechargeItemBean> rechargePriceList) {
        this.rechargePriceList = rechargePriceList;
    }
}
