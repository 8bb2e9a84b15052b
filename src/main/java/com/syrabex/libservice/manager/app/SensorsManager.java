package com.syrabex.libservice.manager.app;

import com.syrabex.libbase.utils.logger.L;

/**
 * Stands in for the analytics SDK's event tracking: an event (its id and extra text) is logged
 * and goes nowhere else.
 */
public class SensorsManager {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public void track(int eventId, String ext) {
            L.d("SensorsManager", "track " + eventId + " " + ext);
        }
    }
}
