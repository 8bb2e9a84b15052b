/*
 * Draws a fixed-size drawable inline without changing the line height. getSize copies the paint's
 * font metrics and reports the drawable's right bound as its width, and draw positions the
 * drawable between the line's top and bottom. Both go through resolveDrawable, which reuses the
 * weakly held drawable while it is still reachable.
 */
package com.syrabex.applive.component.live.party

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

// Image span that caches its drawable weakly and centers it vertically in the line
class WeakDrawableSpan(drawable: Drawable) : ImageSpan(drawable) {
    private var drawableRef: WeakReference<Drawable>? = null

    /**
     * When the weak reference is unset or cleared, falls back to ImageSpan's drawable and caches
     * it again.
     */
    private fun resolveDrawable(): Drawable {
        drawableRef?.get()?.let {
            return it
        }
        val d = drawable
        drawableRef = WeakReference(d)
        return d
    }

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int,
        paint: Paint,
    ) {
        val b: Drawable = resolveDrawable()
        canvas.save()

        val b2 = (bottom - top) / 2 - b.bounds.height() / 2
        canvas.translate(x, (b2 + top).toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int, end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val d: Drawable = resolveDrawable()
        val rect = d.bounds
        // Copying the paint's metrics keeps the line height set by the text instead of growing it
        // to fit the image.
        if (fm != null) {
            val fm2 = paint.fontMetricsInt
            fm.ascent = fm2.ascent
            fm.descent = fm2.descent
            fm.top = fm2.top
            fm.bottom = fm2.bottom
        }
        // bounds.right equals the width, because the targets set the bounds starting at 0.
        return rect.right
    }
}
