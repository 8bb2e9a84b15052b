package report;

import com.psd.tracker.HcTracker;

/**
 * Reports a click on a link shown in a room's chat to the tracker.
 */
public final class LinkClickReporter {

    private LinkClickReporter() {
    }

    public static void report(String url, int source) {
        HcTracker.get().track("room_chat", "link_click", url, source, null);
    }
}
