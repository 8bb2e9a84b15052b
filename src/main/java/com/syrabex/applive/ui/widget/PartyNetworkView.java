package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 派对房 网络状态条: shows the message while the connection is lost; an empty message hides it.
 */
public class PartyNetworkView extends AppCompatTextView {

    public PartyNetworkView(Context context) {
        super(context);
    }

    public PartyNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartyNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentMessage(String message) {
        setText(message);
        setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }
}
