/*
 * Keeps a duplicate-free list of reenter listeners that the activity reads back to forward each
 * call.
 */
package listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners an activity hands its onActivityReenter calls to.
 */
public class ActivityReenterDispatcher {

    private final List<ActivityReenterListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * contains compares with equals, so adding one listener twice keeps a single entry.
     */
    public void add(ActivityReenterListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Returns the live copy-on-write list, so the activity can iterate it while listeners are
     * added.
     */
    public List<ActivityReenterListener> getListeners() {
        return listeners;
    }
}
