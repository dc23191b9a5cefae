/*
 * Binds the pc_tab_item layout to an object holding its title text and a red-point view, looked up
 * by id under the root. The inflate overloads inflate the layout and pass its root to bind, which
 * returns the binding only when both children are present and otherwise throws, naming the missing
 * id. Every public static entry first calls PatchProxy.proxy with changeQuickRedirect and returns
 * that call's result when it reports isSupported.
 */
package com.ralbetec.jalnoren.pc.main.databinding;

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
import com.ralbetec.jalnoren.pc.main.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcTabItemBinding implements ViewBinding {
    /**
     * Passed to PatchProxy.proxy by inflate and bind along with their signature strings.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoTextView tvTitle;

    /**
     * Typed as plain View; only its position in the tree is fixed by this class.
     */
    @NonNull
    public final View vRedPoint;

    /**
     * Only bind calls this, and only after both lookups succeed.
     */
    private PcTabItemBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoTextView tvTitle,
            @NonNull View vRedPoint) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.vRedPoint = vRedPoint;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PcTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult __patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcTabItemBinding.class);
        if (__patchProxyResult.isSupported) {
            return ((PcTabItemBinding) (__patchProxyResult.result));
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PcTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        PatchProxyResult __patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PcTabItemBinding.class);
        if (__patchProxyResult.isSupported) {
            return ((PcTabItemBinding) (__patchProxyResult.result));
        }
        // LayoutInflater returns the inflated root itself because attach is false, and this root
        // is then handed to bind.
        View root = inflater.inflate(R.layout.pc_tab_item, parent, false);
        // Requires a non-null parent whenever this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PcTabItemBinding bind(@NonNull View rootView) {
        PatchProxyResult __patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcTabItemBinding.class);
        if (__patchProxyResult.isSupported) {
            return ((PcTabItemBinding) (__patchProxyResult.result));
        }
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tvTitle;
            AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vRedPoint;
            View vRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (vRedPoint == null) {
                break missingId;
            }

            // The root must be an AutoRelativeLayout, or this cast throws ClassCastException.
            return new PcTabItemBinding((AutoRelativeLayout) rootView, tvTitle, vRedPoint);
        }
        // Example: if only vRedPoint is absent, id holds R.id.vRedPoint, and its
        // package:id/vRedPoint name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
