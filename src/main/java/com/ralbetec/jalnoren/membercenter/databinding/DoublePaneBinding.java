/*
 * Holds a root layout and a content layout, both passed in by the caller, and getRoot returns the
 * root. Nothing is looked up or checked here.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class DoublePaneBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoRelativeLayout root;
    public final AutoRelativeLayout content;

    /**
     * Both arguments share a type, so their order alone decides which one is the root.
     */
    public DoublePaneBinding(AutoRelativeLayout root, AutoRelativeLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
