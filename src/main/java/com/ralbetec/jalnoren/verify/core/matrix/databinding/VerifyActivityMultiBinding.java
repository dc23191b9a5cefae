/*
 * Binds the views of the matrix_verify_activity_multi layout into one object of final fields, so
 * callers get typed references without their own lookups. The layout holds a close button, two
 * question-number images, a title, two user-result images and six result groups, each a linear
 * layout with two number images. inflate inflates the layout unattached, optionally adds it to a
 * parent and passes the root to bind. bind finds every required child by id and either builds the
 * binding or throws, naming the first missing id. Each static entry point first offers the call to
 * PatchProxy through changeQuickRedirect and returns that result when the proxy takes it.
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

public final class VerifyActivityMultiBinding implements ViewBinding {
  /**
   * Static redirect handle read by PatchProxy.proxy in all three static methods; when a call is
   * taken, the method body is skipped entirely. No code in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Root view of the layout. bind casts it to AutoRelativeLayout twice, so a root of another type
   * ends in ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  public final com.superdo.magina.autolayout.widget.AutoRelativeLayout rootView;

  /**
   * First id checked by bind, so a layout missing this view is reported by this id even if other
   * ids are also missing.
   */
  @NonNull
  public final AutoRelativeLayout verifyContentView;

  @NonNull
  public final ImageView verifyGoogleClose;

  /**
   * Pair of question-number images bound from verify_google_question_number1 and number2 and
   * checked right after the close button.
   */
  @NonNull
  public final ImageView verifyGoogleQuestionNumber1;

  @NonNull
  public final ImageView verifyGoogleQuestionNumber2;

  /**
   * First of six result groups. Each group is an AutoLinearLayout plus two images, and bind checks
   * a group's layout before its Number1 and Number2 images, then moves to the next group. For
   * example, if only verify_google_result3_number2 is missing, the lookups for groups 1 and 2 and
   * for the group 3 layout and Number1 all succeed before the failure.
   */
  @NonNull
  public final AutoLinearLayout verifyGoogleResult1Layout;

  @NonNull
  public final ImageView verifyGoogleResult1Number1;

  @NonNull
  public final ImageView verifyGoogleResult1Number2;

  @NonNull
  public final AutoLinearLayout verifyGoogleResult2Layout;

  @NonNull
  public final ImageView verifyGoogleResult2Number1;

  @NonNull
  public final ImageView verifyGoogleResult2Number2;

  @NonNull
  public final AutoLinearLayout verifyGoogleResult3Layout;

  @NonNull
  public final ImageView verifyGoogleResult3Number1;

  @NonNull
  public final ImageView verifyGoogleResult3Number2;

  @NonNull
  public final AutoLinearLayout verifyGoogleResult4Layout;

  @NonNull
  public final ImageView verifyGoogleResult4Number1;

  @NonNull
  public final ImageView verifyGoogleResult4Number2;

  @NonNull
  public final AutoLinearLayout verifyGoogleResult5Layout;

  @NonNull
  public final ImageView verifyGoogleResult5Number1;

  @NonNull
  public final ImageView verifyGoogleResult5Number2;

  @NonNull
  public final AutoLinearLayout verifyGoogleResult6Layout;

  @NonNull
  public final ImageView verifyGoogleResult6Number1;

  @NonNull
  public final ImageView verifyGoogleResult6Number2;

  /**
   * Bound from verify_google_title and typed as AutoTextView; bind checks it after all six result
   * groups.
   */
  @NonNull
  public final AutoTextView verifyGoogleTitle;

  /**
   * First of two user-result images bound from verify_google_user_result1 and 2; these are the
   * final id lookups in bind.
   */
  @NonNull
  public final ImageView verifyGoogleUserResult1;

  @NonNull
  public final ImageView verifyGoogleUserResult2;

  /**
   * The root itself, not a child: bind sets it after all lookups, so it and rootView always refer
   * to the same object.
   */
  @NonNull
  public final AutoRelativeLayout contentRootLayout;

  /**
   * Assigns each view unchecked. bind is the path that ensures every argument is non-null, so any
   * other caller must guarantee that itself.
   */
  public VerifyActivityMultiBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout verifyContentView, @NonNull ImageView verifyGoogleClose,
      @NonNull ImageView verifyGoogleQuestionNumber1,
      @NonNull ImageView verifyGoogleQuestionNumber2,
      @NonNull AutoLinearLayout verifyGoogleResult1Layout,
      @NonNull ImageView verifyGoogleResult1Number1, @NonNull ImageView verifyGoogleResult1Number2,
      @NonNull AutoLinearLayout verifyGoogleResult2Layout,
      @NonNull ImageView verifyGoogleResult2Number1, @NonNull ImageView verifyGoogleResult2Number2,
      @NonNull AutoLinearLayout verifyGoogleResult3Layout,
      @NonNull ImageView verifyGoogleResult3Number1, @NonNull ImageView verifyGoogleResult3Number2,
      @NonNull AutoLinearLayout verifyGoogleResult4Layout,
      @NonNull ImageView verifyGoogleResult4Number1, @NonNull ImageView verifyGoogleResult4Number2,
      @NonNull AutoLinearLayout verifyGoogleResult5Layout,
      @NonNull ImageView verifyGoogleResult5Number1, @NonNull ImageView verifyGoogleResult5Number2,
      @NonNull AutoLinearLayout verifyGoogleResult6Layout,
      @NonNull ImageView verifyGoogleResult6Number1, @NonNull ImageView verifyGoogleResult6Number2,
      @NonNull AutoTextView verifyGoogleTitle, @NonNull ImageView verifyGoogleUserResult1,
      @NonNull ImageView verifyGoogleUserResult2,
      @NonNull AutoRelativeLayout contentRootLayout) {
    this.rootView = rootView;
    this.verifyContentView = verifyContentView;
    this.verifyGoogleClose = verifyGoogleClose;
    this.verifyGoogleQuestionNumber1 = verifyGoogleQuestionNumber1;
    this.verifyGoogleQuestionNumber2 = verifyGoogleQuestionNumber2;
    this.verifyGoogleResult1Layout = verifyGoogleResult1Layout;
    this.verifyGoogleResult1Number1 = verifyGoogleResult1Number1;
    this.verifyGoogleResult1Number2 = verifyGoogleResult1Number2;
    this.verifyGoogleResult2Layout = verifyGoogleResult2Layout;
    this.verifyGoogleResult2Number1 = verifyGoogleResult2Number1;
    this.verifyGoogleResult2Number2 = verifyGoogleResult2Number2;
    this.verifyGoogleResult3Layout = verifyGoogleResult3Layout;
    this.verifyGoogleResult3Number1 = verifyGoogleResult3Number1;
    this.verifyGoogleResult3Number2 = verifyGoogleResult3Number2;
    this.verifyGoogleResult4Layout = verifyGoogleResult4Layout;
    this.verifyGoogleResult4Number1 = verifyGoogleResult4Number1;
    this.verifyGoogleResult4Number2 = verifyGoogleResult4Number2;
    this.verifyGoogleResult5Layout = verifyGoogleResult5Layout;
    this.verifyGoogleResult5Number1 = verifyGoogleResult5Number1;
    this.verifyGoogleResult5Number2 = verifyGoogleResult5Number2;
    this.verifyGoogleResult6Layout = verifyGoogleResult6Layout;
    this.verifyGoogleResult6Number1 = verifyGoogleResult6Number1;
    this.verifyGoogleResult6Number2 = verifyGoogleResult6Number2;
    this.verifyGoogleTitle = verifyGoogleTitle;
    this.verifyGoogleUserResult1 = verifyGoogleUserResult1;
    this.verifyGoogleUserResult2 = verifyGoogleUserResult2;
    this.contentRootLayout = contentRootLayout;
  }

  /**
   * Returns the same object as getRoot, typed as AutoRelativeLayout so callers can use its layout
   * type directly.
   */
  @NonNull
  public AutoRelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyActivityMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // If the redirect takes the call, its binding is returned and the delegation below never runs.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "a(LayoutInflater)", new Class[]{LayoutInflater.class}, VerifyActivityMultiBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyActivityMultiBinding)proxyResult.result;
    }
    // Passes no parent and attachToParent false, so the view is returned unattached and
    // LayoutInflater does not build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyActivityMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as Byte 1 or Byte 0 in the proxy argument array, for example true
    // becomes Byte 1.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VerifyActivityMultiBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyActivityMultiBinding)proxyResult.result;
    }
    // attachToRoot is always false here; when attaching, the parent only supplies layout params
    // during inflation and the add is done explicitly below.
    View root = inflater.inflate(R.layout.matrix_verify_activity_multi, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet a true attachToParent with a null parent throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    // When attaching, the root is already in parent before bind runs, so a missing-id failure
    // leaves the view added but without a binding.
    return bind(root);
  }

  @NonNull
  public static VerifyActivityMultiBinding bind(@NonNull View rootView) {
    // If the redirect takes this call, its binding is returned and none of the lookups below run.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "a(View)", new Class[]{View.class}, VerifyActivityMultiBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyActivityMultiBinding)proxyResult.result;
    }
    // A missing child view leaves the block with its id still in "id".
    int id;
    // Labelled block used as a jump: any failed lookup breaks out to the throw below, and only a
    // run in which every lookup succeeds reaches the return. The lookups stop at the first missing
    // id, so their order decides which id is reported.
    missingId: {
      id = R.id.verify_content_view;
      // findChildViewById searches rootView's descendants and returns null when the id is absent;
      // each null check relies on that.
      AutoRelativeLayout verifyContentView = ViewBindings.findChildViewById(rootView, id);
      if (verifyContentView == null) {
        break missingId;
      }

      id = R.id.verify_google_close;
      ImageView verifyGoogleClose = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleClose == null) {
        break missingId;
      }

      id = R.id.verify_google_question_number1;
      ImageView verifyGoogleQuestionNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleQuestionNumber1 == null) {
        break missingId;
      }

      id = R.id.verify_google_question_number2;
      ImageView verifyGoogleQuestionNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleQuestionNumber2 == null) {
        break missingId;
      }

      // From here the six result groups are checked in the same pattern, layout first and then
      // Number1 and Number2, for groups 1 to 6 in order.
      id = R.id.verify_google_result1_layout;
      AutoLinearLayout verifyGoogleResult1Layout = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult1Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result1_number1;
      ImageView verifyGoogleResult1Number1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult1Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result1_number2;
      ImageView verifyGoogleResult1Number2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult1Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result2_layout;
      AutoLinearLayout verifyGoogleResult2Layout = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult2Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result2_number1;
      ImageView verifyGoogleResult2Number1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult2Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result2_number2;
      ImageView verifyGoogleResult2Number2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult2Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result3_layout;
      AutoLinearLayout verifyGoogleResult3Layout = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult3Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result3_number1;
      ImageView verifyGoogleResult3Number1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult3Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result3_number2;
      ImageView verifyGoogleResult3Number2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult3Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result4_layout;
      AutoLinearLayout verifyGoogleResult4Layout = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult4Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result4_number1;
      ImageView verifyGoogleResult4Number1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult4Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result4_number2;
      ImageView verifyGoogleResult4Number2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult4Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result5_layout;
      AutoLinearLayout verifyGoogleResult5Layout = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult5Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result5_number1;
      ImageView verifyGoogleResult5Number1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult5Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result5_number2;
      ImageView verifyGoogleResult5Number2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult5Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_result6_layout;
      AutoLinearLayout verifyGoogleResult6Layout = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult6Layout == null) {
        break missingId;
      }

      id = R.id.verify_google_result6_number1;
      ImageView verifyGoogleResult6Number1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult6Number1 == null) {
        break missingId;
      }

      id = R.id.verify_google_result6_number2;
      ImageView verifyGoogleResult6Number2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleResult6Number2 == null) {
        break missingId;
      }

      id = R.id.verify_google_title;
      AutoTextView verifyGoogleTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleTitle == null) {
        break missingId;
      }

      id = R.id.verify_google_user_result1;
      ImageView verifyGoogleUserResult1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleUserResult1 == null) {
        break missingId;
      }

      id = R.id.verify_google_user_result2;
      ImageView verifyGoogleUserResult2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyGoogleUserResult2 == null) {
        break missingId;
      }

      // No lookup and no change to id, so this cannot reach the break; a root of another type
      // throws ClassCastException here, after every child was found.
      AutoRelativeLayout contentRootLayout = (AutoRelativeLayout) rootView;

      // rootView is cast again for the first argument, so rootView and contentRootLayout are the
      // same object.
      return new VerifyActivityMultiBinding((AutoRelativeLayout) rootView, verifyContentView,
          verifyGoogleClose, verifyGoogleQuestionNumber1, verifyGoogleQuestionNumber2,
          verifyGoogleResult1Layout, verifyGoogleResult1Number1, verifyGoogleResult1Number2,
          verifyGoogleResult2Layout, verifyGoogleResult2Number1, verifyGoogleResult2Number2,
          verifyGoogleResult3Layout, verifyGoogleResult3Number1, verifyGoogleResult3Number2,
          verifyGoogleResult4Layout, verifyGoogleResult4Number1, verifyGoogleResult4Number2,
          verifyGoogleResult5Layout, verifyGoogleResult5Number1, verifyGoogleResult5Number2,
          verifyGoogleResult6Layout, verifyGoogleResult6Number1, verifyGoogleResult6Number2,
          verifyGoogleTitle, verifyGoogleUserResult1, verifyGoogleUserResult2, contentRootLayout);
    }
    // id holds the value assigned just before the break. For example, if verify_google_title is
    // absent, the message names that id even though every result-group view was found.
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with a message instead of returning null, keeping the @NonNull
    // return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
