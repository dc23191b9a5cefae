/*
 * Builds a typed handle over the agreement_activity_permission_dialog_v layout, rooted in an
 * AutoRelativeLayout, with lay and rlInfoContent as AutoLinearLayouts, six
 * AgreementPermissionItemView rows, rlSelectRoot as an AutoRelativeLayout and the AutoTextView
 * tvDes. inflate(LayoutInflater) hands off to inflate(LayoutInflater, ViewGroup, boolean), which
 * inflates the layout and passes the root to bind. bind resolves the ten children in a fixed order
 * and either constructs the binding or throws naming the first one missing. Each static method
 * first consults PatchProxy.proxy with the class-wide changeQuickRedirect and returns its result
 * whenever isSupported is true.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.agreement.core.R;
import com.ralbetec.jalnoren.agreement.core.view.AgreementPermissionItemView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AgreementActivityPermissionDialogVBinding implements ViewBinding {
  /**
   * One static value shared by every method here, passed as the redirect argument to each
   * PatchProxy.proxy call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Typed AutoLinearLayout, so the layout's lay view must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AutoLinearLayout lay;

  /**
   * The six item fields map one to one onto permission_item_0 through permission_item_5.
   */
  @NonNull
  public final AgreementPermissionItemView permissionItem0;

  @NonNull
  public final AgreementPermissionItemView permissionItem1;

  @NonNull
  public final AgreementPermissionItemView permissionItem2;

  @NonNull
  public final AgreementPermissionItemView permissionItem3;

  @NonNull
  public final AgreementPermissionItemView permissionItem4;

  @NonNull
  public final AgreementPermissionItemView permissionItem5;

  @NonNull
  public final AutoLinearLayout rlInfoContent;

  @NonNull
  public final AutoRelativeLayout rlSelectRoot;

  @NonNull
  public final AutoTextView tvDes;

  /**
   * Private; bind is the only caller and supplies views it has already found to be non-null.
   */
  private AgreementActivityPermissionDialogVBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout lay, @NonNull AgreementPermissionItemView permissionItem0,
      @NonNull AgreementPermissionItemView permissionItem1,
      @NonNull AgreementPermissionItemView permissionItem2,
      @NonNull AgreementPermissionItemView permissionItem3,
      @NonNull AgreementPermissionItemView permissionItem4,
      @NonNull AgreementPermissionItemView permissionItem5,
      @NonNull AutoLinearLayout rlInfoContent, @NonNull AutoRelativeLayout rlSelectRoot,
      @NonNull AutoTextView tvDes) {
    this.rootView = rootView;
    this.lay = lay;
    this.permissionItem0 = permissionItem0;
    this.permissionItem1 = permissionItem1;
    this.permissionItem2 = permissionItem2;
    this.permissionItem3 = permissionItem3;
    this.permissionItem4 = permissionItem4;
    this.permissionItem5 = permissionItem5;
    this.rlInfoContent = rlInfoContent;
    this.rlSelectRoot = rlSelectRoot;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementActivityPermissionDialogVBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AgreementActivityPermissionDialogVBinding.class);
    if (result.isSupported) {
      return (AgreementActivityPermissionDialogVBinding) result.result;
    }
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementActivityPermissionDialogVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte 1 or 0 for the argument array, with boolean.class recorded
    // in the type list.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AgreementActivityPermissionDialogVBinding.class);
    if (result.isSupported) {
      return (AgreementActivityPermissionDialogVBinding) result.result;
    }
    // The inflater is told not to attach; parent only provides layout parameters, and addView
    // attaches once when requested, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.agreement_activity_permission_dialog_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementActivityPermissionDialogVBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class},
        AgreementActivityPermissionDialogVBinding.class);
    if (result.isSupported) {
      return (AgreementActivityPermissionDialogVBinding) result.result;
    }
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      // Each lookup first records its id, so a null result breaks out with id naming that child;
      // the order is lay, permission_item_0 to 5, rl_info_content, rl_select_root, tv_des, and
      // only the first absent one is ever reported.
      id = R.id.lay;
      AutoLinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.permission_item_0;
      AgreementPermissionItemView permissionItem0 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem0 == null) {
        break missingId;
      }

      id = R.id.permission_item_1;
      AgreementPermissionItemView permissionItem1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem1 == null) {
        break missingId;
      }

      id = R.id.permission_item_2;
      AgreementPermissionItemView permissionItem2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem2 == null) {
        break missingId;
      }

      id = R.id.permission_item_3;
      AgreementPermissionItemView permissionItem3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem3 == null) {
        break missingId;
      }

      id = R.id.permission_item_4;
      AgreementPermissionItemView permissionItem4 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem4 == null) {
        break missingId;
      }

      id = R.id.permission_item_5;
      AgreementPermissionItemView permissionItem5 = ViewBindings.findChildViewById(rootView, id);
      if (permissionItem5 == null) {
        break missingId;
      }

      id = R.id.rl_info_content;
      // The assignment target decides the cast, so rl_info_content must be an AutoLinearLayout in
      // this layout or a ClassCastException is thrown before any null check.
      AutoLinearLayout rlInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoContent == null) {
        break missingId;
      }

      id = R.id.rl_select_root;
      AutoRelativeLayout rlSelectRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectRoot == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AutoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root must be an AutoRelativeLayout; a different root class throws ClassCastException
      // even when every child was found.
      return new AgreementActivityPermissionDialogVBinding((AutoRelativeLayout) rootView, lay,
          permissionItem0, permissionItem1, permissionItem2, permissionItem3, permissionItem4,
          permissionItem5, rlInfoContent, rlSelectRoot, tvDes);
    }
    // getResourceName turns the recorded id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
