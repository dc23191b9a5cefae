/*
 * Gives typed access to the single RedTextView in the ds_adapter_tag layout, whose root is a
 * LinearLayout. The inflate overloads funnel into bind, which finds the text view by the tv_tag ID
 * and throws if it is absent.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.ralbetec.jalnoren.ds.ui.widget.RedTextView;

public final class DsAdapterTagBinding implements ViewBinding {
    /**
     * Static hook shared by the static methods. PatchProxy.proxy returns its result in place of
     * the method body when it reports the call supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name tvTag maps to the layout ID tv_tag.
     */
    @NonNull
    public final RedTextView tvTag;

    private DsAdapterTagBinding(
            @NonNull LinearLayout rootView,
            @NonNull RedTextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterTagBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterTagBinding.class);
        if (patch.isSupported) {
            return (DsAdapterTagBinding) patch.result;
        }
        // No parent, so the root is inflated without parent layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterTagBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is boxed into a Byte, 1 or 0, for the argument array.
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsAdapterTagBinding.class);
        if (patch.isSupported) {
            return (DsAdapterTagBinding) patch.result;
        }
        // Passing false keeps the return value as the layout root instead of the parent.
        View root = inflater.inflate(R.layout.ds_adapter_tag, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterTagBinding bind(@NonNull View rootView) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsAdapterTagBinding.class);
        if (patch.isSupported) {
            return (DsAdapterTagBinding) patch.result;
        }
        int id;
        // With one required child the block has a single exit: a null lookup breaks to the
        // exception, and id is still R.id.tv_tag.
        missingId: {
            id = R.id.tv_tag;
            RedTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new DsAdapterTagBinding((LinearLayout) rootView, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
