/*
 * Binds the layout matrix_verify_activity_multi_spe to typed view fields. inflate loads the layout
 * unattached, optionally adds it to a parent and passes the root to bind. bind looks up eight
 * children by ID, casts the root and builds the binding. Each static entry point first calls
 * PatchProxy.proxy with the shared changeQuickRedirect and returns that result when it is marked
 * supported. A missing child stops bind with a NullPointerException that names the first absent
 * ID.
 */
package com.ralbetec.jalnoren.verify.core.matrix.databinding;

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
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.ralbetec.jalnoren.verify.core.matrix.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 横屏乘法 ViewBinding
 */
public final class VerifyMultiSpeBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class. This class never assigns it, so it stays
   * null unless code outside this class sets it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView multiImage;

  @NonNull
  public final ImageView questionNumber1;

  @NonNull
  public final ImageView questionNumber2;

  @NonNull
  public final ImageView userResult1;

  @NonNull
  public final ImageView userResult2;

  @NonNull
  public final AutoRelativeLayout contentView;

  @NonNull
  public final ImageView closeButton;

  /**
   * bind sets this to the same cast root as rootView, so both fields hold one object unless the
   * constructor is called directly.
   */
  @NonNull
  public final AutoRelativeLayout rootLayout;

  @NonNull
  public final AutoStrokeTextView title;

  /**
   * Stores the views as given, with no checks. Only bind guarantees that each argument is a
   * non-null view from the layout.
   */
  public VerifyMultiSpeBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView multiImage,
      @NonNull ImageView questionNumber1, @NonNull ImageView questionNumber2,
      @NonNull ImageView userResult1, @NonNull ImageView userResult2,
      @NonNull AutoRelativeLayout contentView, @NonNull ImageView closeButton,
      @NonNull AutoRelativeLayout rootLayout, @NonNull AutoStrokeTextView title) {
    this.rootView = rootView;
    this.multiImage = multiImage;
    this.questionNumber1 = questionNumber1;
    this.questionNumber2 = questionNumber2;
    this.userResult1 = userResult1;
    this.userResult2 = userResult2;
    this.contentView = contentView;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public AutoRelativeLayout getRootLayout() {
    // Returns rootView rather than rootLayout; through bind they are the same object.
    return rootView;
  }

  @NonNull
  public static VerifyMultiSpeBinding inflate(@NonNull LayoutInflater inflater) {
    // If the PatchProxy result reports isSupported, its cast result replaces the default path
    // below.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, "a(LayoutInflater)", new Class[]{ LayoutInflater.class }, VerifyMultiSpeBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyMultiSpeBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyMultiSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the argument array. A
        // supported result skips inflation entirely.
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup,boolean)", new Class[]{ LayoutInflater.class, ViewGroup.class, boolean.class }, VerifyMultiSpeBinding.class);
        if (proxyResult.isSupported) {
          return (VerifyMultiSpeBinding) proxyResult.result;
        }
    // attachToRoot is always false, so the parent only supplies LayoutParams and the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.matrix_verify_activity_multi_spe, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyMultiSpeBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, "a(View)", new Class[]{ View.class }, VerifyMultiSpeBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyMultiSpeBinding) proxyResult.result;
    }
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first null one breaks out with its ID still set. If
    // ivMulti is present but question_number1 is not, the message names question_number1 even when
    // later IDs are also missing.
    missingId: {
      id = R.id.ivMulti;
      ImageView multiImage = ViewBindings.findChildViewById(rootView, id);
      if (multiImage == null) {
        break missingId;
      }

      id = R.id.question_number1;
      ImageView questionNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber1 == null) {
        break missingId;
      }

      id = R.id.question_number2;
      ImageView questionNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber2 == null) {
        break missingId;
      }

      id = R.id.user_result1;
      ImageView userResult1 = ViewBindings.findChildViewById(rootView, id);
      if (userResult1 == null) {
        break missingId;
      }

      id = R.id.user_result2;
      ImageView userResult2 = ViewBindings.findChildViewById(rootView, id);
      if (userResult2 == null) {
        break missingId;
      }

      id = R.id.verify_content_view;
      AutoRelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.verify_id_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup. A root of another type throws ClassCastException
      // here, before the title lookup runs, so that case never reports a missing ID.
      AutoRelativeLayout rootLayout = (AutoRelativeLayout) rootView;

      // The view with this ID must be an AutoStrokeTextView, because the generic lookup's
      // assignment casts it. A view of another class throws ClassCastException rather than taking
      // the missing-ID path.
      id = R.id.verify_title;
      AutoStrokeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters, because several neighbouring
      // parameters are all ImageView and a swap would still compile.
      return new VerifyMultiSpeBinding((AutoRelativeLayout) rootView, multiImage, questionNumber1,
          questionNumber2, userResult1, userResult2, contentView, closeButton, rootLayout, title);
    }
    // Reached only after a break. getResourceName gives the package:type/entry name of the failed
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
