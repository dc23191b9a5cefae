/*
 * Binds pc_fragment_customer_service, whose AutoFrameLayout root contains a second AutoFrameLayout
 * exposed as parentFl. inflate creates the root and calls bind, which requires the parentFl child
 * before building the instance. All three static methods first route through PatchProxy with
 * changeQuickRedirect, and return its result whenever that result is supported.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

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
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;

public final class PcFragmentCustomerServiceBinding implements ViewBinding {
  /**
   * Passed into each PatchProxy.proxy call below; unassigned within this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * Looked up by ID under the root, unlike rootView, which is the view given to bind.
   */
  @NonNull
  public final AutoFrameLayout parentFl;

  private PcFragmentCustomerServiceBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoFrameLayout parentFl) {
    this.rootView = rootView;
    this.parentFl = parentFl;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcFragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcFragmentCustomerServiceBinding.class);
    if (result.isSupported) {
      return (PcFragmentCustomerServiceBinding) result.result;
    }
    // No parent and no attachment, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcFragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        PcFragmentCustomerServiceBinding.class);
    if (result.isSupported) {
      return (PcFragmentCustomerServiceBinding) result.result;
    }
    // Parent, if given, only supplies layout params here; addView below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pc_fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcFragmentCustomerServiceBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, PcFragmentCustomerServiceBinding.class);
    if (result.isSupported) {
      return (PcFragmentCustomerServiceBinding) result.result;
    }
    int id;
    // Breaks to the throw when parentFl is absent, which is the only way to reach it.
    missingId: {
      id = R.id.parentFl;
      AutoFrameLayout parentFl = ViewBindings.findChildViewById(rootView, id);
      if (parentFl == null) {
        break missingId;
      }

      // A root view of any other type fails this cast with ClassCastException.
      return new PcFragmentCustomerServiceBinding((AutoFrameLayout) rootView, parentFl);
    }
    // id still holds R.id.parentFl here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
