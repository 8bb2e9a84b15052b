/*
 * Builds a horizontal row of two padded text buttons, camera and album, that forward taps to the
 * photo-select listener.
 */
package com.syrabex.libservice.component.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libservice.R;

import chatedit.OnPhotoSelectListener;

/**
 * The picture panel of the chat input: camera and album.
 */
public class ChatImageView extends LinearLayout {

    private OnPhotoSelectListener mListener;

    public ChatImageView(Context context) {
        this(context, null);
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The listener is read at tap time, so it may be set after construction; taps before then
        // do nothing.
        addButton(R.string.service_chat_camera, () -> {
            if (mListener != null) {
                mListener.onCamera();
            }
        });
        addButton(R.string.service_chat_album, () -> {
            if (mListener != null) {
                mListener.onAlbum();
            }
        });
    }

    /**
     * Each button is a padded TextView appended in call order, so camera comes before album.
     */
    private void addButton(int textRes, Runnable action) {
        TextView button = new TextView(getContext());
        button.setText(textRes);
        int padding = SizeUtils.dp2px(16f);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> action.run());
        addView(button);
    }

    public void setOnPhotoSelectListener(OnPhotoSelectListener listener) {
        mListener = listener;
    }
}
