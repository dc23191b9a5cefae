/*
 * Holds typed references to the views of the act_ad_rest layout. The three-argument inflate builds
 * the tree without attaching it, adds it to the parent only on request, then hands it to bind.
 * bind looks up each required child below the root in a fixed order and throws
 * NullPointerException naming the first one that is absent. Each static entry point first lets a
 * patch set in changeQuickRedirect answer instead.
 */
package com.jalnoren.plugin.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rest.R;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ActAdRestBinding implements ViewBinding {
  /**
   * Patch hook read by PatchProxy; when no patch is set, each method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root and stores it in both fields.
   */
  @NonNull
  public final AutoRelativeLayout adContent;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AutoRelativeLayout alRestTime;

  @NonNull
  public final ImageView ivRestBack;

  @NonNull
  public final ImageView ivRestParentcenter;

  @NonNull
  public final ImageView ivRestParentcenterSupperApp;

  @NonNull
  public final AutoStrokeTextView tvRestTime;

  private ActAdRestBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout adContent, @NonNull FrameLayout adContainer,
      @NonNull AutoRelativeLayout alRestTime, @NonNull ImageView ivRestBack,
      @NonNull ImageView ivRestParentcenter, @NonNull ImageView ivRestParentcenterSupperApp,
      @NonNull AutoStrokeTextView tvRestTime) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adContainer = adContainer;
    this.alRestTime = alRestTime;
    this.ivRestBack = ivRestBack;
    this.ivRestParentcenter = ivRestParentcenter;
    this.ivRestParentcenterSupperApp = ivRestParentcenterSupperApp;
    this.tvRestTime = tvRestTime;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAdRestBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActAdRestBinding.class);
    if (result.isSupported) {
      return (ActAdRestBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAdRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActAdRestBinding.class);
    if (result.isSupported) {
      return (ActAdRestBinding) result.result;
    }
    // Inflating with attach set to false still uses parent for layout params but returns the
    // layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.act_ad_rest, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAdRestBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, ActAdRestBinding.class);
    if (result.isSupported) {
      return (ActAdRestBinding) result.result;
    }
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not an AutoRelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      AutoRelativeLayout adContent = (AutoRelativeLayout) rootView;

      id = R.id.adContainer;
      // findChildViewById searches the root's descendants and skips the root itself, so a child
      // must sit inside the root to be found.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.alRestTime;
      AutoRelativeLayout alRestTime = ViewBindings.findChildViewById(rootView, id);
      if (alRestTime == null) {
        break missingId;
      }

      id = R.id.iv_rest_back;
      ImageView ivRestBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRestBack == null) {
        break missingId;
      }

      id = R.id.iv_rest_parentcenter;
      ImageView ivRestParentcenter = ViewBindings.findChildViewById(rootView, id);
      if (ivRestParentcenter == null) {
        break missingId;
      }

      id = R.id.iv_rest_parentcenter_supper_app;
      ImageView ivRestParentcenterSupperApp = ViewBindings.findChildViewById(rootView, id);
      if (ivRestParentcenterSupperApp == null) {
        break missingId;
      }

      id = R.id.tv_rest_time;
      AutoStrokeTextView tvRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTime == null) {
        break missingId;
      }

      return new ActAdRestBinding((AutoRelativeLayout) rootView, adContent, adContainer,
          alRestTime, ivRestBack, ivRestParentcenter, ivRestParentcenterSupperApp, tvRestTime);
    }
    // For example, if iv_rest_back is absent, id still holds R.id.iv_rest_back at the break, and
    // the message ends with its full name in package:id/iv_rest_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
