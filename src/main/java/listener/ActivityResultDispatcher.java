/*
 * Keeps a duplicate-free list of result listeners that the activity reads back to forward each
 * result.
 */
package listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners an activity hands its results to.
 */
public class ActivityResultDispatcher {

    private final List<ActivityResultListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * contains compares with equals, so a second add of the same listener is ignored.
     */
    public void add(ActivityResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Hands out the live copy-on-write list, so iterating it is not disturbed by concurrent adds.
     */
    public List<ActivityResultListener> getListeners() {
        return listeners;
    }
}
