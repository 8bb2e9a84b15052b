package com.syrabex.applive.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrabex.applive.R;
import com.syrabex.libbase.utils.image.ImageUtil;

/**
 * The pay mask of a call: covers a video with the user's avatar and a note until the call is
 * paid for (hide).
 */
public class PayMaskView extends FrameLayout {

    private final ImageView avatarView;
    private final TextView tipView;

    public PayMaskView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.live_call_mask_bg));
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        avatarView = new ImageView(context);
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        content.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        tipView = new TextView(context);
        tipView.setTextColor(0xFFFFFFFF);
        tipView.setGravity(Gravity.CENTER);
        content.addView(tipView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /**
     * @param headUrl the avatar of the user whose video it covers
     * @param isSelf  whether it covers this user's own video
     */
    public void show(String headUrl, boolean isSelf) {
        ImageUtil.load(avatarView, headUrl);
        tipView.setText(isSelf ? R.string.live_call_pay_mask_self : R.string.live_call_pay_mask_other);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
