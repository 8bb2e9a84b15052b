package com.syrabex.applive.component.live.party;

import android.os.Handler;
import android.os.Looper;

/**
 * Ends a stopped combo: the listener's onComboEnd runs on the main thread once the stop has
 * returned, so the view is taken away as after a combo that ran out.
 */
public final class ComboAnimHelper {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ComboAnimHelper() {
    }

    public static void bind(GiftComboAnimListener listener) {
        if (listener == null) {
            return;
        }
        HANDLER.post(listener::onComboEnd);
    }
}
