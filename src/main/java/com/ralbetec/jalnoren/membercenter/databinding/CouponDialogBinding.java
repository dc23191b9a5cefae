/*
 * Holds typed references to the views of the member_layout_dialog_coupon layout, so dialog code
 * can reach them without repeated lookups. The static factory a inflates the layout, adds it to
 * the given parent, then looks up each required child by id in a fixed order. The first missing
 * child ends the chain, and the method throws with that id's resource name. Only when every lookup
 * succeeds does it build the binding, with the inflated view cast to AutoRelativeLayout as root;
 * the constructor only stores its arguments.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.GradientTextView;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.shadow.ShadowView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class CouponDialogBinding implements ViewBinding {
    /**
     * Static hook that PatchProxy reads in a to decide whether a patched version replaces the
     * factory.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound from coupon_expired_hour; the next two fields come from coupon_expired_minute and
     * coupon_expired_second.
     */
    public final AutoRoundTextView expiredHour;
    public final AutoRoundTextView expiredMinute;
    public final AutoRoundTextView expiredSecond;
    public final AutoTextView hint;
    public final AutoTextView tagText;
    public final AutoTextView title;
    public final AutoTextView priceExpired;
    /**
     * Bound from price_expired_time_box.
     */
    public final AutoLinearLayout priceExpiredTimeBox;
    public final GradientTextView priceText;
    /**
     * The same object getRoot returns. The layout's top-level view must be an AutoRelativeLayout,
     * or the cast in a throws ClassCastException.
     */
    public final AutoRelativeLayout root;
    public final AutoTextView couponBtnText;
    public final ShadowView couponBtn;

    /**
     * Inflates with attachToParent false, then calls parent.addView itself, so parent must be
     * non-null and the returned root is already its child. When PatchProxy reports the call as
     * supported, its result is returned instead and nothing is inflated.
     */
    public static CouponDialogBinding a(LayoutInflater inflater, ViewGroup parent) {
        // 热修复补丁入口
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup)",
                new Class[]{LayoutInflater.class, ViewGroup.class}, CouponDialogBinding.class);
        if (result.isSupported) {
            return (CouponDialogBinding) result.result;
        }
        View view = inflater.inflate(R.layout.member_layout_dialog_coupon, parent, false);
        parent.addView(view);

        // id is updated before each lookup, so when the chain breaks it still names the missing
        // view. For example, if coupon_hint is absent, id stays R.id.coupon_hint and the error
        // message names that resource.
        int id = R.id.coupon_btn;
        ShadowView couponBtn = ViewBindings.findChildViewById(view, id);
        if (couponBtn != null) {
            id = R.id.coupon_btn_text;
            AutoTextView couponBtnText = ViewBindings.findChildViewById(view, id);
            if (couponBtnText != null) {
                id = R.id.coupon_expired_hour;
                AutoRoundTextView hour = ViewBindings.findChildViewById(view, id);
                if (hour != null) {
                    id = R.id.coupon_expired_minute;
                    AutoRoundTextView minute = ViewBindings.findChildViewById(view, id);
                    if (minute != null) {
                        id = R.id.coupon_expired_second;
                        AutoRoundTextView second = ViewBindings.findChildViewById(view, id);
                        if (second != null) {
                            id = R.id.coupon_hint;
                            AutoTextView hint = ViewBindings.findChildViewById(view, id);
                            if (hint != null) {
                                id = R.id.coupon_tag_text;
                                AutoTextView tag = ViewBindings.findChildViewById(view, id);
                                if (tag != null) {
                                    id = R.id.coupon_title;
                                    AutoTextView title = ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                        id = R.id.price_box;
                                        AutoLinearLayout priceBox = ViewBindings.findChildViewById(view, id);
                                        if (priceBox != null) {
                                            id = R.id.price_expired;
                                            AutoTextView priceExpired = ViewBindings.findChildViewById(view, id);
                                            if (priceExpired != null) {
                                                id = R.id.price_expired_time_box;
                                                AutoLinearLayout timeBox = ViewBindings.findChildViewById(view, id);
                                                if (timeBox != null) {
                                                    id = R.id.price_text;
                                                    GradientTextView priceText = ViewBindings.findChildViewById(view, id);
                                                    if (priceText != null) {
                                                        // Argument order must match the constructor: root,
                                                        // button, button text, hour, minute, second, hint,
                                                        // tag, title, price expired, time box, price text.
                                                        return new CouponDialogBinding((AutoRelativeLayout) view, couponBtn,
                                                                couponBtnText, hour, minute, second, hint, tag, title, priceExpired, timeBox, priceText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. The inflated view has already been added to
        // parent at this point and stays there when the exception is thrown.
        String error = "Missing required view with ID: " + view.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so callers that handle a bad layout must
        // catch that type.
        throw new NullPointerException(error);
    }

    /**
     * Stores each view as given, without checks. The hour, minute and second arguments land in
     * expiredHour, expiredMinute and expiredSecond.
     */
    public CouponDialogBinding(AutoRelativeLayout root,
                               ShadowView couponBtn,
                               AutoTextView couponBtnText,
                               AutoRoundTextView hour,
                               AutoRoundTextView minute,
                               AutoRoundTextView second,
                               AutoTextView hint,
                               AutoTextView tagText,
                               AutoTextView title,
                               AutoTextView priceExpired,
                               AutoLinearLayout priceExpiredTimeBox,
                               GradientTextView priceText) {
        this.root = root;
        this.couponBtn = couponBtn;
        this.couponBtnText = couponBtnText;
        this.expiredHour = hour;
        this.expiredMinute = minute;
        this.expiredSecond = second;
        this.hint = hint;
        this.tagText = tagText;
        this.title = title;
        this.priceExpired = priceExpired;
        this.priceExpiredTimeBox = priceExpiredTimeBox;
        this.priceText = priceText;
    }

    @Override
    public final View getRoot() {
        // Returns the inflated top-level view that a added to its parent.
        return root;
    }
}
