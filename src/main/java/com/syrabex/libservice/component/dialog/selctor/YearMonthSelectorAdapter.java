package com.syrabex.libservice.component.dialog.selctor;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Months (each given by a time in it) shown as year and month.
 */
public class YearMonthSelectorAdapter extends SelectorAdapter<Long> {

    public YearMonthSelectorAdapter(Context context) {
        super(context);
    }

    public void setYearMonths(List<Long> yearMonths) {
        setNewData(yearMonths);
    }

    @Override
    protected String getText(Long item) {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(item));
    }
}
