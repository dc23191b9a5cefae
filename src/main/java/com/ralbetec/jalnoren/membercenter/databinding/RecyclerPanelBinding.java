/*
 * Exposes a root AutoRelativeLayout, an AutoLinearLayout container and a RecyclerView, and getRoot
 * returns the root. The constructor takes six views and keeps those three, with the same shape as
 * RecyclerPageBinding minus its timer argument.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 布局 RecyclerView 的 ViewBinding 类。
 */
public final class RecyclerPanelBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoRelativeLayout root;
    public final AutoLinearLayout linearContainer;
    public final RecyclerView recyclerView;

    /**
     * The root, container and recycler come first, fourth and last. The root and the title box
     * share a type, so their order alone decides which one getRoot returns.
     */
    public RecyclerPanelBinding(AutoRelativeLayout root,
                                AutoRelativeLayout pageTitleBox,
                                ImageView iconStub,
                                AutoLinearLayout linear,
                                AutoTextView pageTitle,
                                RecyclerView recycler) {
        this.root = root;
        this.linearContainer = linear;
        this.recyclerView = recycler;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
