package com.syrabex.libbase.utils.image.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.syrabex.libbase.utils.image.glide.transformation.BlurTransformation;

/**
 * Glide request with the app's options: round, blur, blurRound and disallowHardwareTransition.
 * Like every Glide option, these change the request itself and return it.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Center-cropped with rounded corners of the radius (px).
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> round(int radius) {
        return (GlideRequest<TranscodeType>) transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
    }

    /**
     * Center-cropped with each corner rounded by its own radius (px).
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> round(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        return (GlideRequest<TranscodeType>) transform(new CenterCrop(),
                new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft));
    }

    /**
     * Blurred with the radius, after scaling down by the sampling.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> blur(int radius, int sampling) {
        return (GlideRequest<TranscodeType>) transform(new BlurTransformation(radius, sampling));
    }

    /**
     * Center-cropped, blurred with the radius and with each corner rounded by its own radius (px).
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> blurRound(int blurRadius, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        return (GlideRequest<TranscodeType>) transform(new CenterCrop(), new BlurTransformation(blurRadius, 1),
                new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft));
    }

    /**
     * No hardware bitmaps, so the image can be drawn in transitions.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareTransition() {
        return (GlideRequest<TranscodeType>) disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }
}
