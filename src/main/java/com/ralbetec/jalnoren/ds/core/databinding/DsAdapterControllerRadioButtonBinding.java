/*
 * Wraps a radio-button controller item layout, a RelativeLayout root with a reset TextView, an
 * expand LinearLayout, a radio RecyclerView and two text views, as an object with typed fields for
 * those views. Either inflate overload passes its inflated root to bind. bind resolves the five
 * children in declaration order, starting with the reset button. It returns a new instance only if
 * every child was found, and otherwise throws an exception naming the first absent ID. Every
 * static method gives the Robust PatchProxy the first chance at the call through the static
 * changeQuickRedirect hook, and it returns the hook's result whenever the proxy marks the call
 * supported.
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

public final class DsAdapterControllerRadioButtonBinding implements ViewBinding {
    /**
     * Hook consulted by all three static methods; their bodies run only when the proxy reports the
     * call unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bind casts the given view to RelativeLayout; a root of another type fails with
     * ClassCastException before any field is set.
     */
    private final RelativeLayout rootView;

    /**
     * Declared and cast as a TextView, so the view with this ID in the layout must be a TextView
     * or a subclass of it.
     */
    public final TextView btnReset;

    public final LinearLayout llExpand;

    public final RecyclerView rvRadio;

    public final TextView tvDes;

    public final TextView tvName;

    private DsAdapterControllerRadioButtonBinding(RelativeLayout rootView, TextView btnReset,
            LinearLayout llExpand, RecyclerView rvRadio, TextView tvDes, TextView tvName) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.llExpand = llExpand;
        this.rvRadio = rvRadio;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterControllerRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // The hook tells this overload apart by its signature string and single parameter class,
        // with null as the instance for a static method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,"inflate(LayoutInflater)",new Class[]{LayoutInflater.class},DsAdapterControllerRadioButtonBinding.class);
        if(proxy.isSupported){
            return (DsAdapterControllerRadioButtonBinding)proxy.result;
        }
        // Inflates with no parent and no attaching, leaving the root's layout parameters
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterControllerRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes to the hook boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},DsAdapterControllerRadioButtonBinding.class);
        if(proxy.isSupported){
            return (DsAdapterControllerRadioButtonBinding)proxy.result;
        }
        // Passing false keeps the returned view the item root that bind casts; the parent
        // contributes only layout parameters.
        View root = inflater.inflate(R.layout.ds_adapter_controller_radio_button, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterControllerRadioButtonBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,"bind(View)",new Class[]{View.class},DsAdapterControllerRadioButtonBinding.class);
        if(proxy.isSupported){
            return (DsAdapterControllerRadioButtonBinding)proxy.result;
        }

        // Looks up each required child; the first missing one is reported by its ID.
        int id_;
        missingId: {
            // Checked first, so a layout missing both btnReset and rvRadio reports btnReset and
            // none of the later IDs is searched.
            id_ = R.id.btnReset;
            TextView btnReset = (TextView) ViewBindings.findChildViewById(rootView, id_);
            if (btnReset == null) {
                break missingId;
            }

            id_ = R.id.llExpand;
            LinearLayout llExpand = (LinearLayout) ViewBindings.findChildViewById(rootView, id_);
            if (llExpand == null) {
                break missingId;
            }

            id_ = R.id.rvRadio;
            RecyclerView rvRadio = (RecyclerView) ViewBindings.findChildViewById(rootView, id_);
            if (rvRadio == null) {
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

            // All five lookups succeeded, so every public field of the new instance is non-null.
            return new DsAdapterControllerRadioButtonBinding((RelativeLayout) rootView, btnReset,
                    llExpand, rvRadio, tvDes, tvName);
        }
        // id_ keeps the ID whose lookup broke out of the block, and the exception message carries
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
