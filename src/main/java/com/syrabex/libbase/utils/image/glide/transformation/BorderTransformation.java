/*
 * Glide bitmap transformation that turns an image into a circle framed by a ring. The source is
 * center-cropped to a square as wide as the smaller requested side, painted as a disc through a
 * bitmap shader, then a stroked circle draws the ring around it. Width and color feed equals,
 * hashCode and the disk cache key, so each setting is cached apart.
 */
package com.syrabex.libbase.utils.image.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A circle of the image inside a ring, white and 2dp wide unless given.
 */
public class BorderTransformation extends BitmapTransformation {

    private static final String ID = "com.syrabex.libbase.utils.image.glide.transformation.BorderTransformation";

    private final int borderWidth;
    private final int borderColor;

    public BorderTransformation() {
        // dp2px turns 2dp into pixels for the screen's density.
        this(SizeUtils.dp2px(2), Color.WHITE);
    }

    /**
     * @param borderWidth the ring's width in px
     */
    public BorderTransformation(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(outWidth, outHeight);
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Cleared so the corners outside the circle stay transparent.
        result.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(result);
        float center = size / 2f;
        Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The disc stops where the ring's inner edge begins.
        canvas.drawCircle(center, center, center - borderWidth, imagePaint);
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        // A stroke is centered on its path, so this radius spans the ring from center -
        // borderWidth out to the edge: size 100, border 4 gives disc radius 46 and ring 46 to 50.
        canvas.drawCircle(center, center, center - borderWidth / 2f, borderPaint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransformation && ((BorderTransformation) o).borderWidth == borderWidth
                && ((BorderTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // E.g. width 5 with white (-1 as an int) hashes the text ID + "5,-1", the same text the
        // disk key uses.
        return (ID + borderWidth + "," + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + "," + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
