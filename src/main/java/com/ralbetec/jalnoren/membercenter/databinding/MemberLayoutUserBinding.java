package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * View binding for member_layout_user, the user-info block of the member centre
 * (MemberUserLayout finds the views and builds it).
 */
public final class MemberLayoutUserBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final AutoLinearLayout layoutLogin;

  @NonNull
  public final AutoLinearLayout layoutNoLogin;

  @NonNull
  public final AutoLinearLayout refreshLl;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvPhone;

  public MemberLayoutUserBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView ivVipIcon,
      @NonNull AutoLinearLayout layoutLogin, @NonNull AutoLinearLayout layoutNoLogin,
      @NonNull AutoLinearLayout refreshLl, @NonNull AutoTextView tvDes, @NonNull AutoTextView tvPhone) {
    this.rootView = rootView;
    this.ivVipIcon = ivVipIcon;
    this.layoutLogin = layoutLogin;
    this.layoutNoLogin = layoutNoLogin;
    this.refreshLl = refreshLl;
    this.tvDes = tvDes;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
