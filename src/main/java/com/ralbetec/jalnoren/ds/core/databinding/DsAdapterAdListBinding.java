/*
 * Wraps an expandable list item layout with a RelativeLayout root as an object holding typed
 * references to two LinearLayouts, a RecyclerView and two TextViews. Both inflate overloads feed
 * the inflated root into bind. bind looks up the five children one by one in declaration order. It
 * builds the instance only if all five are present, and otherwise throws an exception naming the
 * first ID it misses. Before doing its own work, each static method offers the call to the Robust
 * PatchProxy with the static changeQuickRedirect hook, and it returns the hook's result whenever
 * that result is marked supported.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsAdapterAdListBinding implements ViewBinding {
    /**
     * Shared by the three static methods; their own bodies run only when the proxy reports the
     * call as unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bind casts the incoming view to RelativeLayout, so this layout's root must be that type or
     * binding fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final LinearLayout layBtns;

    public final LinearLayout llExpand;

    public final RecyclerView rvContent;

    public final TextView tvDes;

    public final TextView tvName;

    private DsAdapterAdListBinding(RelativeLayout rootView, LinearLayout layBtns,
            LinearLayout llExpand, RecyclerView rvContent, TextView tvDes, TextView tvName) {
        this.rootView = rootView;
        this.layBtns = layBtns;
        this.llExpand = llExpand;
        this.rvContent = rvContent;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterAdListBinding inflate(@NonNull LayoutInflater inflater) {
        // The hook identifies this overload by its signature string and parameter classes, with
        // null in place of an instance since the method is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,"inflate(LayoutInflater)",new Class[]{LayoutInflater.class},DsAdapterAdListBinding.class);
        if(proxy.isSupported){
            return (DsAdapterAdListBinding)proxy.result;
        }
        // Equivalent to calling the three-argument overload with no parent and attachToParent
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterAdListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true or 0 for false, so it fits the hook's Object
        // array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},DsAdapterAdListBinding.class);
        if(proxy.isSupported){
            return (DsAdapterAdListBinding)proxy.result;
        }
        // The inflater is never asked to attach, so it returns the item root that bind expects
        // instead of the parent; the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.ds_adapter_ad_list, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterAdListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,"bind(View)",new Class[]{View.class},DsAdapterAdListBinding.class);
        if(proxy.isSupported){
            return (DsAdapterAdListBinding)proxy.result;
        }

        // Looks up each required child; the first missing one is reported by its ID.
        int id_;
        missingId: {
            // Lookups stop at the first gap. If layBtns is found but llExpand is not, the message
            // names llExpand and rvContent, tvDes and tvName are never searched.
            id_ = R.id.layBtns;
            LinearLayout layBtns = (LinearLayout) ViewBindings.findChildViewById(rootView, id_);
            if (layBtns == null) {
                break missingId;
            }

            id_ = R.id.llExpand;
            LinearLayout llExpand = (LinearLayout) ViewBindings.findChildViewById(rootView, id_);
            if (llExpand == null) {
                break missingId;
            }

            id_ = R.id.rvContent;
            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id_);
            if (rvContent == null) {
                break missingId;
            }

            id_ = R.id.tvDes;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id_);
            if (tvDes == null) {
                break missingId;
            }

            id_ = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id_);
            if (tvName == null) {
                break missingId;
            }

            // All five lookups succeeded, so every public field is non-null from here on.
            return new DsAdapterAdListBinding((RelativeLayout) rootView, layBtns, llExpand, rvContent,
                    tvDes, tvName);
        }
        // id_ is the ID of the lookup that broke out of the block, turned into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
