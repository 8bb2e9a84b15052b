/*
 * Sets a background colour and a status label from an integer state code sent by the server. Codes
 * 1 to 3 each get their own label.
 */
package com.syrabex.libservice.component.live;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syrabex.libservice.R;

/**
 * A user's state as the server sends it: 1 live (red), 2 online (green), 3 busy in a call
 * (orange), else offline (grey).
 */
public class LiveStateView extends AppCompatTextView {

    public LiveStateView(Context context) {
        this(context, null);
    }

    public LiveStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        switch (state) {
            case 1:
                setBackgroundColor(0xFFE53935);
                setText(R.string.live_state_live);
                break;
            case 2:
                setBackgroundColor(0xFF4CAF50);
                setText(R.string.live_state_online);
                break;
            case 3:
                setBackgroundColor(0xFFFF9800);
                setText(R.string.live_state_busy);
                break;
            // Any other code, including 0 and negatives, gets the grey background and no text, so
            // an offline user shows no label.
            default:
                setBackgroundColor(0xFF9E9E9E);
                setText(null);
                break;
        }
    }
}
