/*
 * Wraps Glide requests behind static helpers keyed on an ImageView and a model. Many methods are
 * pure aliases that forward to load, loadImage or loadRoundImage, so they behave the same. The
 * behaviours that differ are plain loads, a placeholder that is also used on error, center crop,
 * circular avatars with a placeholder chosen by sex, rounded corners with the radius converted
 * from dp, and a border transformation. loadRes and loadResource bypass Glide entirely.
 */
package com.syrabex.libservice.utils;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syrabex.libbase.utils.image.glide.transformation.BorderTransformation;
import com.syrabex.libservice.R;

/**
 * Loads pictures (urls, local paths or resources) into image views with Glide. Radii are in dp.
 * Avatars are round, with the placeholder of the given sex (1 female, else male).
 */
public class ImageLoader {

    public static void load(ImageView view, Object model) {
        // Glide.with(view) ties the request to the view's lifecycle; no placeholder or error image
        // is set.
        Glide.with(view).load(model).into(view);
    }

    public static void loadImage(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadImage(ImageView view, Object model, int placeholder) {
        // The same drawable serves as the placeholder while loading and as the image on failure.
        Glide.with(view).load(model).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImageWithPlaceholder(ImageView view, Object model, int placeholder) {
        loadImage(view, model, placeholder);
    }

    public static void loadUrl(ImageView view, String url, int placeholder) {
        loadImage(view, url, placeholder);
    }

    public static void loadIcon(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadPhoto(ImageView view, Object model) {
        // centerCrop scales the image to fill the view and crops whatever overflows.
        Glide.with(view).load(model).centerCrop().into(view);
    }

    public static void loadPic(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadPrizeImage(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadRes(ImageView view, int res) {
        // Set directly on the view without Glide, so no caching, placeholder or transformation
        // applies.
        view.setImageResource(res);
    }

    public static void loadResource(ImageView view, int res) {
        view.setImageResource(res);
    }

    public static void loadAvatar(ImageView view, String url) {
        // Sex 2 selects the male placeholder, as any value other than 1 would.
        loadAvatar(view, url, 2);
    }

    public static void loadAvatar(ImageView view, String url, int sex) {
        // Only 1 picks the female placeholder; 0, 2 or any other value falls back to male.
        int placeholder = sex == 1 ? R.drawable.ic_placeholder_avatar_female : R.drawable.ic_placeholder_avatar_male;
        Glide.with(view).load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(placeholder)
                .error(placeholder)
                .into(view);
    }

    public static void loadRoundImage(ImageView view, Object model, int radiusDp) {
        // The image is center-cropped first so the corners cut the cropped frame. The radius is
        // converted from dp to px and kept at 1 px or more, since Glide's RoundedCorners accepts
        // only a positive radius; for example, 0 dp becomes 1 px.
        Glide.with(view).load(model)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, SizeUtils.dp2px(radiusDp))))
                .into(view);
    }

    public static void loadRounded(ImageView view, Object model, int radiusDp) {
        // Alias of loadRoundImage with the same arguments.
        loadRoundImage(view, model, radiusDp);
    }

    public static void loadRoundedImage(ImageView view, Object model, int radiusDp) {
        loadRoundImage(view, model, radiusDp);
    }

    public static void loadLocalRoundImage(ImageView view, String path, int radiusDp) {
        loadRoundImage(view, path, radiusDp);
    }

    /**
     * A round picture with a border of the given width (dp) and colour; the placeholder shows until it loads.
     */
    public static void loadWithBorder(ImageView view, String url, int borderDp, int borderColor, int placeholder) {
        // The border width is converted from dp to px before BorderTransformation receives it, and
        // the placeholder is also shown on error.
        Glide.with(view).load(url)
                .transform(new BorderTransformation(SizeUtils.dp2px(borderDp), borderColor))
                .placeholder(placeholder)
                .error(placeholder)
                .into(view);
    }
}
