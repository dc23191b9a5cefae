/*
 * Builds typed references for one payment-method row and adds that row to a given container. The
 * factory a checks the Robust patch proxy first. It then inflates the row against the container,
 * attaches it, and requires the icon, the content layout and the name text in that order, naming
 * the first missing id in the thrown exception. The root is bound as both rootView and rootLayout.
 */
package com.ralbetec.jalnoren.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.business.pay.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Description: 支付方式
 */
public final class PayMethodBBinding implements ViewBinding {
    /**
     * Robust redirect slot that PatchProxy.proxy reads in a.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRelativeLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AutoTextView nameText;

    public PayMethodBBinding(@NonNull AutoRelativeLayout rootView,
          @NonNull ImageView iconView, @NonNull AutoRelativeLayout rootLayout,
          @NonNull AutoTextView nameText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PayMethodBBinding a(@NonNull LayoutInflater inflater
            , @NonNull ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, viewGroup}, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup)", new Class[]{LayoutInflater.class, ViewGroup.class}, PayMethodBBinding.class);
        if (proxy.isSupported) {
            return (PayMethodBBinding) proxy.result;
        }
        // Passing viewGroup with attachToRoot false lets the row's layout params be built for that
        // container. The row is attached explicitly on the next line, so each call adds one more
        // row.
        View root = inflater.inflate(R.layout.paybusiness_layout_pay_method_b, viewGroup, false);

        // This runs before the lookups, so when a required view is missing, the exception is
        // thrown with the row already inside viewGroup.
        viewGroup.addView(root);

        int id = R.id.ivIcon;
        ImageView iconView = ViewBindings.findChildViewById(root, id);
        if (iconView != null) {
            AutoRelativeLayout rootLayout = (AutoRelativeLayout) root;

            // the content view only has to be present; the root is what gets bound
            id = R.id.rlContent;
            AutoRelativeLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout != null) {
                id = R.id.tvName;
                AutoTextView nameText = ViewBindings.findChildViewById(root, id);
                if (nameText != null) {
                    // rootLayout fills both the rootView and the rootLayout parameters, so the two
                    // fields always refer to the same view.
                    return new PayMethodBBinding(
                            rootLayout
                            , iconView
                            , rootLayout
                            , nameText
                    );
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
