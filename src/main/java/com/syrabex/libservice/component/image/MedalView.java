/*
 * Shows a user's medal picture in one ImageView that fills this layout, loaded from a URL. An
 * empty or null URL hides the whole layout instead of clearing the picture.
 */
package com.syrabex.libservice.component.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrabex.libservice.utils.ImageLoader;

/**
 * A user's medal picture; hidden when the user has none.
 */
public class MedalView extends RelativeLayout {

    private final ImageView imageView;

    public MedalView(Context context) {
        this(context, null);
    }

    public MedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Visibility is set on every call, so a view hidden for an empty URL shows again on the next
     * non-empty one.
     */
    public void setMedalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageLoader.load(imageView, url);
    }
}
