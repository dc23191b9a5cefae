/*
 * Wraps a controller messages item layout, an AutoRelativeLayout root from the magina autolayout
 * library, as an object with typed references to an AutoLinearLayout, a RecyclerView and two
 * AutoTextViews. Both inflate overloads end in bind. bind finds the four children by ID in
 * declaration order and constructs the instance, or throws an exception naming the first ID that
 * is absent. Every static method first passes its arguments to the Robust PatchProxy with the
 * static changeQuickRedirect hook, and it returns the hook's result instead of its own when the
 * proxy marks the call supported.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DsAdapterControllerMessagesBinding implements ViewBinding {
    /**
     * Patch hook shared by inflate and bind; an unsupported proxy result lets their normal bodies
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as AutoRelativeLayout because bind casts the given view to it; a plain RelativeLayout
     * root would throw ClassCastException.
     */
    private final AutoRelativeLayout rootView;

    public final AutoLinearLayout llExpand;

    public final RecyclerView rvContent;

    public final AutoTextView tvDes;

    public final AutoTextView tvName;

    private DsAdapterControllerMessagesBinding(AutoRelativeLayout rootView,
            AutoLinearLayout llExpand, RecyclerView rvContent, AutoTextView tvDes,
            AutoTextView tvName) {
        this.rootView = rootView;
        this.llExpand = llExpand;
        this.rvContent = rvContent;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterControllerMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // The signature string and the LayoutInflater parameter class let the hook tell this
        // overload apart from the three-argument one.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,"inflate(LayoutInflater)",new Class[]{LayoutInflater.class},DsAdapterControllerMessagesBinding.class);
        if(proxy.isSupported){
            return (DsAdapterControllerMessagesBinding)proxy.result;
        }
        // No parent is used, so nothing is attached and the root's layout parameters stay
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterControllerMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent reaches the hook as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},DsAdapterControllerMessagesBinding.class);
        if(proxy.isSupported){
            return (DsAdapterControllerMessagesBinding)proxy.result;
        }
        // Attaching is done separately, so this returns the item root that bind casts, not the
        // parent; the parent only shapes layout parameters.
        View root = inflater.inflate(R.layout.ds_adapter_controller_messages, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterControllerMessagesBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,"bind(View)",new Class[]{View.class},DsAdapterControllerMessagesBinding.class);
        if(proxy.isSupported){
            return (DsAdapterControllerMessagesBinding)proxy.result;
        }

        // Looks up each required child; the first missing one is reported by its ID.
        int id_;
        missingId: {
            id_ = R.id.llExpand;
            // Each cast expects the autolayout widget type; a view found under this ID but of
            // another class throws ClassCastException rather than the missing-view exception.
            AutoLinearLayout llExpand = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id_);
            if (llExpand == null) {
                break missingId;
            }

            id_ = R.id.rvContent;
            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id_);
            if (rvContent == null) {
                break missingId;
            }

            id_ = R.id.tvDes;
            AutoTextView tvDes = (AutoTextView) ViewBindings.findChildViewById(rootView, id_);
            if (tvDes == null) {
                break missingId;
            }

            id_ = R.id.tvName;
            AutoTextView tvName = (AutoTextView) ViewBindings.findChildViewById(rootView, id_);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when llExpand, rvContent, tvDes and tvName were all found.
            return new DsAdapterControllerMessagesBinding((AutoRelativeLayout) rootView, llExpand,
                    rvContent, tvDes, tvName);
        }
        // id_ is left at the ID whose lookup failed. For example, when only tvDes is absent, the
        // message names tvDes and tvName was never looked up.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
