/*
 * Holds typed references to the views of the fragment_traffic_protection layout, so callers read
 * fields instead of looking up ids. The one-argument inflate delegates to the three-argument
 * inflate, which inflates the layout and hands its root to bind. bind resolves each required child
 * by id and builds the instance through the private constructor, or throws naming the first id it
 * could not find. Every static entry point first asks PatchProxy whether changeQuickRedirect
 * supplies a replacement; if so, it returns that result without running its own body.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.IconTitleArrowItemView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class FragmentTrafficProtectionBinding implements ViewBinding {
  /**
   * Static redirect hook read by each PatchProxy.proxy call below; while it leaves a call
   * unsupported, the method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Layout root returned by getRoot; bind passes the same object here and to contentScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconTitleArrowItemView appCaseNumberItemView;

  @NonNull
  public final IconTitleArrowItemView childAgreementItemView;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and rootView refer to one
   * view.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final AutoRelativeLayout flowNeedVerifyRL;

  @NonNull
  public final AutoRelativeLayout flowNoNeedVerifyRL;

  @NonNull
  public final AutoRelativeLayout flowParentRl;

  @NonNull
  public final IconTitleArrowItemView infoPermissionItemView;

  @NonNull
  public final IconTitleArrowItemView infoShareThirdItemView;

  @NonNull
  public final AutoLinearLayout llContent;

  @NonNull
  public final IconTitleArrowItemView moviesCaseNumberItemView;

  @NonNull
  public final IconTitleArrowItemView permissionManageItemView;

  @NonNull
  public final IconTitleArrowItemView personalizedRecommendationsView;

  @NonNull
  public final AutoLinearLayout rlVerifyType;

  @NonNull
  public final AutoRelativeLayout rlVerifyTypeImage;

  @NonNull
  public final AutoRelativeLayout rlVerifyTypeMulti;

  @NonNull
  public final AutoRelativeLayout rlVerifyTypePassword;

  @NonNull
  public final AutoTextView tvModifyPwd;

  @NonNull
  public final AutoTextView tvVerifyImage;

  @NonNull
  public final AutoTextView tvVerifyPwdTitle;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each field is
   * non-null once a binding exists.
   */
  private FragmentTrafficProtectionBinding(@NonNull NestedScrollView rootView,
      @NonNull IconTitleArrowItemView appCaseNumberItemView,
      @NonNull IconTitleArrowItemView childAgreementItemView,
      @NonNull NestedScrollView contentScrollView, @NonNull AutoRelativeLayout flowNeedVerifyRL,
      @NonNull AutoRelativeLayout flowNoNeedVerifyRL, @NonNull AutoRelativeLayout flowParentRl,
      @NonNull IconTitleArrowItemView infoPermissionItemView,
      @NonNull IconTitleArrowItemView infoShareThirdItemView, @NonNull AutoLinearLayout llContent,
      @NonNull IconTitleArrowItemView moviesCaseNumberItemView,
      @NonNull IconTitleArrowItemView permissionManageItemView,
      @NonNull IconTitleArrowItemView personalizedRecommendationsView,
      @NonNull AutoLinearLayout rlVerifyType, @NonNull AutoRelativeLayout rlVerifyTypeImage,
      @NonNull AutoRelativeLayout rlVerifyTypeMulti,
      @NonNull AutoRelativeLayout rlVerifyTypePassword, @NonNull AutoTextView tvModifyPwd,
      @NonNull AutoTextView tvVerifyImage, @NonNull AutoTextView tvVerifyPwdTitle) {
    this.rootView = rootView;
    this.appCaseNumberItemView = appCaseNumberItemView;
    this.childAgreementItemView = childAgreementItemView;
    this.contentScrollView = contentScrollView;
    this.flowNeedVerifyRL = flowNeedVerifyRL;
    this.flowNoNeedVerifyRL = flowNoNeedVerifyRL;
    this.flowParentRl = flowParentRl;
    this.infoPermissionItemView = infoPermissionItemView;
    this.infoShareThirdItemView = infoShareThirdItemView;
    this.llContent = llContent;
    this.moviesCaseNumberItemView = moviesCaseNumberItemView;
    this.permissionManageItemView = permissionManageItemView;
    this.personalizedRecommendationsView = personalizedRecommendationsView;
    this.rlVerifyType = rlVerifyType;
    this.rlVerifyTypeImage = rlVerifyTypeImage;
    this.rlVerifyTypeMulti = rlVerifyTypeMulti;
    this.rlVerifyTypePassword = rlVerifyTypePassword;
    this.tvModifyPwd = tvModifyPwd;
    this.tvVerifyImage = tvVerifyImage;
    this.tvVerifyPwdTitle = tvVerifyPwdTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument array and signature string identify this overload to PatchProxy; when
    // result.isSupported is true, result.result is returned instead of the normal path.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        FragmentTrafficProtectionBinding.class);
    if (result.isSupported) {
      return (FragmentTrafficProtectionBinding) result.result;
    }
    // With a null parent nothing is attached, and the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels in the argument array boxed as a Byte, 1 for true and 0 for false, while
    // the Class array still lists boolean.class as the parameter type.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        FragmentTrafficProtectionBinding.class);
    if (result.isSupported) {
      return (FragmentTrafficProtectionBinding) result.result;
    }
    // Inflating with attach false makes the return value the layout's own root. Inflating with
    // attach true would return parent instead, which bind could not use. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_traffic_protection, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficProtectionBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, FragmentTrafficProtectionBinding.class);
    if (result.isSupported) {
      return (FragmentTrafficProtectionBinding) result.result;
    }
    // id is assigned before each lookup, so after a break it still holds the id that failed, and
    // the message below names that view.
    int id;
    // Each null lookup breaks out of this labeled block. Only reaching the return inside it yields
    // a binding, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.appCaseNumberItemView;
      // findChildViewById searches below rootView, so a match on the root's own id is not returned
      // here.
      IconTitleArrowItemView appCaseNumberItemView = ViewBindings.findChildViewById(rootView, id);
      if (appCaseNumberItemView == null) {
        break missingId;
      }

      id = R.id.childAgreementItemView;
      IconTitleArrowItemView childAgreementItemView = ViewBindings.findChildViewById(rootView, id);
      if (childAgreementItemView == null) {
        break missingId;
      }

      // Cast from the root rather than found by id; if the root is not a NestedScrollView, this
      // throws ClassCastException once the two earlier lookups have succeeded.
      NestedScrollView contentScrollView = (NestedScrollView) rootView;

      id = R.id.flowNeedVerifyRL;
      AutoRelativeLayout flowNeedVerifyRL = ViewBindings.findChildViewById(rootView, id);
      if (flowNeedVerifyRL == null) {
        break missingId;
      }

      id = R.id.flowNoNeedVerifyRL;
      AutoRelativeLayout flowNoNeedVerifyRL = ViewBindings.findChildViewById(rootView, id);
      if (flowNoNeedVerifyRL == null) {
        break missingId;
      }

      id = R.id.flowParentRl;
      AutoRelativeLayout flowParentRl = ViewBindings.findChildViewById(rootView, id);
      if (flowParentRl == null) {
        break missingId;
      }

      id = R.id.infoPermissionItemView;
      IconTitleArrowItemView infoPermissionItemView = ViewBindings.findChildViewById(rootView, id);
      if (infoPermissionItemView == null) {
        break missingId;
      }

      id = R.id.infoShareThirdItemView;
      IconTitleArrowItemView infoShareThirdItemView = ViewBindings.findChildViewById(rootView, id);
      if (infoShareThirdItemView == null) {
        break missingId;
      }

      // The resource id is ll_content while the field is llContent; ids here follow the layout
      // file's names, not the Java field names.
      id = R.id.ll_content;
      AutoLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.moviesCaseNumberItemView;
      IconTitleArrowItemView moviesCaseNumberItemView = ViewBindings.findChildViewById(rootView, id);
      if (moviesCaseNumberItemView == null) {
        break missingId;
      }

      id = R.id.permissionManageItemView;
      IconTitleArrowItemView permissionManageItemView = ViewBindings.findChildViewById(rootView, id);
      if (permissionManageItemView == null) {
        break missingId;
      }

      id = R.id.personalizedRecommendationsView;
      IconTitleArrowItemView personalizedRecommendationsView = ViewBindings.findChildViewById(rootView, id);
      if (personalizedRecommendationsView == null) {
        break missingId;
      }

      id = R.id.rlVerifyType;
      AutoLinearLayout rlVerifyType = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyType == null) {
        break missingId;
      }

      id = R.id.rlVerifyTypeImage;
      AutoRelativeLayout rlVerifyTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyTypeImage == null) {
        break missingId;
      }

      id = R.id.rlVerifyTypeMulti;
      AutoRelativeLayout rlVerifyTypeMulti = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyTypeMulti == null) {
        break missingId;
      }

      id = R.id.rlVerifyTypePassword;
      AutoRelativeLayout rlVerifyTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyTypePassword == null) {
        break missingId;
      }

      id = R.id.tvModifyPwd;
      AutoTextView tvModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwd == null) {
        break missingId;
      }

      id = R.id.tvVerifyImage;
      AutoTextView tvVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyImage == null) {
        break missingId;
      }

      id = R.id.tvVerifyPwdTitle;
      AutoTextView tvVerifyPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPwdTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentScrollView.
      return new FragmentTrafficProtectionBinding((NestedScrollView) rootView,
          appCaseNumberItemView, childAgreementItemView, contentScrollView, flowNeedVerifyRL,
          flowNoNeedVerifyRL, flowParentRl, infoPermissionItemView, infoShareThirdItemView, llContent,
          moviesCaseNumberItemView, permissionManageItemView, personalizedRecommendationsView,
          rlVerifyType, rlVerifyTypeImage, rlVerifyTypeMulti, rlVerifyTypePassword, tvModifyPwd,
          tvVerifyImage, tvVerifyPwdTitle);
    }
    // Lookups run in declaration order, so if, for example, both flowParentRl and tvModifyPwd are
    // absent, id holds flowParentRl and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of either inflate or bind
    // receive it without any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
