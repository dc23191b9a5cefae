/*
 * Pairs a root AutoRelativeLayout with the MemberErrorLayout inside it. bind looks up the error
 * layout by R.id.errorLayout in an already inflated view, throws if it is absent, and casts that
 * view to the root type. The constructor only stores both views.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberErrorLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ErrorPageBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoRelativeLayout root;
    public final MemberErrorLayout errorLayout;

    public ErrorPageBinding(AutoRelativeLayout root, MemberErrorLayout layout) {
        this.root = root;
        this.errorLayout = layout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Binds member_activity_warning: its root and the error layout inside it.
     */
    public static ErrorPageBinding bind(View rootView) {
        // The child is checked before the cast below. A missing error layout is therefore reported
        // as NullPointerException, even when the root is also of the wrong type, which would throw
        // ClassCastException.
        MemberErrorLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.errorLayout);
        if (errorLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorLayout));
        }
        return new ErrorPageBinding((AutoRelativeLayout) rootView, errorLayout);
    }
}
