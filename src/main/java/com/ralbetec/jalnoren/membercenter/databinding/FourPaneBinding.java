/*
 * Holds a root AutoLinearLayout, two AutoRelativeLayout panes and a RecyclerView, all passed in by
 * the caller. The constructor stores them unchecked and getRoot returns the root.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class FourPaneBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoRelativeLayout leftPane;
    public final AutoRelativeLayout rightPane;
    public final AutoLinearLayout root;
    public final RecyclerView recyclerView;

    /**
     * leftPane and rightPane share a type, so passing them in swapped order compiles but binds
     * each field to the other view.
     */
    public FourPaneBinding(AutoLinearLayout root,
                           AutoRelativeLayout leftPane,
                           AutoRelativeLayout rightPane,
                           RecyclerView recycler) {
        this.root = root;
        this.leftPane = leftPane;
        this.rightPane = rightPane;
        this.recyclerView = recycler;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
