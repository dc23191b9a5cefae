/*
 * Builds a typed handle over the agreement_activity_permission_dialog layout, rooted in an
 * AutoRelativeLayout and exposing ten child views: lay, six AgreementPermissionItemView rows,
 * rlInfoContent, rlSelectRoot and the AutoTextView tvDes. inflate(LayoutInflater) forwards to
 * inflate(LayoutInflater, ViewGroup, boolean), which inflates the layout and hands the root to
 * bind. bind finds the children one by one in a fixed order and either constructs the binding or
 * throws for the first missing one. Each static method first calls PatchProxy.proxy with the
 * shared changeQuickRedirect and returns the proxied result when isSupported is true.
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
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AgreementActivityPermissionDialogBinding implements ViewBinding {
  /**
   * Static and shared: every PatchProxy.proxy call in this class receives this same value.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout lay;

  /**
   * permissionItem0 through permissionItem5 come from permission_item_0 through permission_item_5
   * respectively, one field per id.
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
  public final AutoRelativeLayout rlInfoContent;

  @NonNull
  public final AutoRelativeLayout rlSelectRoot;

  @NonNull
  public final AutoTextView tvDes;

  /**
   * Private, so the only route to an instance is bind, which passes the views in the same order it
   * found them.
   */
  private AgreementActivityPermissionDialogBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout lay, @NonNull AgreementPermissionItemView permissionItem0,
      @NonNull AgreementPermissionItemView permissionItem1,
      @NonNull AgreementPermissionItemView permissionItem2,
      @NonNull AgreementPermissionItemView permissionItem3,
      @NonNull AgreementPermissionItemView permissionItem4,
      @NonNull AgreementPermissionItemView permissionItem5,
      @NonNull AutoRelativeLayout rlInfoContent, @NonNull AutoRelativeLayout rlSelectRoot,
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
  public static AgreementActivityPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AgreementActivityPermissionDialogBinding.class);
    if (result.isSupported) {
      return (AgreementActivityPermissionDialogBinding) result.result;
    }
    // A null parent with false means the view is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementActivityPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument is boxed as a Byte 1 or 0, while the Class array lists boolean.class so
    // the signature still matches.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AgreementActivityPermissionDialogBinding.class);
    if (result.isSupported) {
      return (AgreementActivityPermissionDialogBinding) result.result;
    }
    // Passing false keeps the inflater from attaching; parent only supplies layout parameters, and
    // addView attaches once when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.agreement_activity_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementActivityPermissionDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class},
        AgreementActivityPermissionDialogBinding.class);
    if (result.isSupported) {
      return (AgreementActivityPermissionDialogBinding) result.result;
    }
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the first child not found; with
      // permission_item_3 and tv_des both absent, only permission_item_3 is reported, because the
      // search stops there.
      id = R.id.lay;
      // The generic return type is taken from the variable, so a view with this id of another
      // class throws ClassCastException at the assignment rather than reaching the missing-view
      // exception.
      AutoRelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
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
      AutoRelativeLayout rlInfoContent = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast requires an AutoRelativeLayout; any other root type throws
      // ClassCastException even after all ten lookups succeed.
      return new AgreementActivityPermissionDialogBinding((AutoRelativeLayout) rootView, lay,
          permissionItem0, permissionItem1, permissionItem2, permissionItem3, permissionItem4,
          permissionItem5, rlInfoContent, rlSelectRoot, tvDes);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
