/*
 * Item decoration for grid layouts that leaves the spacing rule to subclasses, passing each item's
 * view, the span count and its adapter position to getOffsets.
 */
package com.sellelor.emoji.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // Without a layout manager, the offsets are left as they are.
        if (layoutManager != null) {
            rect.set(getOffsets(view, layoutManager.getSpanCount(), parent.getChildAdapterPosition(view)));
        }
    }

    public abstract Rect getOffsets(View view, int spanCount, int childAdapterPosition);
}
