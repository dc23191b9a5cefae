/*
 * Holds typed views of the member_layout_dialog_coupon_single layout, a coupon dialog with an
 * image button where the other dialog has a shadow button. inflate inflates the layout, adds it to
 * the parent, and checks required children by id one after another. The first absent child stops
 * the chain, and a NullPointerException names its resource. When all are present, it builds the
 * binding with the inflated view cast to AutoLinearLayout as root; the constructor stores its
 * arguments without checks.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.ralbetec.jalnoren.membercenter.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class SingleCouponDialogBinding implements ViewBinding {
    /**
     * Static hook that PatchProxy consults in inflate before any layout work is done.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoRoundTextView expiredHour;
    public final AutoRoundTextView expiredMinute;
    public final AutoRoundTextView expiredSecond;
    public final AutoTextView couponBtnText;
    public final AutoTextView hint;
    public final AutoTextView priceExpired;
    /**
     * A plain AutoTextView here, whereas CouponDialogBinding uses a GradientTextView for its price
     * text.
     */
    public final AutoTextView priceText;
    public final AutoTextView tagText;
    public final AutoTextView title;
    /**
     * Returned by getRoot. The single-coupon layout's top-level view must be an AutoLinearLayout,
     * or the cast in inflate throws ClassCastException.
     */
    public final AutoLinearLayout root;
    public final AutoLinearLayout priceExpiredTimeBox;
    /**
     * Bound from R.id.ivBtn. The button's text is still bound separately as couponBtnText.
     */
    public final ImageView ivBtn;

    /**
     * Returns a binding whose root is already a child of parent, so parent must be non-null
     * because addView is called on it. When PatchProxy reports the call as supported, its result
     * is returned and no layout is inflated.
     */
    public static SingleCouponDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // 热修复补丁入口
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup)",
                new Class[]{LayoutInflater.class, ViewGroup.class}, SingleCouponDialogBinding.class);
        if (result.isSupported) {
            return (SingleCouponDialogBinding) result.result;
        }
        // With attachToParent false, inflate returns the layout's own root rather than parent,
        // which is what the cast below needs. The explicit addView then attaches it.
        View view = inflater.inflate(R.layout.member_layout_dialog_coupon_single, parent, false);
        parent.addView(view);

        // id is updated before each lookup so that, when a lookup fails, it names the missing
        // view. For example, a layout without tvPriceUnit passes every other check, fails at the
        // last step, and the message shows the name of R.id.tvPriceUnit.
        int id = R.id.coupon_btn_text;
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
                                    id = R.id.ivBtn;
                                    ImageView ivBtn = ViewBindings.findChildViewById(view, id);
                                    if (ivBtn != null) {
                                        id = R.id.price_box;
                                        AutoRelativeLayout priceBox = ViewBindings.findChildViewById(view, id);
                                        if (priceBox != null) {
                                            id = R.id.price_expired;
                                            AutoTextView priceExpired = ViewBindings.findChildViewById(view, id);
                                            if (priceExpired != null) {
                                                id = R.id.price_expired_time_box;
                                                AutoLinearLayout timeBox = ViewBindings.findChildViewById(view, id);
                                                if (timeBox != null) {
                                                    id = R.id.price_text;
                                                    AutoTextView priceText = ViewBindings.findChildViewById(view, id);
                                                    if (priceText != null) {
                                                        id = R.id.tvPriceUnit;
                                                        AutoTextView priceUnit = ViewBindings.findChildViewById(view, id);
                                                        if (priceUnit != null) {
                                                            // Arguments follow the constructor order: root,
                                                            // button text, hour, minute, second, hint, tag,
                                                            // title, image button, price expired, time box,
                                                            // price text.
                                                            return new SingleCouponDialogBinding((AutoLinearLayout) view, couponBtnText, hour, minute, second, hint, tag, title, ivBtn, priceExpired, timeBox, priceText);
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
        }

        // Reached when any lookup returns null. The inflated view is already attached to parent,
        // and getResourceName turns the numeric id into a readable resource name for the message.
        String error = "Missing required view with ID: " + view.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so callers that handle a bad layout must
        // catch that type.
        throw new NullPointerException(error);
    }

    /**
     * No null checks are done here. Callers other than inflate() must pass every view themselves.
     */
    public SingleCouponDialogBinding(AutoLinearLayout root,
                                     AutoTextView couponBtnText,
                                     AutoRoundTextView hour,
                                     AutoRoundTextView minute,
                                     AutoRoundTextView second,
                                     AutoTextView hint,
                                     AutoTextView tagText,
                                     AutoTextView title,
                                     ImageView ivBtn,
                                     AutoTextView priceExpired,
                                     AutoLinearLayout priceExpiredTimeBox,
                                     AutoTextView priceText) {
        // The hour, minute and second arguments are stored in expiredHour, expiredMinute and
        // expiredSecond; the rest keep their names.
        this.root = root;
        this.couponBtnText = couponBtnText;
        this.expiredHour = hour;
        this.expiredMinute = minute;
        this.expiredSecond = second;
        this.hint = hint;
        this.tagText = tagText;
        this.title = title;
        this.ivBtn = ivBtn;
        this.priceExpired = priceExpired;
        this.priceExpiredTimeBox = priceExpiredTimeBox;
        this.priceText = priceText;
    }

    @Override
    public final View getRoot() {
        // Returns the AutoLinearLayout that inflate added to parent.
        return root;
    }
}
