package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.plan.AlwaysMarqueeTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * View binding of member_layout_member_plan (one group of VIP plans); MemberPlanJavaLayout
 * inflates the layout, looks the views up and builds this binding from them.
 */
public final class MemberLayoutMemberPlanBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivErrorLogo;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivRetract;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final AutoRelativeLayout rlRoot;

  @NonNull
  public final AutoRoundRelativeLayout rlPlansContainer;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final AutoTextView tvGroupName;

  @NonNull
  public final AlwaysMarqueeTextView tvGroupNameMarquee;

  @NonNull
  public final View vTitlePlaceHolder;

  @NonNull
  public final AutoTextView vipPackageDescribeTv;

  public MemberLayoutMemberPlanBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivErrorLogo, @NonNull ImageView ivExpand, @NonNull ImageView ivRetract,
      @NonNull ImageView ivTitle, @NonNull AutoRelativeLayout rlRoot,
      @NonNull AutoRoundRelativeLayout rlPlansContainer, @NonNull RecyclerView rvPlans,
      @NonNull AutoTextView tvGroupName, @NonNull AlwaysMarqueeTextView tvGroupNameMarquee,
      @NonNull View vTitlePlaceHolder, @NonNull AutoTextView vipPackageDescribeTv) {
    this.rootView = rootView;
    this.ivErrorLogo = ivErrorLogo;
    this.ivExpand = ivExpand;
    this.ivRetract = ivRetract;
    this.ivTitle = ivTitle;
    this.rlRoot = rlRoot;
    this.rlPlansContainer = rlPlansContainer;
    this.rvPlans = rvPlans;
    this.tvGroupName = tvGroupName;
    this.tvGroupNameMarquee = tvGroupNameMarquee;
    this.vTitlePlaceHolder = vTitlePlaceHolder;
    this.vipPackageDescribeTv = vipPackageDescribeTv;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }
}
