/*
 * A fixed two-column grid layout manager that refuses vertical scrolling, so the RecyclerView
 * using it never scrolls vertically by itself.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollableGridLayoutManager extends GridLayoutManager {

    public NonScrollableGridLayoutManager(Context context) {
        super(context, 2);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
