package com.syrabex.libbase.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {

    /**
     * @return the adapter position of the first visible item, or -1 when none shows
     */
    public static int findFirstVisibleItemPosition(RecyclerView recyclerView) {
        if (recyclerView.getChildCount() == 0) {
            return -1;
        }
        return recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
    }
}
