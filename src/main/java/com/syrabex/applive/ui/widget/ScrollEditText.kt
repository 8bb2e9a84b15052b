/*
 * An EditText that, on every touch event it dispatches, asks its ancestors not to intercept
 * touches. Drags inside it then reach the text field itself instead of an enclosing scrolling
 * container.
 */
package com.syrabex.applive.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class ScrollEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }
}
