/*
 * Wraps a one-line item layout, a RelativeLayout root with a single message TextView, as an object
 * exposing that text view. Both inflate overloads end in bind, which looks up the text view by ID
 * and either builds the instance or throws an exception naming the missing ID. Each static method
 * first lets the Robust PatchProxy decide whether the static changeQuickRedirect hook replaces the
 * call; the method's own body runs only when the hook reports no support.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsAdapterAdItemBinding implements ViewBinding {
    /**
     * Static patch hook consulted at the top of inflate and bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as RelativeLayout because bind casts the given view to that class; any other root type
     * throws ClassCastException.
     */
    private final RelativeLayout rootView;

    public final TextView tvMessage;

    private DsAdapterAdItemBinding(RelativeLayout rootView, TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The hook matches this overload by the signature string and the single LayoutInflater
        // parameter class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,"inflate(LayoutInflater)",new Class[]{LayoutInflater.class},DsAdapterAdItemBinding.class);
        if(proxy.isSupported){
            return (DsAdapterAdItemBinding)proxy.result;
        }
        // Delegates with no parent and no attaching, so the item's root layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is packed for the hook as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},DsAdapterAdItemBinding.class);
        if(proxy.isSupported){
            return (DsAdapterAdItemBinding)proxy.result;
        }
        // Passing false keeps the returned view the item root, which bind needs; the parent only
        // shapes the layout parameters.
        View root = inflater.inflate(R.layout.ds_adapter_ad_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterAdItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,"bind(View)",new Class[]{View.class},DsAdapterAdItemBinding.class);
        if(proxy.isSupported){
            return (DsAdapterAdItemBinding)proxy.result;
        }

        // Looks up each required child; the first missing one is reported by its ID.
        int id_;
        missingId: {
            id_ = R.id.tvMessage;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id_);
            if (tvMessage == null) {
                break missingId;
            }

            // Only reached after tvMessage was found below rootView.
            return new DsAdapterAdItemBinding((RelativeLayout) rootView, tvMessage);
        }
        // id_ holds the ID of the failed lookup, here always the message view.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
