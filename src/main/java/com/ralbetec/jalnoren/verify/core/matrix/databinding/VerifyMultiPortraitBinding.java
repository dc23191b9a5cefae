/*
 * Binds the layout matrix_verify_activity_multi_portrait to typed view fields. inflate loads the
 * layout without attaching it, optionally adds it to a parent, then hands the root to bind. bind
 * looks up every required child by ID, casts the root and calls the constructor. Each static entry
 * point first calls PatchProxy.proxy with the shared changeQuickRedirect and returns that result
 * when it is marked supported, skipping the rest of its own body. Because the one-argument inflate
 * calls the three-argument one, which calls bind, a supported result at any step ends the chain
 * there. A view missing from the layout makes bind throw, so the failure shows when binding rather
 * than when the field is used.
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
import com.ralbetec.jalnoren.verify.core.matrix.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 竖屏乘法 ViewBinding
 */
public final class VerifyMultiPortraitBinding implements ViewBinding {
  /**
   * Read by all three static entry points and passed to every PatchProxy.proxy call. This class
   * never assigns it, so it stays null unless code outside this class sets it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Root of the layout, returned by getRoot and getRootLayout. bind fills it by casting the view
   * it is given, so a layout whose root is not an AutoRelativeLayout fails with a
   * ClassCastException.
   */
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout contentView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView questionNumber1;

  @NonNull
  public final ImageView questionNumber2;

  /**
   * The six resultNLayout containers each go with resultNNumber1 and resultNNumber2. bind looks up
   * all 18 views row by row, layout first, so a row missing entirely is reported by its layout ID
   * rather than by its number views.
   */
  @NonNull
  public final AutoLinearLayout result1Layout;

  @NonNull
  public final ImageView result1Number1;

  @NonNull
  public final ImageView result1Number2;

  @NonNull
  public final AutoLinearLayout result2Layout;

  @NonNull
  public final ImageView result2Number1;

  @NonNull
  public final ImageView result2Number2;

  @NonNull
  public final AutoLinearLayout result3Layout;

  @NonNull
  public final ImageView result3Number1;

  @NonNull
  public final ImageView result3Number2;

  @NonNull
  public final AutoLinearLayout result4Layout;

  @NonNull
  public final ImageView result4Number1;

  @NonNull
  public final ImageView result4Number2;

  @NonNull
  public final AutoLinearLayout result5Layout;

  @NonNull
  public final ImageView result5Number1;

  @NonNull
  public final ImageView result5Number2;

  @NonNull
  public final AutoLinearLayout result6Layout;

  @NonNull
  public final ImageView result6Number1;

  @NonNull
  public final ImageView result6Number2;

  /**
   * Declared as AutoTextView, whereas the two other bindings in this package use
   * AutoStrokeTextView for their title. The view in this layout must match that class.
   */
  @NonNull
  public final AutoTextView title;

  @NonNull
  public final ImageView userResult1;

  @NonNull
  public final ImageView userResult2;

  /**
   * bind sets this to the same cast root view as rootView, so the two fields hold one object; only
   * a direct constructor call can make them differ.
   */
  @NonNull
  public final AutoRelativeLayout rootLayout;

