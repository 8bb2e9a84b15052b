package com.syrabex.libbase.helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a list whose newest items are at the bottom anchored while older items are put on top.
 */
public class StackFromEndHelper {

    private final RecyclerView recyclerView;

    public StackFromEndHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Shows the item at the position at the top of the list.
     */
    public void scrollToPosition(int position) {
        if (position < 0) {
            position = 0;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
