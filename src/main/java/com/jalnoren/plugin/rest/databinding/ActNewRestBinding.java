/*
 * Holds typed references to the views of the act_new_rest layout. inflate builds the tree
 * detached, adds it to a parent only when asked, and passes it to bind. bind looks up seven
 * required children below the root in a fixed order and throws NullPointerException naming the
 * first absent id. The root is kept twice, as rootView and rootLayout. Each static entry point
 * first lets a patch set in changeQuickRedirect answer.
 */
package com.jalnoren.plugin.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rest.R;
import com.jalnoren.plugin.rest.view.BImageView;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ActNewRestBinding implements ViewBinding {
  /**
   * Patch hook read by PatchProxy; with no patch set, each method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private and reached only through getRoot; the same object as rootLayout.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout alRestTime;

  @NonNull
  public final ImageView ivAdOpenUrl;

  @NonNull
  public final BImageView ivBg;

  @NonNull
  public final ImageView ivRestBack;

  @NonNull
  public final ImageView ivRestParentcenter;

  @NonNull
  public final ImageView ivRestParentcenterSupperApp;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final AutoRelativeLayout rootLayout;

  @NonNull
  public final AutoStrokeTextView tvRestTime;

  private ActNewRestBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout alRestTime, @NonNull ImageView ivAdOpenUrl, @NonNull BImageView ivBg,
      @NonNull ImageView ivRestBack, @NonNull ImageView ivRestParentcenter,
      @NonNull ImageView ivRestParentcenterSupperApp, @NonNull AutoRelativeLayout rootLayout,
      @NonNull AutoStrokeTextView tvRestTime) {
    this.rootView = rootView;
    this.alRestTime = alRestTime;
    this.ivAdOpenUrl = ivAdOpenUrl;
    this.ivBg = ivBg;
    this.ivRestBack = ivRestBack;
    this.ivRestParentcenter = ivRestParentcenter;
    this.ivRestParentcenterSupperApp = ivRestParentcenterSupperApp;
    this.rootLayout = rootLayout;
    this.tvRestTime = tvRestTime;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNewRestBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActNewRestBinding.class);
    if (result.isSupported) {
      return (ActNewRestBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActNewRestBinding.class);
    if (result.isSupported) {
      return (ActNewRestBinding) result.result;
    }
    // Attach stays false here so the layout's own root, not the parent, reaches bind, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.act_new_rest, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNewRestBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, ActNewRestBinding.class);
    if (result.isSupported) {
      return (ActNewRestBinding) result.result;
    }
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.alRestTime;
      // findChildViewById searches below the root and never matches the root itself.
      AutoLinearLayout alRestTime = ViewBindings.findChildViewById(rootView, id);
      if (alRestTime == null) {
        break missingId;
      }

      id = R.id.iv_ad_open_url;
      ImageView ivAdOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivAdOpenUrl == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      BImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // The cast runs only after the first six lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException only when those children exist.
      AutoRelativeLayout rootLayout = (AutoRelativeLayout) rootView;

      id = R.id.tv_rest_time;
      AutoStrokeTextView tvRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTime == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same root object.
      return new ActNewRestBinding((AutoRelativeLayout) rootView, alRestTime, ivAdOpenUrl, ivBg,
          ivRestBack, ivRestParentcenter, ivRestParentcenterSupperApp, rootLayout, tvRestTime);
    }
    // For example, if iv_bg is missing while alRestTime and iv_ad_open_url exist, id holds
    // R.id.iv_bg at the break and the message names it in package:id/iv_bg form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
