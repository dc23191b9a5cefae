package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.plan.AlwaysMarqueeTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * View binding of member_layout_member_plan (one group of VIP plans); MemberPlanJavaLayout
 * inflates the layout, looks the views up and builds this binding from them. The content area
 * (whose height the group layout syncs), the tip hidden on a click, and the activity text with its
 * tag that the item click handler shows are found under the root.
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

  @NonNull
  public final View layContent;

  @NonNull
  public final View tipView;

  @NonNull
  public final AutoTextView originalPrice;

  @NonNull
  public final View tagTwo;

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
    this.layContent = rootView.findViewById(R.id.layContent);
    this.tipView = rootView.findViewById(R.id.tipView);
    this.originalPrice = rootView.findViewById(R.id.originalPrice);
    this.tagTwo = rootView.findViewById(R.id.tagTwo);
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }
}
