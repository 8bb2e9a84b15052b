/*
 * Runs as a started service that puts a CallWaitingSmallView in an overlay window at the top end
 * of the screen, 80dp down. Tapping the view routes to /live/callWork and stops the service, and
 * onDestroy takes the view out of the window again. Repeated start commands reuse the view already
 * added.
 */
package com.syrabex.applive.component.floatwindow.call;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Keeps the waiting anchor's small window over other apps while the call page is in the
 * background; a tap brings the call page back and closes the window.
 */
public class CallWaitingFloatWindowService extends Service {

    private WindowManager windowManager;

    private CallWaitingSmallView smallView;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without this check, a second start while the view is shown would add another overlay
        // view.
        if (smallView == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            smallView = new CallWaitingSmallView(this);
            smallView.setOnClickListener(v -> {
                ARouter.getInstance().build("/live/callWork").navigation();
                stopSelf();
            });
            // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission.
            // FLAG_NOT_FOCUSABLE leaves key input to the window underneath, while touches on the
            // view still reach it.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.END;
            params.y = SizeUtils.dp2px(80);
            windowManager.addView(smallView, params);
        }
        // If the process is killed, the system does not restart the service, so the window does
        // not come back on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before any start command has added the view.
        if (smallView != null) {
            windowManager.removeView(smallView);
            smallView = null;
        }
        super.onDestroy();
    }
}
