/*
 * Binds the views of the matrix_verify_activity_landscape layout into one object of final fields,
 * so callers reach each child without their own lookups. Callers usually start at inflate, which
 * inflates the layout unattached, optionally adds it to a parent and hands the root to bind. bind
 * looks up every required child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Each static entry point first asks PatchProxy whether
 * changeQuickRedirect takes the call, and returns that result instead of running its own body when
 * it does.
 */
package com.ralbetec.jalnoren.verify.core.matrix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class VerifyActivityLandscapeBinding implements ViewBinding {
  /**
   * Static redirect handle shared by the three static methods; PatchProxy.proxy reads it on every
   * call to decide whether the method body runs. Nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Root of the inflated layout. bind casts the given view to AutoRelativeLayout, so a root of any
   * other type fails with ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final com.superdo.magina.autolayout.widget.AutoRelativeLayout rootView;

  /**
   * First of six answer images, ivAnswer1 to ivAnswer6, each bound from its own iv_answer_N id and
   * checked first in bind, in number order.
   */
  @NonNull
  public final ImageView ivAnswer1;

  @NonNull
  public final ImageView ivAnswer2;

  @NonNull
  public final ImageView ivAnswer3;

  @NonNull
  public final ImageView ivAnswer4;

  @NonNull
  public final ImageView ivAnswer5;

  @NonNull
  public final ImageView ivAnswer6;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final ImageView ivRefreshBtn;

  /**
   * First of ivSelect1 to ivSelect6, bound from iv_select_1 to iv_select_6 and checked only after
   * the close and refresh buttons have been found.
   */
  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final ImageView ivSelect5;

  @NonNull
  public final ImageView ivSelect6;

  /**
   * Bound from id iv_verify_bg, not from an id matching this field name, so a search of the layout
   * by field name will not find it.
   */
  @NonNull
  public final AutoRelativeLayout verifyBgLayout;

  @NonNull
  public final AutoTextView tvQuestion;

  @NonNull
  public final AutoStrokeTextView tvTitle;

  @NonNull
  public final AutoRelativeLayout verifyContentView;

  @NonNull
  public final RelativeLayout verifyIdRlMask;

  /**
   * Not a separate child: bind sets this to the same object as rootView, so both fields always
   * refer to one view.
   */
  @NonNull
  public final AutoRelativeLayout contentRootLayout;

  /**
   * First of six containers, bound from verify_image_answer_container_1 to _6; these are the last
   * lookups in bind.
   */
  @NonNull
  public final AutoRelativeLayout verifyImageAnswerContainer1;

  @NonNull
  public final AutoRelativeLayout verifyImageAnswerContainer2;

  @NonNull
  public final AutoRelativeLayout verifyImageAnswerContainer3;

  @NonNull
  public final AutoRelativeLayout verifyImageAnswerContainer4;

  @NonNull
  public final AutoRelativeLayout verifyImageAnswerContainer5;

  @NonNull
  public final AutoRelativeLayout verifyImageAnswerContainer6;

  /**
   * Stores each view as given, without checks. Only bind guarantees that none is null, so a direct
   * caller must pass non-null views itself.
   */
  public VerifyActivityLandscapeBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivAnswer1, @NonNull ImageView ivAnswer2, @NonNull ImageView ivAnswer3,
      @NonNull ImageView ivAnswer4, @NonNull ImageView ivAnswer5, @NonNull ImageView ivAnswer6,
      @NonNull ImageView ivCloseBtn, @NonNull ImageView ivRefreshBtn, @NonNull ImageView ivSelect1,
      @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3, @NonNull ImageView ivSelect4,
      @NonNull ImageView ivSelect5, @NonNull ImageView ivSelect6,
      @NonNull AutoRelativeLayout verifyBgLayout, @NonNull AutoTextView tvQuestion,
      @NonNull AutoStrokeTextView tvTitle, @NonNull AutoRelativeLayout verifyContentView,
      @NonNull RelativeLayout verifyIdRlMask, @NonNull AutoRelativeLayout contentRootLayout,
      @NonNull AutoRelativeLayout verifyImageAnswerContainer1,
      @NonNull AutoRelativeLayout verifyImageAnswerContainer2,
      @NonNull AutoRelativeLayout verifyImageAnswerContainer3,
      @NonNull AutoRelativeLayout verifyImageAnswerContainer4,
      @NonNull AutoRelativeLayout verifyImageAnswerContainer5,
      @NonNull AutoRelativeLayout verifyImageAnswerContainer6) {
    this.rootView = rootView;
    this.ivAnswer1 = ivAnswer1;
    this.ivAnswer2 = ivAnswer2;
    this.ivAnswer3 = ivAnswer3;
    this.ivAnswer4 = ivAnswer4;
    this.ivAnswer5 = ivAnswer5;
    this.ivAnswer6 = ivAnswer6;
    this.ivCloseBtn = ivCloseBtn;
    this.ivRefreshBtn = ivRefreshBtn;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.ivSelect5 = ivSelect5;
    this.ivSelect6 = ivSelect6;
    this.verifyBgLayout = verifyBgLayout;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.verifyContentView = verifyContentView;
    this.verifyIdRlMask = verifyIdRlMask;
    this.contentRootLayout = contentRootLayout;
    this.verifyImageAnswerContainer1 = verifyImageAnswerContainer1;
    this.verifyImageAnswerContainer2 = verifyImageAnswerContainer2;
    this.verifyImageAnswerContainer3 = verifyImageAnswerContainer3;
    this.verifyImageAnswerContainer4 = verifyImageAnswerContainer4;
    this.verifyImageAnswerContainer5 = verifyImageAnswerContainer5;
    this.verifyImageAnswerContainer6 = verifyImageAnswerContainer6;
  }

  /**
   * Returns the same object as getRoot, but typed as AutoRelativeLayout so callers need no cast.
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
  public static VerifyActivityLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // If the redirect takes this call, its result is returned and the delegation below never runs.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "a(LayoutInflater)", new Class[]{LayoutInflater.class}, VerifyActivityLandscapeBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyActivityLandscapeBinding)proxyResult.result;
    }
    // Delegates with no parent and attachToParent false. The root is attached nowhere, and because
    // LayoutInflater gets no parent, the root's own layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyActivityLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels in the proxy argument array boxed as a Byte, for example attachToParent
    // true becomes Byte 1 and false becomes Byte 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VerifyActivityLandscapeBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyActivityLandscapeBinding)proxyResult.result;
    }
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the add happens explicitly below.
    View root = inflater.inflate(R.layout.matrix_verify_activity_landscape, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but must be non-null whenever attachToParent is true; a null
      // parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    // When attaching, the root is already in parent before bind runs, so a missing-id failure in
    // bind leaves the view added but unbound.
    return bind(root);
  }

  @NonNull
  public static VerifyActivityLandscapeBinding bind(@NonNull View rootView) {
    // If the redirect takes this call, its binding is returned and none of the id lookups below
    // run.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "a(View)", new Class[]{View.class}, VerifyActivityLandscapeBinding.class);
    if (proxyResult.isSupported) {
      return (VerifyActivityLandscapeBinding)proxyResult.result;
    }
    // A missing child view leaves the block with its id still in "id".
    int id;
    // The labelled block acts as a jump: any failed lookup breaks out to the throw after it, and
    // only a run in which every lookup succeeds reaches the return inside. When several ids are
    // missing, the order of the lookups decides which one is reported, because the first failure
    // stops the search.
    missingId: {
      id = R.id.iv_answer_1;
      // findChildViewById returns null when no descendant of rootView has this id, which is what
      // each null check below relies on.
      ImageView ivAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer1 == null) {
        break missingId;
      }

      id = R.id.iv_answer_2;
      ImageView ivAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer2 == null) {
        break missingId;
      }

      id = R.id.iv_answer_3;
      ImageView ivAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer3 == null) {
        break missingId;
      }

      id = R.id.iv_answer_4;
      ImageView ivAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer4 == null) {
        break missingId;
      }

      id = R.id.iv_answer_5;
      ImageView ivAnswer5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer5 == null) {
        break missingId;
      }

      id = R.id.iv_answer_6;
      ImageView ivAnswer6 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer6 == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.iv_refresh_btn;
      ImageView ivRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshBtn == null) {
        break missingId;
      }

      id = R.id.iv_select_1;
      ImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select_2;
      ImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select_3;
      ImageView ivSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select_4;
      ImageView ivSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect4 == null) {
        break missingId;
      }

      id = R.id.iv_select_5;
      ImageView ivSelect5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect5 == null) {
        break missingId;
      }

      id = R.id.iv_select_6;
      ImageView ivSelect6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect6 == null) {
        break missingId;
      }

      // Note that this lookup uses iv_verify_bg while the field is named verifyBgLayout; renaming
      // one does not rename the other.
      id = R.id.iv_verify_bg;
      AutoRelativeLayout verifyBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AutoTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoStrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verify_content_view;
      AutoRelativeLayout verifyContentView = ViewBindings.findChildViewById(rootView, id);
      if (verifyContentView == null) {
        break missingId;
      }

      id = R.id.verify_id_rl_mask;
      RelativeLayout verifyIdRlMask = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdRlMask == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, so it cannot reach the break. A root of
      // the wrong type fails here with ClassCastException instead.
      AutoRelativeLayout contentRootLayout = (AutoRelativeLayout) rootView;

      id = R.id.verify_image_answer_container_1;
      AutoRelativeLayout verifyImageAnswerContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageAnswerContainer1 == null) {
        break missingId;
      }

      id = R.id.verify_image_answer_container_2;
      AutoRelativeLayout verifyImageAnswerContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageAnswerContainer2 == null) {
        break missingId;
      }

      id = R.id.verify_image_answer_container_3;
      AutoRelativeLayout verifyImageAnswerContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageAnswerContainer3 == null) {
        break missingId;
      }

      id = R.id.verify_image_answer_container_4;
      AutoRelativeLayout verifyImageAnswerContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageAnswerContainer4 == null) {
        break missingId;
      }

      id = R.id.verify_image_answer_container_5;
      AutoRelativeLayout verifyImageAnswerContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageAnswerContainer5 == null) {
        break missingId;
      }

      id = R.id.verify_image_answer_container_6;
      AutoRelativeLayout verifyImageAnswerContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageAnswerContainer6 == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument, so rootView and contentRootLayout
      // are the same view.
      return new VerifyActivityLandscapeBinding((AutoRelativeLayout) rootView, ivAnswer1, ivAnswer2,
          ivAnswer3, ivAnswer4, ivAnswer5, ivAnswer6, ivCloseBtn, ivRefreshBtn, ivSelect1, ivSelect2,
          ivSelect3, ivSelect4, ivSelect5, ivSelect6, verifyBgLayout, tvQuestion, tvTitle,
          verifyContentView, verifyIdRlMask, contentRootLayout, verifyImageAnswerContainer1,
          verifyImageAnswerContainer2, verifyImageAnswerContainer3, verifyImageAnswerContainer4,
          verifyImageAnswerContainer5, verifyImageAnswerContainer6);
    }
    // id still holds the last value assigned before the break. For example, if iv_select_3 is
    // absent, id is R.id.iv_select_3 and that resource name appears in the message.
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message is thrown rather than returning null, which keeps the
    // @NonNull contract on the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
