/*
 * Binds the reward layout's view tree to typed fields. inflate builds the tree and passes its root
 * to bind. bind looks up each required child by id, builds the coupon and vip sub-bindings through
 * their own bind methods, and fills an immutable holder. Every static entry point first offers the
 * call to PatchProxy with the shared changeQuickRedirect field, and runs its own body only when
 * the proxy reports the call unsupported.
 */
package com.jalnoren.plugin.rate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rate.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class RateLayoutActivityRewardBinding implements ViewBinding {

    /**
     * Static and read by all three static methods. It is null by Java default until assigned, and
     * each PatchProxy.proxy call receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getRoot returns this. bind passes the same root view here and as rootContainer, so both
     * fields always hold one object.
     */
    @NonNull
    private final AutoRelativeLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final AutoLinearLayout buttonLayout;

    @NonNull
    public final AutoRelativeLayout rootContainer;

    @NonNull
    public final AutoRelativeLayout contentLayout;

    @NonNull
    public final AutoStrokeTextView actionText;

    @NonNull
    public final RateLayoutCouponBinding couponBinding;

    @NonNull
    public final RateLayoutVipBinding vipBinding;

    /**
     * Private, so bind is the only caller, and it passes only references it has already checked
     * for null.
     */
    private RateLayoutActivityRewardBinding(
            @NonNull AutoRelativeLayout rootLayout,
            @NonNull ImageView closeImage,
            @NonNull ImageView titleImage,
            @NonNull AutoLinearLayout buttonLayout,
            @NonNull AutoRelativeLayout rootContainer,
            @NonNull AutoRelativeLayout contentLayout,
            @NonNull AutoStrokeTextView actionText,
            @NonNull RateLayoutCouponBinding couponBinding,
            @NonNull RateLayoutVipBinding vipBinding
    ) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.titleImage = titleImage;
        this.buttonLayout = buttonLayout;
        this.rootContainer = rootContainer;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
        this.couponBinding = couponBinding;
        this.vipBinding = vipBinding;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RateLayoutActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // When PatchProxy reports isSupported, its result is cast and returned instead of running
        // the body. Otherwise inflation runs with no parent.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, RateLayoutActivityRewardBinding.class);
        if (!proxyResult.isSupported) {
            return inflate(inflater, null, false);
        }
        return (RateLayoutActivityRewardBinding) proxyResult.result;
    }

    @NonNull
    public static RateLayoutActivityRewardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the type array
        // still lists boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RateLayoutActivityRewardBinding.class);
        if (!proxyResult.isSupported) {
            // The view is inflated without attaching, so a given parent only supplies layout
            // params. addView attaches it afterwards, before bind, so a bind failure leaves the
            // view already attached.
            View root = inflater.inflate(R.layout.rate_layout_activity_reward, parent, false);
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
        return (RateLayoutActivityRewardBinding) proxyResult.result;
    }

    @NonNull
    public static RateLayoutActivityRewardBinding bind(@NonNull View root) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, RateLayoutActivityRewardBinding.class);
        if (!proxyResult.isSupported) {
            int id;
            // A failed lookup breaks out of this labeled block with id still set to the view it
            // just searched for, which skips the return and reaches the exception.
            missingId:
            {
                id = R.id.ivClose;
                ImageView closeImage = ViewBindings.findChildViewById(root, id);
                if (closeImage == null) {
                    break missingId;
                }

                id = R.id.ivTitle;
                ImageView titleImage = ViewBindings.findChildViewById(root, id);
                if (titleImage == null) {
                    break missingId;
                }

                id = R.id.llBtn;
                AutoLinearLayout buttonLayout = ViewBindings.findChildViewById(root, id);
                if (buttonLayout == null) {
                    break missingId;
                }

                // The root itself is cast, not searched for. A root that is not an
                // AutoRelativeLayout throws ClassCastException here, before rlContent is checked.
                AutoRelativeLayout rootContainer = (AutoRelativeLayout) root;

                id = R.id.rlContent;
                AutoRelativeLayout contentLayout = ViewBindings.findChildViewById(root, id);
                if (contentLayout == null) {
                    break missingId;
                }

                id = R.id.tvBtn;
                AutoStrokeTextView actionText = ViewBindings.findChildViewById(root, id);
                if (actionText == null) {
                    break missingId;
                }

                id = R.id.vsCoupon;
                View couponBindingView = ViewBindings.findChildViewById(root, id);
                if (couponBindingView == null) {
                    break missingId;
                }
                // The nested bind runs its own lookups on this view and throws its own
                // NullPointerException, naming a coupon child id, if one is missing.
                RateLayoutCouponBinding couponBinding = RateLayoutCouponBinding.bind(couponBindingView);

                id = R.id.vsVip;
                View vipBindingView = ViewBindings.findChildViewById(root, id);
                if (vipBindingView == null) {
                    break missingId;
                }
                RateLayoutVipBinding vipBinding = RateLayoutVipBinding.bind(vipBindingView);

                return new RateLayoutActivityRewardBinding(
                        (AutoRelativeLayout) root,
                        closeImage,
                        titleImage,
                        buttonLayout,
                        rootContainer,
                        contentLayout,
                        actionText,
                        couponBinding,
                        vipBinding
                );
            }
            // For example, if ivClose and ivTitle are found but llBtn is not, id still holds
            // R.id.llBtn, and the message ends with its full name in package:id/llBtn form.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (RateLayoutActivityRewardBinding) proxyResult.result;
    }
}
