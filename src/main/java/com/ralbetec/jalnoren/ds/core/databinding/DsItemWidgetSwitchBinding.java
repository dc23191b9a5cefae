/*
 * Binds the ds_item_widget_switch layout: an AutoLinearLayout root holding a relative layout, a
 * SwitchCompat and a name text view. Either inflate overload inflates the layout detached,
 * optionally adds it to the parent, and passes the root to bind. bind resolves the three children
 * in a fixed order and stops at the first missing one, reporting its resource name. All static
 * methods first defer to PatchProxy and return its result when it claims the call.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 描述 ds_item_widget_switch.xml 对应ViewBinding实体类
 */
public final class DsItemWidgetSwitchBinding implements ViewBinding {
    /**
     * Static redirect handle read by PatchProxy on every entry to this class's static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root view returned by getRoot. It must be the AutoLinearLayout that bind received.
     */
    private final AutoLinearLayout rootView;

    public final AutoRelativeLayout relSwi;

    public final SwitchCompat swi;

    public final AutoTextView tvName;

    private DsItemWidgetSwitchBinding(AutoLinearLayout rootView, AutoRelativeLayout relSwi,
                                      SwitchCompat swi, AutoTextView tvName) {
        this.rootView = rootView;
        this.relSwi = relSwi;
        this.swi = swi;
        this.tvName = tvName;
    }

    @Override
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, leaving the root without parent layout params.
     */
    public static DsItemWidgetSwitchBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsItemWidgetSwitchBinding.class);
        if (result.isSupported) {
            return (DsItemWidgetSwitchBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation. The root is attached by a
     * separate addView call, which needs a non-null parent when attachToParent is true.
     */
    public static DsItemWidgetSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // The flag travels to PatchProxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsItemWidgetSwitchBinding.class);
        if (result.isSupported) {
            return (DsItemWidgetSwitchBinding) result.result;
        }
        View root = inflater.inflate(R.layout.ds_item_widget_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DsItemWidgetSwitchBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsItemWidgetSwitchBinding.class);
        if (result.isSupported) {
            return (DsItemWidgetSwitchBinding) result.result;
        }
        // id tracks the current lookup, and the labeled block exits on the first null so the
        // exception names that view. For example, if relSwi and swi are found but tvName is not,
        // the message names R.id.tvName.
        int id;
        missingId:
        {
            id = R.id.relSwi;
            AutoRelativeLayout relSwi = ViewBindings.findChildViewById(rootView, id);
            if (relSwi == null) {
                break missingId;
            }

            id = R.id.swi;
            SwitchCompat swi = ViewBindings.findChildViewById(rootView, id);
            if (swi == null) {
                break missingId;
            }

            id = R.id.tvName;
            AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casting the root to AutoLinearLayout throws ClassCastException for any other root
            // type.
            return new DsItemWidgetSwitchBinding((AutoLinearLayout) rootView, relSwi, swi, tvName);
        }
        // The ID left in id is turned into its package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
