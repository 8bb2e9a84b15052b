/*
 * Draws a stroked arc that runs clockwise from the top, with a sweep proportional to arcPro as a
 * fraction of a full circle. All three constructors set up the same paint: a 2dp anti-aliased
 * stroke. setArcProUpdate stores the fraction and asks for a redraw.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils

class CirCleProgressBar :View{
    private val paint = Paint()
    /**
     * A fraction of a full turn: 0.25 sweeps 90 degrees. Assigning it directly does not redraw;
     * setArcProUpdate does.
     */
    var arcPro = 0F
    constructor(context: Context?) : super(context) {
        paint.color = Color.parseColor("#FFFFDC35")
        paint.strokeWidth = ConvertUtils.dp2px(2f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint.color = Color.parseColor("#FFFFDC35")
        paint.strokeWidth = ConvertUtils.dp2px(2f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint.color = Color.parseColor("#FFFFDC35")
        paint.strokeWidth = ConvertUtils.dp2px(2f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The bounds are inset by the stroke width so the stroke isn't clipped at the view edges.
        // In Android's angles, 270 is twelve o'clock and a positive sweep turns clockwise.
        canvas.drawArc(
            paint.strokeWidth,
            paint.strokeWidth,
            width - paint.strokeWidth,
            height - paint.strokeWidth,
            270f,
            arcPro * 360,
            false,
            paint
        )
    }

    fun setArcProUpdate(arcPro:Float){
        this.arcPro = arcPro
        invalidate()
    }
}
