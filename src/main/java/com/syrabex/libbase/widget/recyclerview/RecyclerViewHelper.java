package com.syrabex.libbase.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHelper {

    /**
     * @return the adapter position of the last visible item, or -1 when none shows
     */
    public static int getLastVisiblePosition(RecyclerView recyclerView) {
        int count = recyclerView.getChildCount();
        if (count == 0) {
            return -1;
        }
        return recyclerView.getChildAdapterPosition(recyclerView.getChildAt(count - 1));
    }
}
