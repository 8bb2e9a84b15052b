package com.syrabex.libservice.component.live;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The place of a user's live (video) picture on the user's home page and in a chat: the user's
 * cover, over which the user's video plays as a live card's does.
 */
public class LiveView extends LiveItemView {

    public LiveView(Context context) {
        this(context, null);
    }

    public LiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the user's live cover and plays the user's video over it.
     */
    public void setData(long userId, String coverUrl, String playUrl) {
        setCoverUrl(coverUrl);
        playVideo(playUrl);
    }
}
