/*
 * Wraps pc_feedback_layout_custom_tab, an AutoRelativeLayout root with one UnReadNumberTextView
 * child, and exposes that child as unReadNumberTv. Either inflate overload ends in bind, which
 * requires the unReadNumberTv ID under the root before calling the private constructor. Every
 * static method passes its arguments to PatchProxy along with changeQuickRedirect, and returns the
 * proxy's result when it reports isSupported.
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
import com.ralbetec.jalnoren.membercenter.core.ui.widget.UnReadNumberTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcFeedbackLayoutCustomTabBinding implements ViewBinding {
  /**
   * Static value handed to each PatchProxy.proxy call; no code here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final UnReadNumberTextView unReadNumberTv;

  /**
   * Only bind calls this, after confirming the child exists.
   */
  private PcFeedbackLayoutCustomTabBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull UnReadNumberTextView unReadNumberTv) {
    this.rootView = rootView;
    this.unReadNumberTv = unReadNumberTv;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcFeedbackLayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcFeedbackLayoutCustomTabBinding.class);
    if (result.isSupported) {
      return (PcFeedbackLayoutCustomTabBinding) result.result;
    }
    // Equivalent to calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcFeedbackLayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Packs the arguments, with attachToParent boxed as a Byte of 1 or 0, together with this
    // overload's signature for PatchProxy.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        PcFeedbackLayoutCustomTabBinding.class);
    if (result.isSupported) {
      return (PcFeedbackLayoutCustomTabBinding) result.result;
    }
    // The root is not attached during inflation; if attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.pc_feedback_layout_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcFeedbackLayoutCustomTabBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, PcFeedbackLayoutCustomTabBinding.class);
    if (result.isSupported) {
      return (PcFeedbackLayoutCustomTabBinding) result.result;
    }
    int id;
    // A single lookup guards this block, so a break means unReadNumberTv was not found.
    missingId: {
      id = R.id.unReadNumberTv;
      UnReadNumberTextView unReadNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (unReadNumberTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not an AutoRelativeLayout.
      return new PcFeedbackLayoutCustomTabBinding((AutoRelativeLayout) rootView, unReadNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
