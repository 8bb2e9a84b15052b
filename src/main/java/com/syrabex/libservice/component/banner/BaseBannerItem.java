/*
 * Inflates a banner layout and puts a centre-cropped picture behind its views. bindView loads a
 * BannerBean's image into the picture made by the latest createView, so each createView must come
 * before its bindView.
 */
package com.syrabex.libservice.component.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syrabex.libservice.server.entity.BannerBean;
import com.syrabex.libservice.utils.ImageLoader;

/**
 * A banner view made from a layout (getLayoutId): bindView shows the banner's picture behind the
 * layout's own views.
 */
public abstract class BaseBannerItem<T> implements BannerViewHolder<T> {

    private ImageView pictureView;

    public abstract int getLayoutId();

    @Override
    public View createView(Context context, int position, T data) {
        // The temporary frame only supplies layout params for the root; attachToRoot is false, so
        // the root has no parent.
        View root = LayoutInflater.from(context).inflate(getLayoutId(), new FrameLayout(context), false);
        // The picture is inserted at index 0, under the layout's children. A root that is not a
        // ViewGroup gets no picture, and bindView then loads nothing.
        if (root instanceof ViewGroup) {
            pictureView = new ImageView(context);
            pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((ViewGroup) root).addView(pictureView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return root;
    }

    @Override
    public void bindView(Context context, int position, T data) {
        if (pictureView != null && data instanceof BannerBean) {
            ImageLoader.loadImage(pictureView, ((BannerBean) data).getImageUrl());
        }
    }
}
