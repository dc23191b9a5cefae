/*
 * Wraps the pc_custom_layout_custom_tab layout, which exposes no child views, only its
 * AutoRelativeLayout root. inflate builds the view tree, adds it to a parent when asked, and
 * passes it to bind. bind only checks for null and casts. As in the other bindings, each static
 * method first lets an installed Robust patch supply the result.
 */
package com.jalnoren.plugin.pccustom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.jalnoren.plugin.pccustom.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcCustomLayoutCustomTabBinding implements ViewBinding {
    /**
     * Robust patch redirect checked by PatchProxy on each static call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AutoRelativeLayout rootView;

    private PcCustomLayoutCustomTabBinding(AutoRelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    public static PcCustomLayoutCustomTabBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, PcCustomLayoutCustomTabBinding.class);
        if (proxyResult.isSupported) {
            return (PcCustomLayoutCustomTabBinding) proxyResult.result;
        }
        // A null parent with no attach means the returned root is not placed in any view group.
        return inflate(inflater, null, false);
    }

    public static PcCustomLayoutCustomTabBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcCustomLayoutCustomTabBinding.class);
        if (proxyResult.isSupported) {
            return (PcCustomLayoutCustomTabBinding) proxyResult.result;
        }
        // Inflating without attaching keeps root as the layout root for bind. parent must be
        // non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.pc_custom_layout_custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PcCustomLayoutCustomTabBinding bind(View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, PcCustomLayoutCustomTabBinding.class);
        if (proxyResult.isSupported) {
            return (PcCustomLayoutCustomTabBinding) proxyResult.result;
        }
        // With no children to look up, this is bind's only check; a null root fails here with the
        // message rootView rather than during the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not an AutoRelativeLayout; any view of
        // that type is accepted, whatever its children.
        return new PcCustomLayoutCustomTabBinding((AutoRelativeLayout) rootView);
    }
}
