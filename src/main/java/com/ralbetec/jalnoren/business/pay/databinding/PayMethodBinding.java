/*
 * Builds typed references for a selectable payment-method row and adds the row to a given
 * container. The factory a asks the Robust patch proxy first. Otherwise it inflates the row
 * against the container and attaches it. It then requires the icon, the selection marker, the
 * content layout and the name text, in that order. The first id not found is reported by resource
 * name in the thrown exception, and the root is bound as both rootView and rootLayout.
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
public final class PayMethodBinding implements ViewBinding {
    /**
     * Robust redirect slot that PatchProxy.proxy reads in a. A supporting patch returns its own
     * binding and skips inflation.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRelativeLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView selectedIconView;

    @NonNull
    public final AutoTextView nameText;

    /**
     * iconView and selectedIconView are both ImageViews, so swapping the second and third
     * arguments compiles and binds the two images the wrong way round.
     */
    public PayMethodBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView iconView,
                             @NonNull ImageView selectedIconView, @NonNull AutoRelativeLayout rootLayout,
                             @NonNull AutoTextView nameText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.selectedIconView = selectedIconView;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PayMethodBinding a(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, viewGroup}, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup)", new Class[]{LayoutInflater.class, ViewGroup.class}, PayMethodBinding.class);
        if (proxy.isSupported) {
            return (PayMethodBinding) proxy.result;
        }
        View root = inflater.inflate(R.layout.paybusiness_layout_pay_method, viewGroup, false);

        // The row is attached straight after inflation, so calling a twice on one container adds
        // two rows.
        viewGroup.addView(root);

        // id tracks the lookup in progress. For example, with ivIcon found but ivPaySelected
        // absent, id is ivPaySelected when the checks fall through, and the message ends in that
        // resource name.
        int id = R.id.ivIcon;
        ImageView iconView = ViewBindings.findChildViewById(root, id);
        if (iconView != null) {
            id = R.id.ivPaySelected;
            ImageView selectedIconView = ViewBindings.findChildViewById(root, id);
            if (selectedIconView != null) {
                AutoRelativeLayout rootLayout = (AutoRelativeLayout) root;

                // the content view only has to be present; the root is what gets bound
                id = R.id.rlContent;
                AutoRelativeLayout contentLayout = ViewBindings.findChildViewById(root, id);
                if (contentLayout != null) {
                    id = R.id.tvName;
                    AutoTextView nameText = ViewBindings.findChildViewById(root, id);
                    if (nameText != null) {
                        return new PayMethodBinding(
                                rootLayout
                                , iconView
                                , selectedIconView
                                , rootLayout
                                , nameText
                        );
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
