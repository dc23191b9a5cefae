/*
 * View binding for the feedback layout. inflate builds the view tree from
 * rate_layout_activity_feedback, and bind fetches each required child by ID, failing on the first
 * one absent. The one-argument inflate delegates to the three-argument form with no parent. That
 * form always inflates detached and adds the root to the parent afterwards only when asked. Each
 * static factory first passes through a Robust patch hook that can return a substitute binding.
 */
package com.jalnoren.plugin.rate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rate.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.superdo.magina.autolayout.widget.AutoEditText;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class RateLayoutActivityFeedbackBinding implements ViewBinding {
  /**
   * Patch slot read by the three static factories' hooks.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoEditText contactEdit;

  @NonNull
  public final AutoEditText desEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AutoLinearLayout btnLayout;

  /**
   * Not looked up by ID: bind casts the root view itself, so this always equals getRoot().
   */
  @NonNull
  public final AutoRelativeLayout rootLayout;

  @NonNull
  public final AutoLinearLayout contactLayout;

  @NonNull
  public final AutoLinearLayout desLayout;

  @NonNull
  public final AutoStrokeTextView btnText;

  @NonNull
  public final AutoTextView numberWordsText;

  @NonNull
  public final View topView;

  /**
   * Private, so instances come only from bind, which reaches this only after every lookup returned
   * non-null.
   */
  private RateLayoutActivityFeedbackBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoEditText contactEdit, @NonNull AutoEditText desEdit,
      @NonNull ImageView closeImage, @NonNull AutoLinearLayout btnLayout,
      @NonNull AutoRelativeLayout rootLayout, @NonNull AutoLinearLayout contactLayout,
      @NonNull AutoLinearLayout desLayout, @NonNull AutoStrokeTextView btnText,
      @NonNull AutoTextView numberWordsText, @NonNull View topView) {
    this.rootView = rootView;
    this.contactEdit = contactEdit;
    this.desEdit = desEdit;
    this.closeImage = closeImage;
    this.btnLayout = btnLayout;
    this.rootLayout = rootLayout;
    this.contactLayout = contactLayout;
    this.desLayout = desLayout;
    this.btnText = btnText;
    this.numberWordsText = numberWordsText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateLayoutActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The hook is keyed by the signature string "do(LayoutInflater)". If a patch supports it, its
    // binding is returned and inflation is skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, RateLayoutActivityFeedbackBinding.class);
    if (proxyResult.isSupported) {
        return (RateLayoutActivityFeedbackBinding) proxyResult.result;
    }
    // A null parent means the root element's layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateLayoutActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte (1 or 0) for the hook's argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, RateLayoutActivityFeedbackBinding.class);
    if (proxyResult.isSupported) {
        return (RateLayoutActivityFeedbackBinding) proxyResult.result;
    }
    // attachToRoot is passed as false even when attaching, so the returned view is the inflated
    // layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.rate_layout_activity_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateLayoutActivityFeedbackBinding bind(@NonNull View rootView) {
    // A patch can supply the binding for an already inflated view; otherwise the lookups below
    // run.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, RateLayoutActivityFeedbackBinding.class);
    if (proxyResult.isSupported) {
        return (RateLayoutActivityFeedbackBinding) proxyResult.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so breaking out of the block leaves the ID
    // of the first missing view for the error message.
    missingId: {
      id = R.id.etContact;
      // Lookups run in a fixed order, and the first null lookup ends the search; later IDs are
      // never checked.
      AutoEditText contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      id = R.id.etDes;
      AutoEditText desEdit = ViewBindings.findChildViewById(rootView, id);
      if (desEdit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.llBtn;
      AutoLinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      // The root itself becomes rootLayout. This cast throws ClassCastException if the layout's
      // root is not an AutoRelativeLayout.
      AutoRelativeLayout rootLayout = (AutoRelativeLayout) rootView;

      id = R.id.rlContact;
      AutoLinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.rlDes;
      AutoLinearLayout desLayout = ViewBindings.findChildViewById(rootView, id);
      if (desLayout == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      AutoStrokeTextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.tvNumberWords;
      AutoTextView numberWordsText = ViewBindings.findChildViewById(rootView, id);
      if (numberWordsText == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all nine ID lookups found a view.
      return new RateLayoutActivityFeedbackBinding((AutoRelativeLayout) rootView, contactEdit,
          desEdit, closeImage, btnLayout, rootLayout, contactLayout, desLayout, btnText,
          numberWordsText, topView);
    }
    // Turns the numeric ID into its resource name for the message. Example: a missing tvBtn
    // reports a name ending in id/tvBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
