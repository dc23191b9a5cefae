/*
 * Holds the root RelativeLayout of item_child and its single text child, tvContext, for direct use
 * by callers. inflate feeds bind, and bind verifies the text child before building the instance.
 * Each static method first defers to PatchProxy through changeQuickRedirect.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.feedback.R;

public final class ItemChildBinding implements ViewBinding {
  /**
   * Shared hook read by the PatchProxy calls in all three static methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout relChild;

  @NonNull
  public final TextView tvContext;

  private ItemChildBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relChild,
      @NonNull TextView tvContext) {
    this.rootView = rootView;
    this.relChild = relChild;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, ItemChildBinding.class);
    if (result.isSupported) {
      return (ItemChildBinding) result.result;
    }
    // With a null parent and false, the root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemChildBinding.class);
    if (result.isSupported) {
      return (ItemChildBinding) result.result;
    }
    // Inflates detached, then attaches with an explicit addView; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, ItemChildBinding.class);
    if (result.isSupported) {
      return (ItemChildBinding) result.result;
    }
    int id;
    // Only tv_context can break out of this block, so the exception can only name that ID.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than the missing-view error.
      RelativeLayout relChild = (RelativeLayout) rootView;

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      return new ItemChildBinding((RelativeLayout) rootView, relChild, tvContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
