/*
 * Wraps a controller module item layout, a RelativeLayout root with one name TextView, as an
 * object exposing that view. The two inflate overloads both end in bind. bind finds the text view
 * by ID and either constructs the instance or throws an exception naming the missing ID. Each
 * static method lets the Robust PatchProxy with the static changeQuickRedirect hook take over
 * first, and it runs its own body only when the proxy result is not supported.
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

public final class DsAdapterControllerModuleBinding implements ViewBinding {
    /**
     * Static hook handed to PatchProxy at the start of every static method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bind casts its argument to RelativeLayout, so the layout root must be of that type.
     */
    private final RelativeLayout rootView;

    public final TextView tvName;

    private DsAdapterControllerModuleBinding(RelativeLayout rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsAdapterControllerModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Signature string and parameter classes identify this one-argument overload to the hook.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,"inflate(LayoutInflater)",new Class[]{LayoutInflater.class},DsAdapterControllerModuleBinding.class);
        if(proxy.isSupported){
            return (DsAdapterControllerModuleBinding)proxy.result;
        }
        // Delegates with no parent, so nothing is attached and the root's layout parameters are
        // not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsAdapterControllerModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is boxed as a Byte, 1 or 0, to travel in the hook's Object array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},DsAdapterControllerModuleBinding.class);
        if(proxy.isSupported){
            return (DsAdapterControllerModuleBinding)proxy.result;
        }
        // The parent only supplies layout parameters; with attaching left to the next step, the
        // returned view is the item root that bind requires.
        View root = inflater.inflate(R.layout.ds_adapter_controller_module, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsAdapterControllerModuleBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,"bind(View)",new Class[]{View.class},DsAdapterControllerModuleBinding.class);
        if(proxy.isSupported){
            return (DsAdapterControllerModuleBinding)proxy.result;
        }

        // Looks up each required child; the first missing one is reported by its ID.
        int id_;
        missingId: {
            id_ = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id_);
            if (tvName == null) {
                break missingId;
            }

            // tvName exists below rootView, so the instance is complete.
            return new DsAdapterControllerModuleBinding((RelativeLayout) rootView, tvName);
        }
        // id_ can only be the name view's ID here; getResourceName turns it into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
