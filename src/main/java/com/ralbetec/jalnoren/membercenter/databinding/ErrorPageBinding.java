package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.membercenter.R;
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

    /**
     * Binds an inflated member_activity_warning: the root must be an AutoRelativeLayout holding
     * the error layout under the id errorLayout, as a generated binding requires.
     */
    public static ErrorPageBinding bind(View rootView) {
        MemberErrorLayout errorLayout = rootView.findViewById(R.id.errorLayout);
        if (errorLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.errorLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ErrorPageBinding((AutoRelativeLayout) rootView, errorLayout);
    }
}
