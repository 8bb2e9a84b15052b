/*
 * Draws a rounded-rectangle ring, ringWidth pixels thick, painted with a horizontal gradient that
 * spans the bounds. The shader is rebuilt whenever the colours or bounds change. draw builds an
 * even-odd path from the outer and inner rounded rectangles, so only the band between them is
 * filled.
 */
package com.syrabex.libbase.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A rounded ring of the given width, filled with a left-to-right gradient.
 */
public class GradientBackgroundDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int ringWidth;
    private int[] colors;
    private int radius;

    public GradientBackgroundDrawable(int ringWidth) {
        this.ringWidth = ringWidth;
    }

    public void setGradientColors(int[] colors) {
        this.colors = colors;
        // Until the bounds are set, building the shader waits for onBoundsChange.
        updateShader(getBounds());
        invalidateSelf();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateShader(bounds);
    }

    private void updateShader(Rect bounds) {
        // LinearGradient needs at least two colours. With fewer colours or empty bounds, the paint
        // keeps the shader it had before.
        if (colors != null && colors.length >= 2 && !bounds.isEmpty()) {
            // Null positions spread the colours evenly from the left edge to the right edge.
            paint.setShader(new LinearGradient(bounds.left, 0, bounds.right, 0, colors, null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        RectF outer = new RectF(bounds);
        RectF inner = new RectF(outer.left + ringWidth, outer.top + ringWidth,
                outer.right - ringWidth, outer.bottom - ringWidth);
        path.reset();
        // Even-odd filling leaves the area inside both shapes unpainted, which makes the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRoundRect(outer, radius, radius, Path.Direction.CW);
        // Keeps the inner corners concentric: radius 20 with a ring of 4 gives 16, and a ring
        // wider than the radius gives square inner corners.
        float innerRadius = Math.max(0, radius - ringWidth);
        path.addRoundRect(inner, innerRadius, innerRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the hole and the anti-aliased edges let whatever lies behind show
        // through.
        return PixelFormat.TRANSLUCENT;
    }
}
