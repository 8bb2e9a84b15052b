/*
 * Glide bitmap transformation that blurs cheaply: the source is drawn scaled down by the sampling
 * factor, then blurred with a box filter in one pass along rows and one along columns. The result
 * keeps that reduced size, not outWidth by outHeight. Radius and sampling feed equals, hashCode
 * and the disk cache key, so equal settings share cached results.
 */
package com.syrabex.libbase.utils.image.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs the image: scaled down by the sampling, then a box blur of the radius.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.syrabex.libbase.utils.image.glide.transformation.BlurTransformation";

    private final int radius;
    private final int sampling;

    /**
     * Both raised to at least 1: sampling 0 would divide by zero below, and radius 0 would average
     * each pixel with itself only.
     */
    public BlurTransformation(int radius, int sampling) {
        this.radius = Math.max(radius, 1);
        this.sampling = Math.max(sampling, 1);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // E.g. a 1080 x 720 source with sampling 4 gives 270 x 180; the floor of 1 keeps a tiny
        // source from giving a zero-sized bitmap.
        int width = Math.max(toTransform.getWidth() / sampling, 1);
        int height = Math.max(toTransform.getHeight() / sampling, 1);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets the whole source be drawn at 0,0 into the smaller bitmap; the
        // filter flag smooths the down-scale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // A window wider than the line adds nothing more, so the radius is capped at the longer
        // side.
        int r = Math.min(radius, Math.max(width, height));
        // Rows then columns act as one square (2r+1) by (2r+1) box average.
        boxBlur(pixels, width, height, r, true);
        boxBlur(pixels, width, height, r, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pass of a box blur along rows (horizontal) or columns.
     */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Each line is copied out first so averages read the pass's input, not pixels this pass
        // has already rewritten.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                // The window is clipped at the line's ends and count divides by the pixels
                // actually summed: r 2 at i 0 averages indices 0 to 2, count 3.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = line[k];
                    // Unsigned shift, because an opaque alpha makes the int negative and a signed
                    // shift would carry sign bits in.
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    count++;
                }
                int value = ((a / count) << 24) | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
                pixels[horizontal ? l * width + i : i * width + l] = value;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // E.g. radius 25 and sampling 4 add 25000 + 40 to the hash of ID.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key text such as ID(radius=25, sampling=4), so disk-cached output differs per setting.
        messageDigest.update((ID + "(radius=" + radius + ", sampling=" + sampling + ")").getBytes(StandardCharsets.UTF_8));
    }
}
