/*
 * Binds the views of the activity_joint_members layout into typed fields. A web view frame, a
 * progress bar, an error layout, a divider view and a back button are found by ID, and the root
 * relative layout also serves as container. The single-argument inflate delegates to the
 * three-argument one, which inflates the layout, optionally attaches it and hands the root to
 * bind. bind builds the binding only when all five IDs resolve; otherwise it throws a
 * NullPointerException naming the first missing one. Every static method first lets PatchProxy
 * supply a replacement result when isSupported is true.
 */
package com.jalnoren.plugin.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.account.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 亲友会员
 */
public final class ActivityJointMembersBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final ProgressBar pbLine;

  @NonNull
  public final AutoRelativeLayout relError;

  /**
   * Refers to the same object as rootView rather than to a child found by ID.
   */
  @NonNull
  public final AutoRelativeLayout container;

  @NonNull
  public final View vLine;

  @NonNull
  public final ImageView webviewBackBtn;

  private ActivityJointMembersBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull FrameLayout flWebview, @NonNull ProgressBar pbLine,
      @NonNull AutoRelativeLayout relError, @NonNull AutoRelativeLayout container,
      @NonNull View vLine, @NonNull ImageView webviewBackBtn) {
    this.rootView = rootView;
    this.flWebview = flWebview;
    this.pbLine = pbLine;
    this.relError = relError;
    this.container = container;
    this.vLine = vLine;
    this.webviewBackBtn = webviewBackBtn;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJointMembersBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivityJointMembersBinding.class);
    if (result.isSupported) {
      return (ActivityJointMembersBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJointMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 or 0, because the argument array holds objects.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityJointMembersBinding.class);
    if (result.isSupported) {
      return (ActivityJointMembersBinding) result.result;
    }
    // attach is false here so inflate returns the layout root, not the parent, while the parent
    // still supplies LayoutParams. The addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_joint_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJointMembersBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)",
        new Class[]{View.class}, ActivityJointMembersBinding.class);
    if (result.isSupported) {
      return (ActivityJointMembersBinding) result.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, each setting id first. If pbLine is absent, for instance, the
    // block exits with id equal to R.id.pb_line, and flWebview's earlier success does not matter.
    missingId: {
      id = R.id.activity_joint_fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.pb_line;
      ProgressBar pbLine = ViewBindings.findChildViewById(rootView, id);
      if (pbLine == null) {
        break missingId;
      }

      id = R.id.rel_error;
      AutoRelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      // The cast needs rootView to be an AutoRelativeLayout. The constructor then gets the same
      // object twice, as root and as container.
      AutoRelativeLayout container = (AutoRelativeLayout) rootView;

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.webview_back_btn;
      ImageView webviewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (webviewBackBtn == null) {
        break missingId;
      }

      return new ActivityJointMembersBinding((AutoRelativeLayout) rootView, flWebview, pbLine,
          relError, container, vLine, webviewBackBtn);
    }
    // Turns the numeric ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
