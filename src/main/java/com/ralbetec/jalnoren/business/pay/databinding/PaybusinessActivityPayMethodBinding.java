package com.ralbetec.jalnoren.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralbetec.jalnoren.business.pay.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Binding of paybusiness_activity_pay_method (the phone pay-method page).
 */
public final class PaybusinessActivityPayMethodBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout rlClose;

  @NonNull
  public final AutoTextView tvName;

  @NonNull
  public final AutoLinearLayout channelListView;

  @NonNull
  public final AutoLinearLayout llCoupons;

  @NonNull
  public final AutoLinearLayout llPriceNoCoupon;

  @NonNull
  public final AutoTextView tvPriceNoCoupon;

  @NonNull
  public final AutoLinearLayout llCoupon;

  @NonNull
  public final AutoTextView tvCouponDesc;

  @NonNull
  public final ImageView couponEntry;

  @NonNull
  public final AutoTextView tvRealPrice;

  @NonNull
  public final AutoTextView tvPay;

  @NonNull
  public final AutoRelativeLayout layoutQrcode;

  @NonNull
  public final ImageView ivQrcode;

  private PaybusinessActivityPayMethodBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRelativeLayout rlClose, @NonNull AutoTextView tvName, @NonNull AutoLinearLayout channelListView, @NonNull AutoLinearLayout llCoupons, @NonNull AutoLinearLayout llPriceNoCoupon, @NonNull AutoTextView tvPriceNoCoupon, @NonNull AutoLinearLayout llCoupon, @NonNull AutoTextView tvCouponDesc, @NonNull ImageView couponEntry, @NonNull AutoTextView tvRealPrice, @NonNull AutoTextView tvPay, @NonNull AutoRelativeLayout layoutQrcode, @NonNull ImageView ivQrcode) {
    this.rootView = rootView;
    this.rlClose = rlClose;
    this.tvName = tvName;
    this.channelListView = channelListView;
    this.llCoupons = llCoupons;
    this.llPriceNoCoupon = llPriceNoCoupon;
    this.tvPriceNoCoupon = tvPriceNoCoupon;
    this.llCoupon = llCoupon;
    this.tvCouponDesc = tvCouponDesc;
    this.couponEntry = couponEntry;
    this.tvRealPrice = tvRealPrice;
    this.tvPay = tvPay;
    this.layoutQrcode = layoutQrcode;
    this.ivQrcode = ivQrcode;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaybusinessActivityPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.paybusiness_activity_pay_method, null, false);
    int id;
    missingId: {
      id = R.id.rlClose;
      AutoRelativeLayout rlClose = ViewBindings.findChildViewById(root, id);
      if (rlClose == null) {
        break missingId;
      }
      id = R.id.tvName;
      AutoTextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.channelListView;
      AutoLinearLayout channelListView = ViewBindings.findChildViewById(root, id);
      if (channelListView == null) {
        break missingId;
      }
      id = R.id.llCoupons;
      AutoLinearLayout llCoupons = ViewBindings.findChildViewById(root, id);
      if (llCoupons == null) {
        break missingId;
      }
      id = R.id.llPriceNoCoupon;
      AutoLinearLayout llPriceNoCoupon = ViewBindings.findChildViewById(root, id);
      if (llPriceNoCoupon == null) {
        break missingId;
      }
      id = R.id.tvPriceNoCoupon;
      AutoTextView tvPriceNoCoupon = ViewBindings.findChildViewById(root, id);
      if (tvPriceNoCoupon == null) {
        break missingId;
      }
      id = R.id.llCoupon;
      AutoLinearLayout llCoupon = ViewBindings.findChildViewById(root, id);
      if (llCoupon == null) {
        break missingId;
      }
      id = R.id.tvCouponDesc;
      AutoTextView tvCouponDesc = ViewBindings.findChildViewById(root, id);
      if (tvCouponDesc == null) {
        break missingId;
      }
      id = R.id.couponEntry;
      ImageView couponEntry = ViewBindings.findChildViewById(root, id);
      if (couponEntry == null) {
        break missingId;
      }
      id = R.id.tvRealPrice;
      AutoTextView tvRealPrice = ViewBindings.findChildViewById(root, id);
      if (tvRealPrice == null) {
        break missingId;
      }
      id = R.id.tvPay;
      AutoTextView tvPay = ViewBindings.findChildViewById(root, id);
      if (tvPay == null) {
        break missingId;
      }
      id = R.id.layoutQrcode;
      AutoRelativeLayout layoutQrcode = ViewBindings.findChildViewById(root, id);
      if (layoutQrcode == null) {
        break missingId;
      }
      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(root, id);
      if (ivQrcode == null) {
        break missingId;
      }
      return new PaybusinessActivityPayMethodBinding((AutoRelativeLayout) root, rlClose, tvName, channelListView, llCoupons, llPriceNoCoupon, tvPriceNoCoupon, llCoupon, tvCouponDesc, couponEntry, tvRealPrice, tvPay, layoutQrcode, ivQrcode);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
