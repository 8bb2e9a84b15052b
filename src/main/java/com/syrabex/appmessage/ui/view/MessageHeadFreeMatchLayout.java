package com.syrabex.appmessage.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syrabex.appmessage.R;

/**
 * The strip on top of the message list that shows the user's free match cards of today.
 */
public class MessageHeadFreeMatchLayout extends LinearLayout {

    private final TextView numView;

    public MessageHeadFreeMatchLayout(Context context) {
        this(context, null);
    }

    public MessageHeadFreeMatchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        numView = new TextView(context);
        numView.setTextColor(0xFF333333);
        addView(numView);
    }

    public void setFreeCardNum(int num) {
        numView.setText(getContext().getString(R.string.message_free_match_cards, num));
    }
}
