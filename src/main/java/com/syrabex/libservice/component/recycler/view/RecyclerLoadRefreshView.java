/*
 * Wraps a RecyclerView that fills this FrameLayout and calls finishRefresh on an
 * OnRecycleStateListener whenever the current adapter reports a full data change. The adapter is
 * never passed in. observeAdapter reads it from the inner RecyclerView after every layout change
 * and whenever a listener is set. It then moves the one shared observer from the previous adapter
 * to the new one, so only the adapter now set is watched.
 */
package com.syrabex.libservice.component.recycler.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import recyclerstate.OnRecycleStateListener;

/**
 * A list whose listener hears when the list data has been (re)loaded.
 */
public class RecyclerLoadRefreshView extends FrameLayout {

    private final RecyclerView recyclerView;
    private OnRecycleStateListener recycleStateListener;
    private RecyclerView.Adapter<?> observedAdapter;

    /**
     * Only onChanged is overridden, so item-range notifications such as inserts and removals reach
     * the base class's empty methods and do not call the listener; a null listener turns the call
     * into a no-op.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (recycleStateListener != null) {
                recycleStateListener.finishRefresh();
            }
        }
    };

    public RecyclerLoadRefreshView(Context context) {
        this(context, null);
    }

    public RecyclerLoadRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The adapter can be set on the RecyclerView from outside at any time, so every layout
        // pass rechecks it; the work stays small because observeAdapter returns at once when the
        // adapter has not changed.
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> observeAdapter());
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecycleStateListener(OnRecycleStateListener listener) {
        this.recycleStateListener = listener;
        observeAdapter();
    }

    private void observeAdapter() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // The same adapter, or null on both sides, means the observer is already where it belongs;
        // registering the same observer twice on one adapter would throw IllegalStateException.
        if (adapter == observedAdapter) {
            return;
        }
        if (observedAdapter != null) {
            // The observer is detached from the old adapter first, so a replaced adapter's changes
            // no longer reach the listener.
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }
}
