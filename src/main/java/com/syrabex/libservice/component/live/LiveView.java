package com.syrabex.libservice.component.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syrabex.libservice.utils.ImageLoader;

/**
 * The place of a user's live (video) picture on the user's home page.
 */
public class LiveView extends FrameLayout {

    public LiveView(Context context) {
        this(context, null);
    }

    public LiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private long mUserId;
    private String mPlayUrl;

    /**
     * Shows the user's live cover; the stream url is kept for the player.
     */
    public void setData(long userId, String coverUrl, String playUrl) {
        mUserId = userId;
        mPlayUrl = playUrl;
        ImageView cover;
        if (getChildCount() > 0 && getChildAt(0) instanceof ImageView) {
            cover = (ImageView) getChildAt(0);
        } else {
            cover = new ImageView(getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(cover, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        ImageLoader.loadImage(cover, coverUrl);
    }
}
