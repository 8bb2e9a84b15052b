package com.syrabex.libservice.component.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The photo row at the top of a user's home page.
 */
public class BannerPhotoView extends PartyBannerView<Object> {

    public BannerPhotoView(Context context) {
        this(context, null);
    }

    public BannerPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
