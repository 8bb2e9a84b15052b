package com.syrabex.libservice.component.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrabex.libservice.utils.ImageLoader;

/**
 * A user's medal picture; hidden when the user has none.
 */
public class MedalView extends AppCompatImageView {

    public MedalView(Context context) {
        this(context, null);
    }

    public MedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMedalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageLoader.load(this, url);
    }
}
