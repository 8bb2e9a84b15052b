/*
 * Lays out a calling-code label and a phone EditText side by side. The view stores only a country
 * code: setAreaCode normalises its input to that code through AreaCodeManager, and the label and
 * getAreaCode derive the calling code from it each time. Inside a BaseActivity, tapping the label
 * routes to the area-code picker with REQUEST_AREA_CODE. The activity's result listener then
 * passes the returned "areaCode" extra back into setAreaCode.
 */
package com.syrabex.libservice.component.input;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libservice.R;
import com.syrabex.libservice.manager.app.AreaCodeManager;

/**
 * A phone number field with its country's calling code in front ("+1"). It holds the country
 * ("us"); getAreaCode gives its calling code ("1"). A tap on the code opens the area-code picker.
 */
public class PhoneInputView extends LinearLayout {

    /**
     * The result listener matches this value to tell the picker's reply apart from the activity's
     * other results.
     */
    private static final int REQUEST_AREA_CODE = 3001;

    private final TextView areaCodeView;
    private final EditText editText;
    private String countryCode;

    public PhoneInputView(Context context) {
        this(context, null);
    }

    public PhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        areaCodeView = new TextView(context);
        areaCodeView.setPadding(0, 0, SizeUtils.dp2px(8f), 0);
        addView(areaCodeView);
        // Outside a BaseActivity the label has no tap action, so the code can only be set through
        // setAreaCode.
        if (context instanceof BaseActivity) {
            BaseActivity<?> activity = (BaseActivity<?>) context;
            areaCodeView.setOnClickListener(v -> ARouter.getInstance().build("/service/areaCode")
                    .navigation(activity, REQUEST_AREA_CODE));
            activity.getResultListeners().add((requestCode, resultCode, data) -> {
                if (requestCode == REQUEST_AREA_CODE && resultCode == Activity.RESULT_OK && data != null) {
                    setAreaCode(data.getStringExtra("areaCode"));
                }
            });
        }
        editText = new EditText(context);
        editText.setHint(R.string.service_phone_hint);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        // Zero width with weight 1 lets the number field take all the width the label leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * The country of the number, or its calling code.
     */
    public void setAreaCode(String country) {
        countryCode = AreaCodeManager.getInstance().toCountryCode(country);
        String areaCode = getAreaCode();
        // A country with no known calling code gives an empty label rather than a lone "+".
        areaCodeView.setText(areaCode == null ? "" : "+" + areaCode);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getAreaCode() {
        return AreaCodeManager.getInstance().toAreaCode(countryCode);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The number as typed, without spaces.
     */
    public String getContent() {
        // For example, "555 123 4567" becomes "5551234567"; trim then strips any other leading or
        // trailing whitespace.
        return editText.getText().toString().replace(" ", "").trim();
    }
}
