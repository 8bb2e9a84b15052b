/*
 * Lists video-call price levels as plain price text and starts the selection on the level matching
 * the user's current price.
 */
package com.syrabex.libservice.component.dialog.selctor;

import android.content.Context;

import com.syrabex.libservice.server.entity.CallChargeConfigBean;

import java.util.List;

/**
 * The video-call price levels; the one at the user's current price starts chosen.
 */
public class CallChargeSelectorAdapter extends SelectorAdapter<CallChargeConfigBean> {

    public CallChargeSelectorAdapter(Context context) {
        super(context);
    }

    /**
     * Takes the first level whose price equals currentPrice: prices 10, 20, 30 with current 20
     * select position 1; no match selects -1 (none).
     */
    public void setPriceData(List<CallChargeConfigBean> levels, int currentPrice) {
        setNewData(levels);
        int selected = -1;
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).getPrice() == currentPrice) {
                selected = i;
                break;
            }
        }
        setSelectedPosition(selected);
    }

    @Override
    protected String getText(CallChargeConfigBean item) {
        return String.valueOf(item.getPrice());
    }
}
