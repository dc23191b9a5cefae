/*
 * Binds the coupon layout, a root AutoRelativeLayout with a time text and a title text.
 * RateLayoutActivityRewardBinding.bind uses bind to wrap its vsCoupon child, and inflate builds a
 * standalone copy. Every static method consults PatchProxy through changeQuickRedirect first.
 */
package com.jalnoren.plugin.rate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rate.R;
import com.jalnoren.plugin.rate.ui.GradientStrokeTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class RateLayoutCouponBinding implements ViewBinding {

    /**
     * Null by Java default, and read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootLayout;

    @NonNull
    public final AutoTextView timeText;

    @NonNull
    public final GradientStrokeTextView titleText;

    private RateLayoutCouponBinding(
            @NonNull AutoRelativeLayout rootLayout,
            @NonNull AutoTextView timeText,
            @NonNull GradientStrokeTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RateLayoutCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // If the proxy supports the call, its result is returned. Otherwise the three-argument
        // inflate runs with a null parent.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, RateLayoutCouponBinding.class);
        if (!proxyResult.isSupported) {
            return inflate(inflater, null, false);
        }
        return (RateLayoutCouponBinding) proxyResult.result;
    }

    @NonNull
    public static RateLayoutCouponBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RateLayoutCouponBinding.class);
        if (!proxyResult.isSupported) {
            // Attaching is done by addView after inflating, so parent must be non-null when
            // attachToParent is true.
            View root = inflater.inflate(R.layout.rate_layout_coupon, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
        return (RateLayoutCouponBinding) proxyResult.result;
    }

    @NonNull
    public static RateLayoutCouponBinding bind(@NonNull View root) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, RateLayoutCouponBinding.class);
        if (!proxyResult.isSupported) {
            int id;
            // A null lookup breaks out with id set to that view, which skips the return.
            missingId:
            {
                id = R.id.rate_id_reward_time;
                // These ids are also looked up by RateLayoutVipBinding. Lookups stay within this
                // root, so the same names in both sub-layouts do not clash.
                AutoTextView timeText = ViewBindings.findChildViewById(root, id);
                if (timeText == null) {
                    break missingId;
                }

                id = R.id.rate_id_reward_title;
                GradientStrokeTextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText == null) {
                    break missingId;
                }

                // The root is cast only after both children are found, so a wrong root type
                // surfaces as ClassCastException here.
                return new RateLayoutCouponBinding((AutoRelativeLayout) root, timeText, titleText);
            }
            // For example, if rate_id_reward_time is found but rate_id_reward_title is not, id
            // holds the title's id and the message names it.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (RateLayoutCouponBinding) proxyResult.result;
    }
}
