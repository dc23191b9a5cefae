/*
 * Wraps the pc_custom_layout_ad_activity layout, whose only bound child is the FrameLayout
 * layout_activity. inflate creates the view tree without attaching it, adds it to the parent when
 * requested, and passes the root to bind. bind finds the child by id and pairs it with the root.
 * Every static method first lets an installed Robust patch return its own result. A missing child
 * makes bind throw a NullPointerException naming the id.
 */
package com.jalnoren.plugin.pccustom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.pccustom.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcCustomLayoutAdActivityBinding implements ViewBinding {
    /**
     * Robust reads this redirect to decide whether a patch replaces a static method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AutoRelativeLayout rootView;

    /**
     * Bound from id layout_activity; bind guarantees it is non-null.
     */
    public final FrameLayout layoutActivity;

    private PcCustomLayoutAdActivityBinding(AutoRelativeLayout rootView,
                                     FrameLayout layoutActivity) {
        this.rootView = rootView;
        this.layoutActivity = layoutActivity;
    }

    @Override
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    public static PcCustomLayoutAdActivityBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, PcCustomLayoutAdActivityBinding.class);
        if (proxyResult.isSupported) {
            return (PcCustomLayoutAdActivityBinding) proxyResult.result;
        }
        // Uses a null parent and no attach, leaving the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static PcCustomLayoutAdActivityBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcCustomLayoutAdActivityBinding.class);
        if (proxyResult.isSupported) {
            return (PcCustomLayoutAdActivityBinding) proxyResult.result;
        }
        // bind must see the layout root, so inflation never attaches; attachToParent is applied by
        // hand and then needs a non-null parent.
        View root = inflater.inflate(R.layout.pc_custom_layout_ad_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PcCustomLayoutAdActivityBinding bind(View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, PcCustomLayoutAdActivityBinding.class);
        if (proxyResult.isSupported) {
            return (PcCustomLayoutAdActivityBinding) proxyResult.result;
        }
        // On a missing child view, id holds that view's id for the exception below.
        int id;
        // A failed lookup breaks out with id still set to R.id.layout_activity, which the shared
        // error path reports.
        missingId: {
            id = R.id.layout_activity;
            FrameLayout layoutActivity = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivity == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not an AutoRelativeLayout.
            return new PcCustomLayoutAdActivityBinding((AutoRelativeLayout) rootView, layoutActivity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