  public VerifyMultiPortraitBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout contentView, @NonNull ImageView closeButton,
      @NonNull ImageView questionNumber1, @NonNull ImageView questionNumber2,
      @NonNull AutoLinearLayout result1Layout, @NonNull ImageView result1Number1,
      @NonNull ImageView result1Number2, @NonNull AutoLinearLayout result2Layout,
      @NonNull ImageView result2Number1, @NonNull ImageView result2Number2,
      @NonNull AutoLinearLayout result3Layout, @NonNull ImageView result3Number1,
      @NonNull ImageView result3Number2, @NonNull AutoLinearLayout result4Layout,
      @NonNull ImageView result4Number1, @NonNull ImageView result4Number2,
      @NonNull AutoLinearLayout result5Layout, @NonNull ImageView result5Number1,
      @NonNull ImageView result5Number2, @NonNull AutoLinearLayout result6Layout,
      @NonNull ImageView result6Number1, @NonNull ImageView result6Number2,
      @NonNull AutoTextView title, @NonNull ImageView userResult1, @NonNull ImageView userResult2,
      @NonNull AutoRelativeLayout rootLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.closeButton = closeButton;
    this.questionNumber1 = questionNumber1;
    this.questionNumber2 = questionNumber2;
    this.result1Layout = result1Layout;
    this.result1Number1 = result1Number1;
    this.result1Number2 = result1Number2;
    this.result2Layout = result2Layout;
    this.result2Number1 = result2Number1;
    this.result2Number2 = result2Number2;
    this.result3Layout = result3Layout;
    this.result3Number1 = result3Number1;
    this.result3Number2 = result3Number2;
    this.result4Layout = result4Layout;
    this.result4Number1 = result4Number1;
    this.result4Number2 = result4Number2;
    this.result5Layout = result5Layout;
    this.result5Number1 = result5Number1;
    this.result5Number2 = result5Number2;
    this.result6Layout = result6Layout;
    this.result6Number1 = result6Number1;
    this.result6Number2 = result6Number2;
    this.title = title;
    this.userResult1 = userResult1;
    this.userResult2 = userResult2;
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns rootView, not rootLayout. When the binding comes from bind both fields hold the same
   * object, so the result is the same.
   */
  @NonNull
  public AutoRelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static VerifyMultiPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument array, a null instance for this static method, the redirect, a signature string
    // and the parameter types go to PatchProxy. If the returned result reports isSupported, its
    // result is cast and returned and the default path below never runs.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, "a(LayoutInflater)", new Class[]{ LayoutInflater.class }, VerifyMultiPortraitBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyMultiPortraitBinding) proxyResult.result;
    }
    // Default path: there is no parent, so the inflated root gets no LayoutParams from one and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyMultiPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument travels in the Object array boxed as a Byte, 1 for true and 0 for
    // false, while the Class array still lists boolean.class.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup,boolean)", new Class[]{ LayoutInflater.class, ViewGroup.class, boolean.class }, VerifyMultiPortraitBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyMultiPortraitBinding) proxyResult.result;
    }
    // Always inflates with attachToRoot false, even when a parent is given. The parent then only
    // supplies LayoutParams, and the returned view is the layout root itself rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.matrix_verify_activity_multi_portrait, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static VerifyMultiPortraitBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, "a(View)", new Class[]{ View.class }, VerifyMultiPortraitBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyMultiPortraitBinding) proxyResult.result;
    }
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. Any null lookup breaks out, skips the
    // constructor and falls through to the throw. Lookups run in a fixed order, so only the first
    // missing view is reported. For example, if verify_content_view exists but verify_google_close
    // does not, the message names verify_google_close even if later IDs are also absent.
    missingId: {
      id = R.id.verify_content_view;
      // findChildViewById is generic, so this assignment casts the found view. A view with this ID
      // but a different class throws ClassCastException instead of taking the missing-ID path.
      AutoRelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.verify_google_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.verify_google_question_number1;
      ImageView questionNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber1 == null) {
        break missingId;
      }

      id = R.id.verify_google_question_number2;
      ImageView questionNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result1_layout;
      AutoLinearLayout result1Layout = ViewBindings.findChildViewById(rootView, id);
      if (result1Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result1_number1;
      ImageView result1Number1 = ViewBindings.findChildViewById(rootView, id);
      if (result1Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result1_number2;
      ImageView result1Number2 = ViewBindings.findChildViewById(rootView, id);
      if (result1Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result2_layout;
      AutoLinearLayout result2Layout = ViewBindings.findChildViewById(rootView, id);
      if (result2Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result2_number1;
      ImageView result2Number1 = ViewBindings.findChildViewById(rootView, id);
      if (result2Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result2_number2;
      ImageView result2Number2 = ViewBindings.findChildViewById(rootView, id);
      if (result2Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result3_layout;
      AutoLinearLayout result3Layout = ViewBindings.findChildViewById(rootView, id);
      if (result3Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result3_number1;
      ImageView result3Number1 = ViewBindings.findChildViewById(rootView, id);
      if (result3Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result3_number2;
      ImageView result3Number2 = ViewBindings.findChildViewById(rootView, id);
      if (result3Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result4_layout;
      AutoLinearLayout result4Layout = ViewBindings.findChildViewById(rootView, id);
      if (result4Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result4_number1;
      ImageView result4Number1 = ViewBindings.findChildViewById(rootView, id);
      if (result4Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result4_number2;
      ImageView result4Number2 = ViewBindings.findChildViewById(rootView, id);
      if (result4Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result5_layout;
      AutoLinearLayout result5Layout = ViewBindings.findChildViewById(rootView, id);
      if (result5Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result5_number1;
      ImageView result5Number1 = ViewBindings.findChildViewById(rootView, id);
      if (result5Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result5_number2;
      ImageView result5Number2 = ViewBindings.findChildViewById(rootView, id);
      if (result5Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result6_layout;
      AutoLinearLayout result6Layout = ViewBindings.findChildViewById(rootView, id);
      if (result6Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result6_number1;
      ImageView result6Number1 = ViewBindings.findChildViewById(rootView, id);
      if (result6Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result6_number2;
      ImageView result6Number2 = ViewBindings.findChildViewById(rootView, id);
      if (result6Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_title;
      AutoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verify_google_user_result1;
      ImageView userResult1 = ViewBindings.findChildViewById(rootView, id);
      if (userResult1 == null) {
        break missingId;
      }

      id = R.id.verify_google_user_result2;
      ImageView userResult2 = ViewBindings.findChildViewById(rootView, id);
      if (userResult2 == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast directly.
      AutoRelativeLayout rootLayout = (AutoRelativeLayout) rootView;

      // The same cast root is passed twice, as rootView and rootLayout. The argument order must
      // follow the constructor's parameters, because many neighbouring parameters share the
      // ImageView type and a swap would still compile.
      return new VerifyMultiPortraitBinding((AutoRelativeLayout) rootView, contentView, closeButton,
          questionNumber1, questionNumber2, result1Layout, result1Number1, result1Number2,
          result2Layout, result2Number1, result2Number2, result3Layout, result3Number1,
          result3Number2, result4Layout, result4Number1, result4Number2, result5Layout,
          result5Number1, result5Number2, result6Layout, result6Number1, result6Number2, title,
          userResult1, userResult2, rootLayout);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking a required view must catch
    // NullPointerException, not an inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
