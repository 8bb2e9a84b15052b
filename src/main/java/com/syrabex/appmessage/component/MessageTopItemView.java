package com.syrabex.appmessage.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syrabex.appmessage.R;
import com.syrabex.libbase.utils.text.DateUtils;
import com.syrabex.libservice.manager.database.entity.im.SessionMessage;
import com.syrabex.libservice.manager.message.im.MessageFlags;
import com.syrabex.libservice.server.result.ServerInfoBean;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.Date;

/**
 * One entry on top of the message list (system messages, the official channel, strangers): an
 * icon, a title, the last message with its time and the unread count.
 */
public class MessageTopItemView extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView timeView;
    private final TextView countView;

    public MessageTopItemView(Context context) {
        this(context, null);
    }

    public MessageTopItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(iconView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        contentView = new TextView(context);
        contentView.setTextColor(0xFF999999);
        contentView.setSingleLine(true);
        texts.addView(titleView);
        texts.addView(contentView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        timeView = new TextView(context);
        timeView.setTextColor(0xFF999999);
        addView(timeView);
        countView = new TextView(context);
        countView.setTextColor(0xFFFFFFFF);
        countView.setBackgroundColor(0xFFE53935);
        countView.setVisibility(GONE);
        addView(countView);
    }

    /**
     * The icon and title of the entry; showCount tells whether an unread count is kept for it.
     */
    public void setData(int iconRes, int titleRes, boolean showCount) {
        iconView.setImageResource(iconRes);
        titleView.setText(titleRes);
        if (!showCount) {
            countView.setVisibility(GONE);
        }
    }

    public void updateSystemMessage(SessionMessage message) {
        showMessage(message);
    }

    public void updateOfficialMessage(SessionMessage message) {
        showMessage(message);
    }

    public void updateStrangerMessage(SessionMessage message) {
        setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(message.getHeadUrl())) {
            ImageLoader.loadImage(iconView, message.getHeadUrl());
        } else {
            iconView.setImageResource(R.drawable.message_icon_stranger);
        }
        titleView.setText(R.string.message_stranger_message);
        showMessage(message);
    }

    /**
     * The official channel as the server describes it: its picture and title.
     */
    public void setServerData(ServerInfoBean serverInfo) {
        if (serverInfo == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageLoader.loadImage(iconView, serverInfo.getMsgShowPic());
        titleView.setText(TextUtils.isEmpty(serverInfo.getMsgTitle())
                ? getContext().getString(R.string.message_official_information) : serverInfo.getMsgTitle());
    }

    public void setUnReadCount(long count) {
        countView.setVisibility(count > 0 ? VISIBLE : GONE);
        countView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private void showMessage(SessionMessage message) {
        if (message == null) {
            return;
        }
        contentView.setText(MessageFlags.buildContentText(message, getContext()));
        timeView.setText(message.getTimestamp() == 0 ? "" : DateUtils.periodSessionTime(new Date(message.getTimestamp()), getContext()));
        setUnReadCount(message.getNewCount());
    }
}
