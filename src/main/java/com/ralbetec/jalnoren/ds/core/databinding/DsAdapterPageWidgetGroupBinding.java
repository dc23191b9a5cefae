/*
 * Holds typed references to the five children of the ds_adapter_page_widget_group layout under its
 * AutoRelativeLayout root: an expandable AutoLinearLayout, a RecyclerView, a SwitchCompat and two
 * AutoTextViews. Callers get it from inflate, which inflates the layout and hands the root to
 * bind, or from bind called directly on an already inflated view. Either way, the binding exists
 * only once every child has been found.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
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

public final class DsAdapterPageWidgetGroupBinding implements ViewBinding {
    /**
     * Shared static hook that PatchProxy.proxy receives at the top of each static method. When the
     * call is reported supported, that method returns the proxied result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoLinearLayout llExpand;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SwitchCompat swi;

    @NonNull
    public final AutoTextView tvDes;

    @NonNull
    public final AutoTextView tvName;

    private DsAdapterPageWidgetGroupBinding(
            @NonNull AutoRelativeLayout rootView,
            @NonNull AutoLinearLayout llExpand,
            @NonNull RecyclerView rvContent,
            @NonNull SwitchCompat swi,
            @NonNull AutoTextView tvDes,
            @NonNull AutoTextView tvName) {
        this.rootView = rootView;
        this.llExpand = llExpand;
        this.rvContent = rvContent;
        this.swi = swi;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    /**
     * Returns the same AutoRelativeLayout that bind was given, typed more narrowly than View.
     */
    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterPageWidgetGroupBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsAdapterPageWidgetGroupBinding.class);
        if (patch.isSupported) {
            return (DsAdapterPageWidgetGroupBinding) patch.result;
        }
        // Forwards with a null parent and no attach, leaving layout params to whoever adds the
        // root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterPageWidgetGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Arguments go in as an Object array, with the boolean boxed as a Byte (1 for true, 0 for
        // false), alongside the signature string and the parameter classes.
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                DsAdapterPageWidgetGroupBinding.class);
        if (patch.isSupported) {
            return (DsAdapterPageWidgetGroupBinding) patch.result;
        }
        // attachToRoot stays false so the call returns the inflated root; adding it to the parent
        // is done by hand on the next line.
        View root = inflater.inflate(R.layout.ds_adapter_page_widget_group, parent, false);
        // attachToParent true with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterPageWidgetGroupBinding bind(@NonNull View rootView) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsAdapterPageWidgetGroupBinding.class);
        if (patch.isSupported) {
            return (DsAdapterPageWidgetGroupBinding) patch.result;
        }
        int id;
        // Lookups run in field order: llExpand, rvContent, swi, tvDes, tvName. Each break leaves
        // id at the view that failed, so if only swi is missing, the first two are found and the
        // message names swi.
        missingId: {
            id = R.id.llExpand;
            AutoLinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
            if (llExpand == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.swi;
            SwitchCompat swi = ViewBindings.findChildViewById(rootView, id);
            if (swi == null) {
                break missingId;
            }

            id = R.id.tvDes;
            AutoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvName;
            AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Requires the root to be an AutoRelativeLayout; the cast fails otherwise.
            return new DsAdapterPageWidgetGroupBinding((AutoRelativeLayout) rootView, llExpand,
                    rvContent, swi, tvDes, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
