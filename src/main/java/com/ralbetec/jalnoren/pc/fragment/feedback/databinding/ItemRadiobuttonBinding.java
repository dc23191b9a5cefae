/*
 * Wraps the item_radiobutton layout: a RelativeLayout root holding one BBRadioButton, exposed as
 * rbType. inflate produces the root and passes it to bind, which requires rb_type to be present
 * before creating the instance. Each static method consults PatchProxy with changeQuickRedirect
 * first, and returns the proxy's result instead when it is supported.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.BBRadioButton;

public final class ItemRadiobuttonBinding implements ViewBinding {
  /**
   * Shared hook for the PatchProxy calls in inflate and bind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BBRadioButton rbType;

  /**
   * Reached only from bind, once rbType has been found.
   */
  private ItemRadiobuttonBinding(@NonNull RelativeLayout rootView, @NonNull BBRadioButton rbType) {
    this.rootView = rootView;
    this.rbType = rbType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, ItemRadiobuttonBinding.class);
    if (result.isSupported) {
      return (ItemRadiobuttonBinding) result.result;
    }
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemRadiobuttonBinding.class);
    if (result.isSupported) {
      return (ItemRadiobuttonBinding) result.result;
    }
    // If attachToParent is true and parent is null, addView throws NullPointerException; if
    // attachToParent is false, a detached root is returned.
    View root = inflater.inflate(R.layout.item_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadiobuttonBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, ItemRadiobuttonBinding.class);
    if (result.isSupported) {
      return (ItemRadiobuttonBinding) result.result;
    }
    int id;
    // With only one lookup, a break here always means rb_type was missing.
    missingId: {
      id = R.id.rb_type;
      BBRadioButton rbType = ViewBindings.findChildViewById(rootView, id);
      if (rbType == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even though rb_type was
      // found.
      return new ItemRadiobuttonBinding((RelativeLayout) rootView, rbType);
    }
    // The resource name lookup turns the integer ID into its package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
