/*
 * Binds the agreement_permission_item layout, exposing an AppCompatImageView and title and
 * description AutoTextViews under an AutoRelativeLayout root. inflate creates the row from the
 * layout and then binds it, while bind can also wrap a row inflated elsewhere, for instance one
 * being reused. bind resolves the children by id and throws if any is missing. Each static method
 * checks PatchProxy first and returns a supported result directly.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.agreement.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AgreementPermissionItemBinding implements ViewBinding {
  /**
   * Passed as the redirect argument in every PatchProxy.proxy call below; left unassigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AutoTextView tvDes;

  @NonNull
  public final AutoTextView tvTitle;

  /**
   * Parameter order is icon, description, title, matching the order bind looks them up.
   */
  private AgreementPermissionItemBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AutoTextView tvDes,
      @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    // Gives access to the row's root so callers can add it to a container or hand it to a list.
    return rootView;
  }

  @NonNull
  public static AgreementPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AgreementPermissionItemBinding.class);
    if (result.isSupported) {
      return (AgreementPermissionItemBinding) result.result;
    } else {
      // Uses a null parent and false, so the row carries no parent-derived LayoutParams.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static AgreementPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean flag is wrapped as a Byte, 1 for true and 0 for false, to fit the Object
    // argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AgreementPermissionItemBinding.class);
    if (result.isSupported) {
      return (AgreementPermissionItemBinding) result.result;
    } else {
      // When a parent is given, the inflater builds LayoutParams for it without attaching; the
      // addView below attaches it and would throw for a null parent.
      View root = inflater.inflate(R.layout.agreement_permission_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static AgreementPermissionItemBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AgreementPermissionItemBinding.class);
    if (result.isSupported) {
      return (AgreementPermissionItemBinding) result.result;
    } else {
      int id;
      // Lookup order is iv_icon, tv_des, tv_title; with only tv_title absent, both earlier lookups
      // succeed and id ends as R.id.tv_title when the block is exited.
      missingId: {
        id = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
          break missingId;
        }

        id = R.id.tv_des;
        AutoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
        if (tvDes == null) {
          break missingId;
        }

        id = R.id.tv_title;
        AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // The cast requires the root to be an AutoRelativeLayout, otherwise ClassCastException.
        return new AgreementPermissionItemBinding((AutoRelativeLayout) rootView, ivIcon, tvDes,
            tvTitle);
      }
      // Reached only through a break; the id's resource name goes into the NullPointerException
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
