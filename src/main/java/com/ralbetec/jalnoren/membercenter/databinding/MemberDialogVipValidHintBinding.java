package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.membercenter.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * View binding for member_dialog_vip_valid_hint, the VIP-valid hint dialog (VipValidHintDialog).
 */
public final class MemberDialogVipValidHintBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final View maskView;

  @NonNull
  public final AutoRelativeLayout wrapRL;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ImageView hintBg;

  @NonNull
  public final AutoRelativeLayout contentRL;

  @NonNull
  public final AutoTextView titleTv;

  @NonNull
  public final ImageView okIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView contactCsIv;

  private MemberDialogVipValidHintBinding(@NonNull AutoRelativeLayout rootView, @NonNull View maskView,
      @NonNull AutoRelativeLayout wrapRL, @NonNull View viewBg, @NonNull ImageView hintBg,
      @NonNull AutoRelativeLayout contentRL, @NonNull AutoTextView titleTv, @NonNull ImageView okIv,
      @NonNull ImageView closeIv, @NonNull ImageView contactCsIv) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.wrapRL = wrapRL;
    this.viewBg = viewBg;
    this.hintBg = hintBg;
    this.contentRL = contentRL;
    this.titleTv = titleTv;
    this.okIv = okIv;
    this.closeIv = closeIv;
    this.contactCsIv = contactCsIv;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDialogVipValidHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_dialog_vip_valid_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDialogVipValidHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }
      id = R.id.wrapRL;
      AutoRelativeLayout wrapRL = ViewBindings.findChildViewById(rootView, id);
      if (wrapRL == null) {
        break missingId;
      }
      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }
      id = R.id.hintBg;
      ImageView hintBg = ViewBindings.findChildViewById(rootView, id);
      if (hintBg == null) {
        break missingId;
      }
      id = R.id.contentRL;
      AutoRelativeLayout contentRL = ViewBindings.findChildViewById(rootView, id);
      if (contentRL == null) {
        break missingId;
      }
      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.okIv;
      ImageView okIv = ViewBindings.findChildViewById(rootView, id);
      if (okIv == null) {
        break missingId;
      }
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }
      id = R.id.contactCsIv;
      ImageView contactCsIv = ViewBindings.findChildViewById(rootView, id);
      if (contactCsIv == null) {
        break missingId;
      }
      return new MemberDialogVipValidHintBinding((AutoRelativeLayout) rootView, maskView, wrapRL,
          viewBg, hintBg, contentRL, titleTv, okIv, closeIv, contactCsIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
