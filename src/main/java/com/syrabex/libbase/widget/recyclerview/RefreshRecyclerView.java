/*
 * Places a RecyclerView it creates itself inside a SwipeRefreshLayout and passes the layout
 * manager and adapter through to it. It keeps its own reference to the refresh listener so
 * autoRefresh can call it directly. After autoRefresh, the spinner stays until
 * setRefreshing(false) is called.
 */
package com.syrabex.libbase.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView inside a pull-to-refresh layout.
 */
public class RefreshRecyclerView extends SwipeRefreshLayout {

    private final RecyclerView recyclerView;
    private OnRefreshListener refreshListener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // The one child fills the layout.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        // Kept so autoRefresh can call the same listener a pull would.
        refreshListener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the refresh indicator and refreshes, as a pull would.
     */
    public void autoRefresh() {
        // setRefreshing(true) alone only shows the spinner and does not call the listener, which
        // is why the listener is called directly.
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}
