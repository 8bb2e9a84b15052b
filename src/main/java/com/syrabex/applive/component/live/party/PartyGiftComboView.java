/*
 * Displays one gift combo badge and tracks its count and timer. setGiftBean fills it and sets the
 * starting count. comboStart fades and slides it in and arms the COMBO_DURATION timer. While
 * running, checkGift merges matching gifts, adding to the count and rearming the timer. When the
 * timer fires, the badge fades out and the listener hears onComboEnd; comboStop instead cancels
 * timer and animation and reports onComboStop. comboReset clears the state so the view can be
 * reused.
 */
package com.syrabex.applive.component.live.party;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syrabex.libservice.server.entity.PartyGiftBean;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.Locale;

/**
 * One running gift combo of the party room: the sender's avatar and name, the gift and "xN".
 * Gifts of the same sender, gift and room that arrive while it runs add to N; the combo ends
 * COMBO_DURATION ms after the last one.
 */
public class PartyGiftComboView extends LinearLayout {

    private static final long COMBO_DURATION = 3000L;

    private final ImageView imgAvatar;
    private final TextView tvName;
    private final ImageView imgGift;
    private final TextView tvCount;

    /**
     * Room this combo belongs to; 0 until setRoomId is called.
     */
    private long roomId;
    private PartyGiftBean giftBean;
    private int count;
    /**
     * True from comboStart until the timeout or comboStop; checkGift merges nothing while it is
     * false.
     */
    private boolean running;
    @Nullable
    private GiftComboAnimListener giftComboAnimListener;

    private final Runnable endRunnable = this::onComboTimeOut;

    public PartyGiftComboView(Context context) {
        this(context, null);
    }

    public PartyGiftComboView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(4);
        setPadding(pad, pad, dp(10), pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(dp(20));
        setBackground(background);

        imgAvatar = new ImageView(context);
        addView(imgAvatar, new LayoutParams(dp(32), dp(32)));
        tvName = new TextView(context);
        tvName.setTextColor(Color.WHITE);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvName.setMaxLines(2);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.setMarginStart(dp(6));
        addView(tvName, nameParams);
        imgGift = new ImageView(context);
        LayoutParams giftParams = new LayoutParams(dp(32), dp(32));
        giftParams.setMarginStart(dp(6));
        addView(imgGift, giftParams);
        tvCount = new TextView(context);
        tvCount.setTextColor(0xFFFFD54F);
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.setMarginStart(dp(4));
        addView(tvCount, countParams);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Back to an empty combo: no gift, count 0, not running.
     */
    public void comboReset() {
        removeCallbacks(endRunnable);
        giftBean = null;
        count = 0;
        running = false;
        setAlpha(1f);
        setTranslationX(0f);
    }

    public void setGiftBean(PartyGiftBean bean) {
        giftBean = bean;
        // Each gift counts at least once: an amount of 0 or less gives 1, an amount of 5 gives 5.
        count = bean == null ? 0 : Math.max(bean.getAmount(), 1);
        if (bean == null) {
            return;
        }
        ImageLoader.loadAvatar(imgAvatar, bean.getHeadUrl(), bean.getSex());
        ImageLoader.loadImage(imgGift, bean.getGiftPic());
        String name = bean.getNickname() == null ? "" : bean.getNickname();
        String gift = bean.getGiftName() == null ? "" : bean.getGiftName();
        // Name and gift name go on two lines, or the name alone when the gift name is empty.
        tvName.setText(gift.isEmpty() ? name : name + "\n" + gift);
        showCount();
    }

    /**
     * Takes the gift into this combo when it runs and the gift is the same sender's same gift in
     * the same room: the count grows and the end is put off. Returns whether it was taken.
     */
    public boolean checkGift(PartyGiftBean bean) {
        if (!running || giftBean == null || bean == null) {
            return false;
        }
        // The party id is compared only when it is non-null, e.g. a gift whose party id is null
        // joins a matching combo of any room.
        if (bean.getUserId() != giftBean.getUserId() || bean.getGiftId() != giftBean.getGiftId()
                || (bean.getPartyId() != null && bean.getPartyId() != roomId)) {
            return false;
        }
        // E.g. count 3 and an incoming amount 0 gives 4, shown as x4.
        count += Math.max(bean.getAmount(), 1);
        showCount();
        // Removing first keeps a single timeout pending, so the combo ends COMBO_DURATION after
        // the latest merged gift.
        removeCallbacks(endRunnable);
        postDelayed(endRunnable, COMBO_DURATION);
        return true;
    }

    public void comboStart() {
        running = true;
        setAlpha(0f);
        // Starts one width to the left; before layout getWidth() is 0, so only the fade is seen.
        setTranslationX(-getWidth());
        animate().alpha(1f).translationX(0f).setDuration(300).start();
        removeCallbacks(endRunnable);
        postDelayed(endRunnable, COMBO_DURATION);
    }

    /**
     * Stops the combo before its time; the listener hears onComboStop.
     */
    public void comboStop() {
        removeCallbacks(endRunnable);
        // Cancelling the view's animator also stops a fade-out already under way, whose end action
        // then does not run, so onComboEnd is not reported after a stop.
        animate().cancel();
        running = false;
        if (giftComboAnimListener != null) {
            giftComboAnimListener.onComboStop();
        }
    }

    public void setGiftComboAnimListener(@Nullable GiftComboAnimListener listener) {
        this.giftComboAnimListener = listener;
    }

    private void onComboTimeOut() {
        running = false;
        // running is cleared at once, before the 300 ms fade, so a gift arriving during the fade
        // is not merged.
        animate().alpha(0f).setDuration(300).withEndAction(() -> {
            if (giftComboAnimListener != null) {
                giftComboAnimListener.onComboEnd();
            }
        }).start();
    }

    private void showCount() {
        // Locale.ENGLISH keeps ASCII digits, e.g. count 12 shows as x12.
        tvCount.setText(String.format(Locale.ENGLISH, "x%d", count));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps a pending timeout from firing after the view has left the window.
        removeCallbacks(endRunnable);
    }

    private int dp(int value) {
        // Converts dp to whole pixels by truncation, e.g. dp(10) is 27 at density 2.75.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
