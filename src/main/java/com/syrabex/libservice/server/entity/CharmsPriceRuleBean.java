package com.syrabex.libservice.server.entity;

import java.util.List;

/**
 * Call price levels by charm.
 */
public class CharmsPriceRuleBean {

    private List<CallChargeConfigBean> CALL_VOICE;
    private List<CallChargeConfigBean> CALL_VIDEO;

    public List<CallChargeConfigBean> getCALL_VOICE() {
        return CALL_VOICE;
    }

    public void setCALL_VOICE(List<CallChargeConfigBean> CALL_VOICE) {
        this.CALL_VOICE = CALL_VOICE;
    }

    public List<CallChargeConfigBean> getCALL_VIDEO() {
        return CALL_VIDEO;
    }

    public void setCALL_VIDEO(List<CallChargeConfigBean> CALL_VIDEO) {
        this.CALL_VIDEO = CALL_VIDEO;
    }

    /**
     * The price of the level of a call type (1 voice, 2 video) that a user's price stands at; 0
     * when the rule has no level at that price.
     */
    public int getPrice(int callType, int price) {
        List<CallChargeConfigBean> levels = callType == 1 ? CALL_VOICE : CALL_VIDEO;
        if (levels != null) {
            for (CallChargeConfigBean bean : levels) {
                if (bean.getPrice() == price) {
                    return bean.getPrice();
                }
            }
        }
        return 0;
    }
}
