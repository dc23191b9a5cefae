/*
 * Bundles an AutoLinearLayout root, an AutoRelativeLayout content area and a RecyclerView, all
 * supplied by the caller. getRoot returns the linear root, not the content layout.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LinearRecyclerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoLinearLayout root;
    public final AutoRelativeLayout content;
    public final RecyclerView recyclerView;

    /**
     * Stores the three views as given. Nothing checks that content or recycler sit inside root.
     */
    public LinearRecyclerBinding(AutoLinearLayout root, AutoRelativeLayout content, RecyclerView recycler) {
        this.root = root;
        this.content = content;
        this.recyclerView = recycler;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
