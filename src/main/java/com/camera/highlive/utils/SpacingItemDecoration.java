/*
 * Puts space pixels to the left of each item except the first, so gaps appear only between items.
 */
package com.camera.highlive.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An item without an adapter position, -1, gets no gap either.
        outRect.left = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
