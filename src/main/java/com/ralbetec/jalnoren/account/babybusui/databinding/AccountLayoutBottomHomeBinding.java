/*
 * Binds the account_layout_bottom_home layout, whose root must be an AutoRelativeLayout holding
 * two AutoShadowTextView children, tvCancel and tvConfirm. inflate(LayoutInflater) calls the
 * three-argument inflate, which inflates, optionally attaches and hands the root to bind. bind
 * finds both children and builds the instance, or throws naming the first one missing. Each static
 * method returns PatchProxy's result instead when it reports isSupported.
 */
package com.ralbetec.jalnoren.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.autolayout.widget.AutoShadowTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AccountLayoutBottomHomeBinding implements ViewBinding {
    /**
     * Hook passed to each PatchProxy.proxy call; it decides whether a static method runs its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoShadowTextView tvCancel;

    @NonNull
    public final AutoShadowTextView tvConfirm;

    private AccountLayoutBottomHomeBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull AutoShadowTextView tvCancel, @NonNull AutoShadowTextView tvConfirm) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountLayoutBottomHomeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountLayoutBottomHomeBinding.class);
        // Same as inflate(inflater, null, false) unless a patch answers first.
        return (AccountLayoutBottomHomeBinding) (proxy.isSupported ? proxy.result : inflate(inflater, null, false));
    }

    @NonNull
    public static AccountLayoutBottomHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AccountLayoutBottomHomeBinding.class);
        if (proxy.isSupported) {
            return (AccountLayoutBottomHomeBinding) proxy.result;
        }
        // parent only shapes layout params here; keeping attachToRoot false makes root the
        // layout's own top view, which bind requires.
        View root = inflater.inflate(R.layout.account_layout_bottom_home, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountLayoutBottomHomeBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AccountLayoutBottomHomeBinding.class);
        if (proxy.isSupported) {
            return (AccountLayoutBottomHomeBinding) proxy.result;
        }
        // tvCancel is checked before tvConfirm and id tracks the current lookup, so if both are
        // missing the message names tvCancel.
        int id = R.id.tvCancel;
        AutoShadowTextView tvCancel = (AutoShadowTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCancel != null) {
            id = R.id.tvConfirm;
            AutoShadowTextView tvConfirm = (AutoShadowTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm != null) {
                // The root is cast, not looked up; a root of another type fails with
                // ClassCastException instead of the message below.
                return new AccountLayoutBottomHomeBinding((AutoRelativeLayout) rootView, tvCancel, tvConfirm);
            }
        }
        // Example: tvCancel found but tvConfirm absent leaves id at R.id.tvConfirm, so the message
        // ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
