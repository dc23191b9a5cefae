/*
 * Binds the autolayout_bb_view_under_line layout: a relative-layout root holding a line view and a
 * title text. Callers go through inflate, which falls back to inflating with no parent and no
 * attach, or call bind directly on a view they already have. Each static entry point first asks
 * PatchProxy with its arguments, signature string and parameter types, and returns the proxied
 * result when that result is marked supported. Otherwise bind looks up both children by id and
 * fails on the first missing one.
 */
package com.ralbetec.jalnoren.autolayout.extensions.databinding;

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
import com.ralbetec.jalnoren.autolayout.extensions.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AutolayoutBbViewUnderLineBinding implements ViewBinding {
    /**
     * One static field read by every static entry point of this class on each call to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final View lineView;

    @NonNull
    public final AutoTextView titleTv;

    /**
     * Private, so instances come only from bind, with every view already found and non-null.
     */
    private AutolayoutBbViewUnderLineBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull View lineView, @NonNull AutoTextView titleTv) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutolayoutBbViewUnderLineBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AutolayoutBbViewUnderLineBinding.class);
        return proxy.isSupported ? (AutolayoutBbViewUnderLineBinding) proxy.result : inflate(inflater, null, false);
    }

    @NonNull
    public static AutolayoutBbViewUnderLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is encoded as a Byte, 1 or 0, because PatchProxy takes its arguments as
        // an Object array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AutolayoutBbViewUnderLineBinding.class);
        if (proxy.isSupported) {
            return (AutolayoutBbViewUnderLineBinding) proxy.result;
        }
        // The layout is never attached by the inflater itself; when attachToParent is true the
        // parent must be non-null, as addView is called on it.
        View root = inflater.inflate(R.layout.autolayout_bb_view_under_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutolayoutBbViewUnderLineBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AutolayoutBbViewUnderLineBinding.class);
        if (proxy.isSupported) {
            return (AutolayoutBbViewUnderLineBinding) proxy.result;
        }
        // holds the id of the view being looked up, so a missing view is reported by its own id
        int id = R.id.lineView;
        // lineView is kept as a plain View, so any view type with this id is accepted without a
        // cast.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view != null) {
            id = R.id.titleTv;
            AutoTextView autoTextView = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoTextView != null) {
                // The root is cast to AutoRelativeLayout only here, after both lookups, so a root
                // of another type throws ClassCastException at this point.
                return new AutolayoutBbViewUnderLineBinding((AutoRelativeLayout) rootView, view, autoTextView);
            }
        }
        // id holds whichever lookup failed last, for example R.id.titleTv when lineView was found
        // but the title was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
