/*
 * Binds the layout matrix_verify_activity_multi_spe_portrait to typed view fields. inflate loads
 * the layout unattached, optionally adds it to a parent and passes the root to bind. bind looks up
 * eight children by ID, casts the root and builds the binding. bind uses the same IDs, view
 * classes and order as VerifyMultiSpeBinding, so both layouts must define the same eight IDs with
 * matching types. Each static entry point first returns the PatchProxy.proxy result when it is
 * marked supported.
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
 * 竖屏乘法 ViewBinding
 */
public final class VerifyMultiSpePortraitBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call here. This class never assigns it, so it stays null
   * unless code outside this class sets it.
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
   * bind sets this to the same cast root as rootView, so the two fields refer to one object unless
   * the constructor is called directly.
   */
  @NonNull
  public final AutoRelativeLayout rootLayout;

  @NonNull
  public final AutoStrokeTextView title;

  /**
   * Stores the views without checks. Only bind guarantees that every argument is a non-null view
   * found in the layout.
   */
  public VerifyMultiSpePortraitBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView multiImage, @NonNull ImageView questionNumber1,
      @NonNull ImageView questionNumber2, @NonNull ImageView userResult1,
      @NonNull ImageView userResult2, @NonNull AutoRelativeLayout contentView,
      @NonNull ImageView closeButton, @NonNull AutoRelativeLayout rootLayout,
      @NonNull AutoStrokeTextView title) {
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
    // Returns rootView, which through bind is the same object as rootLayout.
    return rootView;
  }

  @NonNull
  public static VerifyMultiSpePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported PatchProxy result is cast and returned in place of the default delegation below.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, "a(LayoutInflater)", new Class[]{ LayoutInflater.class }, VerifyMultiSpePortraitBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyMultiSpePortraitBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyMultiSpePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 or 0, for the argument array. A supported result skips
    // inflation.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup,boolean)", new Class[]{ LayoutInflater.class, ViewGroup.class, boolean.class }, VerifyMultiSpePortraitBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyMultiSpePortraitBinding) proxyResult.result;
    }
    // Inflates with attachToRoot false so the parent only supplies LayoutParams and the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.matrix_verify_activity_multi_spe_portrait, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyMultiSpePortraitBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, "a(View)", new Class[]{ View.class }, VerifyMultiSpePortraitBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyMultiSpePortraitBinding) proxyResult.result;
    }
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with its ID still in id, so only the earliest missing view
    // in this order is reported. For example, if verify_content_view is present but
    // verify_id_close is absent, the message names verify_id_close.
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

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, before the title lookup.
      AutoRelativeLayout rootLayout = (AutoRelativeLayout) rootView;

      // The found view is cast to AutoStrokeTextView at this assignment. A verify_title view of
      // another class throws ClassCastException instead of reporting a missing ID.
      id = R.id.verify_title;
      AutoStrokeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters, because several adjacent
      // parameters are all ImageView and a swap would compile unnoticed.
      return new VerifyMultiSpePortraitBinding((AutoRelativeLayout) rootView, multiImage,
          questionNumber1, questionNumber2, userResult1, userResult2, contentView, closeButton,
          rootLayout, title);
    }
    // Reached only through a break. getResourceName gives the failed ID's package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
