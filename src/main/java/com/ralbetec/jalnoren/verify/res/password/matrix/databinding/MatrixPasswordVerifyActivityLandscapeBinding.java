/*
 * Binds the landscape password verification layout to typed fields. inflate() expands
 * matrix_password_verify_activity_landscape and passes the view to bind(). bind() finds six
 * required children by id, reuses the root itself as verifyIdRootView and builds the final holder.
 * The one-argument inflate() forwards with no parent, and each static factory first asks
 * PatchProxy and returns its result when it reports the call as supported. A missing child ends in
 * a NullPointerException naming that id, so a binding is never returned with a null field.
 */
package com.ralbetec.jalnoren.verify.res.password.matrix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.res.password.matrix.R;

public final class MatrixPasswordVerifyActivityLandscapeBinding implements ViewBinding {
  /**
   * Passed to each PatchProxy.proxy call in this class; these static calls give null as the target
   * and true as the static flag.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot(). bind() stores the same object here and in verifyIdRootView.
   */
  @NonNull
  private final com.superdo.magina.autolayout.widget.AutoRelativeLayout rootView;

  @NonNull
  public final com.superdo.magina.autolayout.widget.AutoRelativeLayout verifyContentView;

  @NonNull
  public final com.superdo.magina.autolayout.widget.AutoTextView verifyForgetPassword;

  @NonNull
  public final ImageView verifyIdClose;

  @NonNull
  public final com.ralbetec.jalnoren.verify.base.ui.widget.VerifyInputTextView verifyIdInputTxt;

  /**
   * Not looked up by id: bind() assigns the root view itself, so this field and getRoot() return
   * one view.
   */
  @NonNull
  public final com.superdo.magina.autolayout.widget.AutoRelativeLayout verifyIdRootView;

  @NonNull
  public final com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView verifyTitle;

  @NonNull
  public final com.superdo.magina.autolayout.widget.AutoLinearLayout verifyTitleContainer;

  private MatrixPasswordVerifyActivityLandscapeBinding(
      @NonNull com.superdo.magina.autolayout.widget.AutoRelativeLayout rootView,
      @NonNull com.superdo.magina.autolayout.widget.AutoRelativeLayout verifyContentView,
      @NonNull com.superdo.magina.autolayout.widget.AutoTextView verifyForgetPassword,
      @NonNull ImageView verifyIdClose, @NonNull com.ralbetec.jalnoren.verify.base.ui.widget.VerifyInputTextView verifyIdInputTxt,
      @NonNull com.superdo.magina.autolayout.widget.AutoRelativeLayout verifyIdRootView,
      @NonNull com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView verifyTitle,
      @NonNull com.superdo.magina.autolayout.widget.AutoLinearLayout verifyTitleContainer) {
    this.rootView = rootView;
    this.verifyContentView = verifyContentView;
    this.verifyForgetPassword = verifyForgetPassword;
    this.verifyIdClose = verifyIdClose;
    this.verifyIdInputTxt = verifyIdInputTxt;
    this.verifyIdRootView = verifyIdRootView;
    this.verifyTitle = verifyTitle;
    this.verifyTitleContainer = verifyTitleContainer;
  }

  @NonNull
  @Override
  public com.superdo.magina.autolayout.widget.AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatrixPasswordVerifyActivityLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean argument is boxed as a Byte, 1 for true and 0 for false, while the Class array
    // still names boolean.class to identify the signature.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        MatrixPasswordVerifyActivityLandscapeBinding.class);
    if (result.isSupported) {
      return (MatrixPasswordVerifyActivityLandscapeBinding) result.result;
    }
    // Inflating with attachToRoot false lets a non-null root supply layout params without adding
    // the view. bind() therefore receives the inflated layout rather than the parent, which
    // inflate would return if asked to attach.
    View view = inflater.inflate(R.layout.matrix_password_verify_activity_landscape, root, false);
    // Passing true requires a non-null root, because addView is called on it directly.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MatrixPasswordVerifyActivityLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        MatrixPasswordVerifyActivityLandscapeBinding.class);
    if (result.isSupported) {
      return (MatrixPasswordVerifyActivityLandscapeBinding) result.result;
    }
    // With a null parent the view gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatrixPasswordVerifyActivityLandscapeBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, MatrixPasswordVerifyActivityLandscapeBinding.class);
    if (result.isSupported) {
      return (MatrixPasswordVerifyActivityLandscapeBinding) result.result;
    }
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, skipping the
    // return and reaching the throw. For example, if verify_id_close and verify_title are both
    // absent, the error names verify_id_close, because it is checked first.
    missingId: {
      id = R.id.verify_content_view;
      com.superdo.magina.autolayout.widget.AutoRelativeLayout verifyContentView = ViewBindings.findChildViewById(rootView, id);
      if (verifyContentView == null) {
        break missingId;
      }

      id = R.id.verify_forget_password;
      com.superdo.magina.autolayout.widget.AutoTextView verifyForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (verifyForgetPassword == null) {
        break missingId;
      }

      id = R.id.verify_id_close;
      ImageView verifyIdClose = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdClose == null) {
        break missingId;
      }

      id = R.id.verify_id_input_txt;
      com.ralbetec.jalnoren.verify.base.ui.widget.VerifyInputTextView verifyIdInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdInputTxt == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id is left unchanged here. A root of another type
      // fails with ClassCastException instead of the missing-view message.
      com.superdo.magina.autolayout.widget.AutoRelativeLayout verifyIdRootView = (com.superdo.magina.autolayout.widget.AutoRelativeLayout) rootView;

      id = R.id.verify_title;
      com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      id = R.id.verify_title_container;
      com.superdo.magina.autolayout.widget.AutoLinearLayout verifyTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitleContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new MatrixPasswordVerifyActivityLandscapeBinding((com.superdo.magina.autolayout.widget.AutoRelativeLayout) rootView, verifyContentView,
          verifyForgetPassword, verifyIdClose, verifyIdInputTxt, verifyIdRootView, verifyTitle,
          verifyTitleContainer);
    }
    // getResourceName gives the package:type/entry form, so a missing verify_title produces a
    // message ending in id/verify_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
