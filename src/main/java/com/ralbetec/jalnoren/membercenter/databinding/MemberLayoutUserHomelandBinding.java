package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * View binding for member_layout_user_homeland, the user-info block of the member centre in the
 * homeland app (MemberUserLayoutApp finds the views and builds it).
 */
public final class MemberLayoutUserHomelandBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivProductVip;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final AutoLinearLayout layoutLogin;

  @NonNull
  public final AutoLinearLayout layoutNoLogin;

  @NonNull
  public final AutoLinearLayout llVipProduct;

  @NonNull
  public final AutoLinearLayout refreshLl;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvDes2;

  @NonNull
  public final AutoTextView tvPhone;

  @NonNull
  public final View vLine;

  public MemberLayoutUserHomelandBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivProductVip, @NonNull ImageView ivVipIcon,
      @NonNull AutoLinearLayout layoutLogin, @NonNull AutoLinearLayout layoutNoLogin,
      @NonNull AutoLinearLayout llVipProduct, @NonNull AutoLinearLayout refreshLl,
      @NonNull AutoTextView tvDes, @NonNull AutoTextView tvDes2, @NonNull AutoTextView tvPhone,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivProductVip = ivProductVip;
    this.ivVipIcon = ivVipIcon;
    this.layoutLogin = layoutLogin;
    this.layoutNoLogin = layoutNoLogin;
    this.llVipProduct = llVipProduct;
    this.refreshLl = refreshLl;
    this.tvDes = tvDes;
    this.tvDes2 = tvDes2;
    this.tvPhone = tvPhone;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
