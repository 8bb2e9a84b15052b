/*
 * Adds a fixed pixel gap below each list item except the last. The gap is converted from dp once,
 * in the factory.
 */
package com.syrabex.libbase.widget.recyclerview.Decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Space between the items of a list.
 */
public class SpacerDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * Private so callers go through create with dp, never raw pixels.
     */
    private SpacerDecoration(int space) {
        this.space = space;
    }

    /**
     * @param dp the space below each item but the last, in dp
     */
    public static SpacerDecoration create(int dp) {
        return new SpacerDecoration(SizeUtils.dp2px(dp));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A view being removed, or not yet bound, has NO_POSITION and gets no offset.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // For example, with 5 items positions 0 to 3 get the gap and position 4 does not, so
        // nothing trails the list.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
