/*
 * Keeps a root AutoRelativeLayout and a ViewStub out of the five views passed to the constructor.
 * getRoot returns the root, and the stub is exposed so callers can inflate its layout when it is
 * needed.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class StubBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoRelativeLayout root;
    public final ViewStub viewStub;

    /**
     * Arguments are positional: the stub must be passed third, after the root and the icon.
     */
    public StubBinding(AutoRelativeLayout root, ImageView icon, ViewStub viewStub, AutoLinearLayout container,
                       AutoTextView text) {
        this.root = root;
        this.viewStub = viewStub;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
