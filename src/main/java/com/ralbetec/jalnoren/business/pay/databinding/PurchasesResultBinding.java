package com.ralbetec.jalnoren.business.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Views of paybusiness_dialog_purchases_result, looked up by PurchasesResultDialog.onCreate. rlRoot
 * is the root view under a second name.
 */
public final class PurchasesResultBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout contentRL;

  @NonNull
  public final ImageView ivCloseCancel;

  @NonNull
  public final ImageView ivCloseNormal;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPrivilege1;

  @NonNull
  public final ImageView ivPrivilege2;

  @NonNull
  public final ImageView ivPrivilege3;

  @NonNull
  public final ImageView ivPrivilege4;

  @NonNull
  public final AutoRoundImageView ivTopBg;

  @NonNull
  public final ImageView ivTopPayCancel;

  @NonNull
  public final AutoLinearLayout llContentRoot;

  @NonNull
  public final View maskView;

  @NonNull
  public final AutoRelativeLayout rlRoot;

  @NonNull
  public final AutoRelativeLayout rlClose;

  @NonNull
  public final AutoRoundShadowView rlLeft;

  @NonNull
  public final AutoLinearLayout rlMemberPrivilege;

  @NonNull
  public final AutoRelativeLayout rlTopNormal;

  @NonNull
  public final AutoRelativeLayout rlTopPayCancel;

  @NonNull
  public final View roundIv;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvLeft;

  @NonNull
  public final AutoTextView tvPrivilege1;

  @NonNull
  public final AutoTextView tvPrivilege2;

  @NonNull
  public final AutoTextView tvPrivilege3;

  @NonNull
  public final AutoTextView tvPrivilege4;

  @NonNull
  public final AutoTextView tvRight;

  @NonNull
  public final AutoRoundShadowView tvRightShadow;

  @NonNull
  public final AutoTextView tvTitle;

  @NonNull
  public final View vSpaceBottom;

  @NonNull
  public final View vSpaceTop;

  public PurchasesResultBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRelativeLayout contentRL, @NonNull ImageView ivCloseCancel, @NonNull ImageView ivCloseNormal, @NonNull ImageView ivIcon, @NonNull ImageView ivPrivilege1, @NonNull ImageView ivPrivilege2, @NonNull ImageView ivPrivilege3, @NonNull ImageView ivPrivilege4, @NonNull AutoRoundImageView ivTopBg, @NonNull ImageView ivTopPayCancel, @NonNull AutoLinearLayout llContentRoot, @NonNull View maskView, @NonNull AutoRelativeLayout rlRoot, @NonNull AutoRelativeLayout rlClose, @NonNull AutoRoundShadowView rlLeft, @NonNull AutoLinearLayout rlMemberPrivilege, @NonNull AutoRelativeLayout rlTopNormal, @NonNull AutoRelativeLayout rlTopPayCancel, @NonNull View roundIv, @NonNull AutoTextView tvDes, @NonNull AutoTextView tvLeft, @NonNull AutoTextView tvPrivilege1, @NonNull AutoTextView tvPrivilege2, @NonNull AutoTextView tvPrivilege3, @NonNull AutoTextView tvPrivilege4, @NonNull AutoTextView tvRight, @NonNull AutoRoundShadowView tvRightShadow, @NonNull AutoTextView tvTitle, @NonNull View vSpaceBottom, @NonNull View vSpaceTop) {
    this.rootView = rootView;
    this.contentRL = contentRL;
    this.ivCloseCancel = ivCloseCancel;
    this.ivCloseNormal = ivCloseNormal;
    this.ivIcon = ivIcon;
    this.ivPrivilege1 = ivPrivilege1;
    this.ivPrivilege2 = ivPrivilege2;
    this.ivPrivilege3 = ivPrivilege3;
    this.ivPrivilege4 = ivPrivilege4;
    this.ivTopBg = ivTopBg;
    this.ivTopPayCancel = ivTopPayCancel;
    this.llContentRoot = llContentRoot;
    this.maskView = maskView;
    this.rlRoot = rlRoot;
    this.rlClose = rlClose;
    this.rlLeft = rlLeft;
    this.rlMemberPrivilege = rlMemberPrivilege;
    this.rlTopNormal = rlTopNormal;
    this.rlTopPayCancel = rlTopPayCancel;
    this.roundIv = roundIv;
    this.tvDes = tvDes;
    this.tvLeft = tvLeft;
    this.tvPrivilege1 = tvPrivilege1;
    this.tvPrivilege2 = tvPrivilege2;
    this.tvPrivilege3 = tvPrivilege3;
    this.tvPrivilege4 = tvPrivilege4;
    this.tvRight = tvRight;
    this.tvRightShadow = tvRightShadow;
    this.tvTitle = tvTitle;
    this.vSpaceBottom = vSpaceBottom;
    this.vSpaceTop = vSpaceTop;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }
}
