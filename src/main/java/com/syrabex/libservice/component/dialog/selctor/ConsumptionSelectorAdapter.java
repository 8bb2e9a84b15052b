package com.syrabex.libservice.component.dialog.selctor;

import android.content.Context;

import com.syrabex.libservice.server.entity.ConsumptionBean;

/**
 * The kinds of consumption to filter a coin record by.
 */
public class ConsumptionSelectorAdapter extends SelectorAdapter<ConsumptionBean> {

    public ConsumptionSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(ConsumptionBean item) {
        return item.getName();
    }
}
