package com.syrabex.applive.component.live.party;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libservice.utils.ImageLoader;

import java.util.List;

/**
 * 麦位送礼动画: one picture of the gift per receiving seat rises from the middle of the bottom
 * seat row (the stop line) to the centre of that seat, then fades out.
 */
public class PrivilegeGiftAnimView extends FrameLayout {

    private static final long FLY_DURATION = 800L;
    private static final long FADE_DURATION = 400L;

    private int yStopAnim;

    public PrivilegeGiftAnimView(Context context) {
        super(context);
    }

    public PrivilegeGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivilegeGiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The y (in this view) where every picture starts from.
     */
    public void setYStopAnim(int y) {
        this.yStopAnim = y;
    }

    /**
     * @param seatXy centre {x, y} of each receiving seat
     * @param url    the gift's seat animation picture
     */
    public void addGiftView(List<int[]> seatXy, String url) {
        int size = SizeUtils.dp2px(48f);
        for (int[] xy : seatXy) {
            ImageView giftView = new ImageView(getContext());
            ImageLoader.load(giftView, url);
            addView(giftView, new LayoutParams(size, size));
            giftView.setTranslationX(getWidth() / 2f - size / 2f);
            giftView.setTranslationY(yStopAnim - size / 2f);
            giftView.animate()
                    .translationX(xy[0] - size / 2f)
                    .translationY(xy[1] - size / 2f)
                    .setDuration(FLY_DURATION)
                    .withEndAction(() -> giftView.animate()
                            .alpha(0f)
                            .setDuration(FADE_DURATION)
                            .withEndAction(() -> removeView(giftView)));
        }
    }
}
