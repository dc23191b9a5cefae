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
 * Binding of paybusiness_activity_pay_method_b (the tablet pay-method page).
 */
public final class PaybusinessActivityPayMethodBBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout relClose;

  @NonNull
  public final AutoTextView tvName;

  @NonNull
  public final AutoTextView tvMoney;

  @NonNull
  public final AutoTextView tvOriginalPrice;

  @NonNull
  public final AutoTextView tvPayPrice;

  @NonNull
  public final AutoLinearLayout priceLayout;

  @NonNull
  public final AutoTextView tvCoupon;

  @NonNull
  public final ImageView couponArrow;

  @NonNull
  public final AutoRelativeLayout relCoupons;

  @NonNull
  public final AutoLinearLayout couponLayout;

  @NonNull
  public final AutoLinearLayout channelListView;

  @NonNull
  public final ImageView ivAliQrcode;

  @NonNull
  public final AutoTextView tvAliPay;

  @NonNull
  public final AutoLinearLayout linAliQrcode;

  @NonNull
  public final ImageView ivWechatQrcode;

  @NonNull
  public final AutoTextView tvWeChatPay;

  @NonNull
  public final AutoLinearLayout linWechatQrcode;

  @NonNull
  public final AutoLinearLayout layoutQrcode;

  @NonNull
  public final AutoTextView tvQrcodeConfirmProtocolHint;

  @NonNull
  public final AutoRelativeLayout layoutQrcodeBottom;

  @NonNull
  public final AutoRelativeLayout layoutPayMethod;

  @NonNull
  public final AutoTextView tvPay;

  @NonNull
  public final AutoRelativeLayout layoutRoot;

  private PaybusinessActivityPayMethodBBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRelativeLayout relClose, @NonNull AutoTextView tvName, @NonNull AutoTextView tvMoney, @NonNull AutoTextView tvOriginalPrice, @NonNull AutoTextView tvPayPrice, @NonNull AutoLinearLayout priceLayout, @NonNull AutoTextView tvCoupon, @NonNull ImageView couponArrow, @NonNull AutoRelativeLayout relCoupons, @NonNull AutoLinearLayout couponLayout, @NonNull AutoLinearLayout channelListView, @NonNull ImageView ivAliQrcode, @NonNull AutoTextView tvAliPay, @NonNull AutoLinearLayout linAliQrcode, @NonNull ImageView ivWechatQrcode, @NonNull AutoTextView tvWeChatPay, @NonNull AutoLinearLayout linWechatQrcode, @NonNull AutoLinearLayout layoutQrcode, @NonNull AutoTextView tvQrcodeConfirmProtocolHint, @NonNull AutoRelativeLayout layoutQrcodeBottom, @NonNull AutoRelativeLayout layoutPayMethod, @NonNull AutoTextView tvPay, @NonNull AutoRelativeLayout layoutRoot) {
    this.rootView = rootView;
    this.relClose = relClose;
    this.tvName = tvName;
    this.tvMoney = tvMoney;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayPrice = tvPayPrice;
    this.priceLayout = priceLayout;
    this.tvCoupon = tvCoupon;
    this.couponArrow = couponArrow;
    this.relCoupons = relCoupons;
    this.couponLayout = couponLayout;
    this.channelListView = channelListView;
    this.ivAliQrcode = ivAliQrcode;
    this.tvAliPay = tvAliPay;
    this.linAliQrcode = linAliQrcode;
    this.ivWechatQrcode = ivWechatQrcode;
    this.tvWeChatPay = tvWeChatPay;
    this.linWechatQrcode = linWechatQrcode;
    this.layoutQrcode = layoutQrcode;
    this.tvQrcodeConfirmProtocolHint = tvQrcodeConfirmProtocolHint;
    this.layoutQrcodeBottom = layoutQrcodeBottom;
    this.layoutPayMethod = layoutPayMethod;
    this.tvPay = tvPay;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaybusinessActivityPayMethodBBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.paybusiness_activity_pay_method_b, null, false);
    int id;
    missingId: {
      id = R.id.relClose;
      AutoRelativeLayout relClose = ViewBindings.findChildViewById(root, id);
      if (relClose == null) {
        break missingId;
      }
      id = R.id.tvName;
      AutoTextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvMoney;
      AutoTextView tvMoney = ViewBindings.findChildViewById(root, id);
      if (tvMoney == null) {
        break missingId;
      }
      id = R.id.tvOriginalPrice;
      AutoTextView tvOriginalPrice = ViewBindings.findChildViewById(root, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }
      id = R.id.tvPayPrice;
      AutoTextView tvPayPrice = ViewBindings.findChildViewById(root, id);
      if (tvPayPrice == null) {
        break missingId;
      }
      id = R.id.priceLayout;
      AutoLinearLayout priceLayout = ViewBindings.findChildViewById(root, id);
      if (priceLayout == null) {
        break missingId;
      }
      id = R.id.tvCoupon;
      AutoTextView tvCoupon = ViewBindings.findChildViewById(root, id);
      if (tvCoupon == null) {
        break missingId;
      }
      id = R.id.couponArrow;
      ImageView couponArrow = ViewBindings.findChildViewById(root, id);
      if (couponArrow == null) {
        break missingId;
      }
      id = R.id.relCoupons;
      AutoRelativeLayout relCoupons = ViewBindings.findChildViewById(root, id);
      if (relCoupons == null) {
        break missingId;
      }
      id = R.id.couponLayout;
      AutoLinearLayout couponLayout = ViewBindings.findChildViewById(root, id);
      if (couponLayout == null) {
        break missingId;
      }
      id = R.id.channelListView;
      AutoLinearLayout channelListView = ViewBindings.findChildViewById(root, id);
      if (channelListView == null) {
        break missingId;
      }
      id = R.id.ivAliQrcode;
      ImageView ivAliQrcode = ViewBindings.findChildViewById(root, id);
      if (ivAliQrcode == null) {
        break missingId;
      }
      id = R.id.tvAliPay;
      AutoTextView tvAliPay = ViewBindings.findChildViewById(root, id);
      if (tvAliPay == null) {
        break missingId;
      }
      id = R.id.linAliQrcode;
      AutoLinearLayout linAliQrcode = ViewBindings.findChildViewById(root, id);
      if (linAliQrcode == null) {
        break missingId;
      }
      id = R.id.ivWechatQrcode;
      ImageView ivWechatQrcode = ViewBindings.findChildViewById(root, id);
      if (ivWechatQrcode == null) {
        break missingId;
      }
      id = R.id.tvWeChatPay;
      AutoTextView tvWeChatPay = ViewBindings.findChildViewById(root, id);
      if (tvWeChatPay == null) {
        break missingId;
      }
      id = R.id.linWechatQrcode;
      AutoLinearLayout linWechatQrcode = ViewBindings.findChildViewById(root, id);
      if (linWechatQrcode == null) {
        break missingId;
      }
      id = R.id.layoutQrcode;
      AutoLinearLayout layoutQrcode = ViewBindings.findChildViewById(root, id);
      if (layoutQrcode == null) {
        break missingId;
      }
      id = R.id.tvQrcodeConfirmProtocolHint;
      AutoTextView tvQrcodeConfirmProtocolHint = ViewBindings.findChildViewById(root, id);
      if (tvQrcodeConfirmProtocolHint == null) {
        break missingId;
      }
      id = R.id.layoutQrcodeBottom;
      AutoRelativeLayout layoutQrcodeBottom = ViewBindings.findChildViewById(root, id);
      if (layoutQrcodeBottom == null) {
        break missingId;
      }
      id = R.id.layoutPayMethod;
      AutoRelativeLayout layoutPayMethod = ViewBindings.findChildViewById(root, id);
      if (layoutPayMethod == null) {
        break missingId;
      }
      id = R.id.tvPay;
      AutoTextView tvPay = ViewBindings.findChildViewById(root, id);
      if (tvPay == null) {
        break missingId;
      }
      id = R.id.layoutRoot;
      AutoRelativeLayout layoutRoot = ViewBindings.findChildViewById(root, id);
      if (layoutRoot == null) {
        break missingId;
      }
      return new PaybusinessActivityPayMethodBBinding((AutoRelativeLayout) root, relClose, tvName, tvMoney, tvOriginalPrice, tvPayPrice, priceLayout, tvCoupon, couponArrow, relCoupons, couponLayout, channelListView, ivAliQrcode, tvAliPay, linAliQrcode, ivWechatQrcode, tvWeChatPay, linWechatQrcode, layoutQrcode, tvQrcodeConfirmProtocolHint, layoutQrcodeBottom, layoutPayMethod, tvPay, layoutRoot);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
