/*
 * An image view that loads a URL with Glide through loadWithTransparent. One transparent drawable
 * is used both while loading and when loading fails, so nothing but the picture itself is ever
 * drawn.
 */
package com.syrabex.appuser.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * The picture of a prop, drawn over a transparent placeholder.
 */
public class GoodsImageView extends AppCompatImageView {

    public GoodsImageView(Context context) {
        this(context, null);
    }

    public GoodsImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadWithTransparent(String url) {
        // A single transparent drawable fills both the placeholder and the error slot. A failed or
        // unreachable URL leaves the view blank.
        ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
        Glide.with(this).load(url).placeholder(transparent).error(transparent).into(this);
    }
}
