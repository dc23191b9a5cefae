/*
 * Binds the ds_layout_field layout: a RelativeLayout root holding a close ImageView, a
 * TextInputEditText and a TextInputLayout. The inflate overloads inflate detached, attach on
 * request and pass the root to bind. bind finds the three children in order and throws, naming the
 * first missing one, or else returns an immutable holder. Every static method first lets
 * PatchProxy take the call and returns its result when the call is reported as supported.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

/**
 * 描述 ds_layout_field.xml 对应ViewBinding实体类
 */
public final class DsLayoutFieldBinding implements ViewBinding {
    /**
     * Redirect handle shared by all static methods and consulted by PatchProxy on each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private root returned through getRoot, always the view that bind received.
     */
    private final RelativeLayout rootView;

    public final ImageView ivClose;

    public final TextInputEditText tieView;

    public final TextInputLayout tilView;

    private DsLayoutFieldBinding(RelativeLayout rootView, ImageView ivClose,
                                 TextInputEditText tieView, TextInputLayout tilView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tieView = tieView;
        this.tilView = tilView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the root is inflated without parent layout params.
     */
    public static DsLayoutFieldBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsLayoutFieldBinding.class);
        if (result.isSupported) {
            return (DsLayoutFieldBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView rather than by LayoutInflater. parent must be non-null whenever
     * attachToParent is true.
     */
    public static DsLayoutFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The attach flag is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsLayoutFieldBinding.class);
        if (result.isSupported) {
            return (DsLayoutFieldBinding) result.result;
        }
        View root = inflater.inflate(R.layout.ds_layout_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DsLayoutFieldBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsLayoutFieldBinding.class);
        if (result.isSupported) {
            return (DsLayoutFieldBinding) result.result;
        }
        // id keeps the ID being looked up, so a break leaves it on the first missing view. For
        // example, if ivClose and tieView are found but tilView is not, id ends as R.id.tilView.
        int id;
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tieView;
            TextInputEditText tieView = ViewBindings.findChildViewById(rootView, id);
            if (tieView == null) {
                break missingId;
            }

            id = R.id.tilView;
            TextInputLayout tilView = ViewBindings.findChildViewById(rootView, id);
            if (tilView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DsLayoutFieldBinding((RelativeLayout) rootView, ivClose, tieView, tilView);
        }
        // getResourceName turns the leftover id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
