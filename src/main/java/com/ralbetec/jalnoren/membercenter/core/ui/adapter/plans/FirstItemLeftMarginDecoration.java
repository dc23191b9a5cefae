/*
 * Adds leftMargin before the adapter's first item and rightMargin after its last, so a horizontal
 * list gets padding only at its ends; with a single item, both margins land on that item.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:第一项左侧距离修饰
 */
public class FirstItemLeftMarginDecoration extends RecyclerView.ItemDecoration {
    private final int leftMargin;
    private final int rightMargin;

    public FirstItemLeftMarginDecoration(int leftMargin, int rightMargin) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A view being removed reports NO_POSITION (-1), which matches neither check unless the
        // adapter is empty (count 0 gives -1 here too).
        int position = parent.getChildAdapterPosition(view);

        if (position == 0) {
            outRect.left = leftMargin;
        }
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = rightMargin;
        }
    }
}
