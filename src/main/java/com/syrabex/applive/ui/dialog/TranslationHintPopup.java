/*
 * Builds a wrap-sized popup holding a single white text view with 10 dp padding on an 80% opaque
 * black background. Being focusable and outside-touchable, it closes on a touch outside it, and a
 * tap on the text closes it as well.
 */
package com.syrabex.applive.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.applive.R;

/**
 * The hint beside the room's translation button telling what it does; a tap outside closes it.
 */
public class TranslationHintPopup extends PopupWindow {

    public TranslationHintPopup(Context context) {
        super(context);
        TextView hintView = new TextView(context);
        int padding = SizeUtils.dp2px(10f);
        hintView.setPadding(padding, padding, padding, padding);
        hintView.setTextColor(Color.WHITE);
        hintView.setText(R.string.live_translation_hint);
        setContentView(hintView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        setOutsideTouchable(true);
        setFocusable(true);
        hintView.setOnClickListener(v -> dismiss());
    }
}
