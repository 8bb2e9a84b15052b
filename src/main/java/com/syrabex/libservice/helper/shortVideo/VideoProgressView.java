package com.syrabex.libservice.helper.shortVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The play progress bar under a short video, in percent of the video (0 to 100).
 */
public class VideoProgressView extends ProgressBar {

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public VideoProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the progress from a percent with a fraction; the fraction is dropped.
     */
    public void setProgress(double percent) {
        setProgress((int) percent);
    }
}
