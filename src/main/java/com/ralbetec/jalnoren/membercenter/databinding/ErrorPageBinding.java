package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberErrorLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ErrorPageBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoRelativeLayout root;
    public final MemberErrorLayout errorLayout;

    /**
     * The error layout is stored as given. getRoot returns root, not errorLayout.
     */
    public ErrorPageBinding(AutoRelativeLayout root, MemberErrorLayout layout) {
        this.root = root;
        this.errorLayout = layout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
