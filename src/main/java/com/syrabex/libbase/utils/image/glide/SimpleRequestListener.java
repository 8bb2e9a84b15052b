/*
 * Request listener to subclass for just the callback needed. Both defaults return false, which
 * tells Glide the event was not handled, so Glide still puts the image or error drawable on the
 * target itself.
 */
package com.syrabex.libbase.utils.image.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Request listener that leaves the result to Glide until overridden.
 */
public class SimpleRequestListener<R> implements RequestListener<R> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<R> target,
                                boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(@Nullable R resource, @Nullable Object model, @Nullable Target<R> target,
                                   @Nullable DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
