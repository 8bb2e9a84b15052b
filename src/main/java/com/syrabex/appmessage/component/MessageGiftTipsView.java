/*
 * Builds a horizontal row in code: a 24dp gift icon followed by a send label. A click on the label
 * goes to a GiftSendListener together with the gift and the tip's cache key. The caller sets the
 * gift, the key and the sent state. The view does not hide the label itself after a click, so
 * setAlreadySend(true) has to be called once the send is done.
 */
package com.syrabex.appmessage.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.appmessage.R;
import com.syrabex.libbase.utils.image.glide.GlideApp;
import com.syrabex.libservice.manager.database.entity.GiftBean;
import com.syrabex.libservice.utils.UrlUtils;

/**
 * A "send this gift" tip under a message: the gift and a send button, which is gone once the
 * gift has been sent for this tip (its cache key).
 */
public class MessageGiftTipsView extends LinearLayout {

    private final ImageView giftImage;
    private final TextView sendView;
    /**
     * Passed back unchanged with each click; it stays null if setCacheKey is never called.
     */
    private String cacheKey;
    private GiftBean giftBean;
    private GiftSendListener listener;

    public MessageGiftTipsView(Context context) {
        this(context, null);
    }

    public MessageGiftTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        giftImage = new ImageView(context);
        int size = SizeUtils.dp2px(24);
        addView(giftImage, new LayoutParams(size, size));
        sendView = new TextView(context);
        sendView.setText(R.string.message_gift_tips_send);
        addView(sendView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Clicks before both a listener and a gift are set do nothing.
        sendView.setOnClickListener(v -> {
            if (listener != null && giftBean != null) {
                listener.onSendGift(giftBean, cacheKey);
            }
        });
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setAlreadySend(boolean alreadySend) {
        // GONE rather than INVISIBLE, so the row shrinks to the icon alone.
        sendView.setVisibility(alreadySend ? GONE : VISIBLE);
    }

    public void setGiftBean(GiftBean giftBean) {
        this.giftBean = giftBean;
        // giftBean must not be null, since its picture path is read at once. The path goes through
        // UrlUtils.formatUploadPath before Glide loads it into the icon.
        GlideApp.with(getContext()).load(UrlUtils.formatUploadPath(giftBean.getPic())).into(giftImage);
    }

    public void setOnSendGiftListener(GiftSendListener listener) {
        this.listener = listener;
    }

    public interface GiftSendListener {
        /**
         * @param tag the tip's cache key, kept as sent once the gift is sent
         */
        void onSendGift(GiftBean gift, String tag);
    }
}
