/*
 * Shows a fixed auto-call-running text only between the bus events tagged as the auto call's start
 * and stop; the Integer payload of either event is not read.
 */
package com.syrabex.applive.component.live.call;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.syrabex.applive.R;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

/**
 * Shows that the auto call (AutoCallManager) runs: visible from its start event to its stop
 * event.
 */
public class AutoCallView extends AppCompatTextView {

    public AutoCallView(Context context) {
        this(context, null);
    }

    public AutoCallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.live_auto_call_running);
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribed only while attached, so events posted before attachment are not seen and the
        // view keeps its starting GONE state.
        RxBus.get().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before super so that no event reaches a view that is leaving the window.
        RxBus.get().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagCallAutoStart")
    public void onStart(Integer state) {
        setVisibility(VISIBLE);
    }

    @Subscribe(mode = ThreadMode.MAIN, tag = "tagCallAutoStop")
    public void onStop(Integer state) {
        setVisibility(GONE);
    }
}
