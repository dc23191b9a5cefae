/*
 * Holds typed references to the coupon-list dialog layout's root, recycler list and confirm text.
 * The factory a asks the Robust patch proxy first. If no patch handles the call, a inflates the
 * layout without a parent and looks up rvContent and then tvConfirm, throwing and naming the first
 * id it cannot find. getRoot and getRootLayout both return the same root.
 */
package com.ralbetec.jalnoren.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.business.pay.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class CouponListBinding implements ViewBinding {
    /**
     * Robust redirect slot that PatchProxy.proxy reads in a.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final AutoRelativeLayout rootView;

    @NonNull
    public final RecyclerView couponRecyclerView;

    @NonNull
    public final AutoTextView confirmText;

    @NonNull
    public final AutoRelativeLayout getRootLayout() {
        return rootView;
    }

    public CouponListBinding(@NonNull AutoRelativeLayout rootView,
                              @NonNull RecyclerView couponRecyclerView,
                              @NonNull AutoTextView confirmText) {
        this.rootView = rootView;
        this.couponRecyclerView = couponRecyclerView;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponListBinding a(@NonNull LayoutInflater inflater) {
        // If an installed patch supports this signature, the patch's binding is returned and no
        // layout is inflated.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "a(LayoutInflater)", new Class[]{LayoutInflater.class}, CouponListBinding.class);
        if (proxy.isSupported) {
            return (CouponListBinding) proxy.result;
        }
        // The layout is inflated with a null parent and attachToRoot false, so its layout params
        // are not resolved against a container, and the caller must attach the root itself.
        View root = inflater.inflate(R.layout.paybusiness_dialog_coupon_list, null, false);

        // id always holds the last id looked up, so the exception names the view that was missing.
        // For example, if rvContent is found but tvConfirm is not, the message ends in the
        // tvConfirm resource name.
        int id = R.id.rvContent;
        RecyclerView studioRecyclerView = ViewBindings.findChildViewById(root, id);
        if (studioRecyclerView != null) {
            id = R.id.tvConfirm;
            AutoTextView confirmText = ViewBindings.findChildViewById(root, id);
            if (confirmText != null) {
                // Precondition: the layout's root must be an AutoRelativeLayout, or this cast
                // throws ClassCastException.
                AutoRelativeLayout rootLayout = (AutoRelativeLayout) root;

                return new CouponListBinding(
                        rootLayout
                        , studioRecyclerView
                        , confirmText
                );
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
