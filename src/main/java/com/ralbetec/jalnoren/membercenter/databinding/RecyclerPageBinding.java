/*
 * Exposes a root AutoRelativeLayout, an AutoLinearLayout container and a RecyclerView as fields,
 * and getRoot returns the root. The constructor takes seven views in a fixed order and keeps those
 * three.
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
public final class RecyclerPageBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoLinearLayout linearContainer;
    public final AutoRelativeLayout root;
    public final RecyclerView recyclerView;

    /**
     * Arguments are positional: the root comes first, the linear container fourth and the recycler
     * last. The root and the title box share a type, so a swap between them compiles but changes
     * what getRoot returns.
     */
    public RecyclerPageBinding(AutoRelativeLayout root,
                               AutoRelativeLayout pageTitleBox,
                               ImageView iconStub,
                               AutoLinearLayout linear,
                               AutoTextView pageTitle,
                               AutoTextView timerStub,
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
