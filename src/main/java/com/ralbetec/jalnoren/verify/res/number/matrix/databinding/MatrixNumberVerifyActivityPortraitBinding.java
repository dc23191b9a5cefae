/*
 * Binds the views of the portrait number verification layout to typed fields. Its members match
 * the landscape binding, but it inflates the portrait layout. inflate creates the tree, optionally
 * attaches it to a parent, and delegates to bind, which resolves every required child by id before
 * constructing the binding. A missing child ends in a NullPointerException with that id's name.
 * The root must be an AutoRelativeLayout and doubles as verifyIdRootView. Each static method first
 * defers to the patch redirect when it reports the call as handled.
 */
package com.ralbetec.jalnoren.verify.res.number.matrix.databinding;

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
import com.ralbetec.jalnoren.verify.res.number.matrix.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class MatrixNumberVerifyActivityPortraitBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Root of the inflated portrait layout, returned by getRoot; it is the same object as
   * verifyIdRootView.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout llQuestion;

  @NonNull
  public final AutoLinearLayout llResult;

  @NonNull
  public final AutoRelativeLayout verifyContentView;

  @NonNull
  public final ImageView verifyIdClose;

  /**
   * Set from the root view itself, not from a lookup by id.
   */
  @NonNull
  public final AutoRelativeLayout verifyIdRootView;

  @NonNull
  public final AutoStrokeTextView verifyTitle;

  @NonNull
  public final AutoLinearLayout verifyTitleContainer;

  private MatrixNumberVerifyActivityPortraitBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout llQuestion, @NonNull AutoLinearLayout llResult,
      @NonNull AutoRelativeLayout verifyContentView, @NonNull ImageView verifyIdClose,
      @NonNull AutoRelativeLayout verifyIdRootView, @NonNull AutoStrokeTextView verifyTitle,
      @NonNull AutoLinearLayout verifyTitleContainer) {
    this.rootView = rootView;
    this.llQuestion = llQuestion;
    this.llResult = llResult;
    this.verifyContentView = verifyContentView;
    this.verifyIdClose = verifyIdClose;
    this.verifyIdRootView = verifyIdRootView;
    this.verifyTitle = verifyTitle;
    this.verifyTitleContainer = verifyTitleContainer;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatrixNumberVerifyActivityPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, MatrixNumberVerifyActivityPortraitBinding.class);
    if (proxyResult.isSupported) {
              return (MatrixNumberVerifyActivityPortraitBinding)proxyResult.result;
          }
    // Uses no parent and no attachment, so the result stands alone and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatrixNumberVerifyActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, MatrixNumberVerifyActivityPortraitBinding.class);
    if (proxyResult.isSupported) {
              return (MatrixNumberVerifyActivityPortraitBinding)proxyResult.result;
          }
    // Inflates without attaching, then adds the view manually, so bind gets the layout root and
    // not the parent; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.matrix_number_verify_activity_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatrixNumberVerifyActivityPortraitBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, MatrixNumberVerifyActivityPortraitBinding.class);
    if (proxyResult.isSupported) {
              return (MatrixNumberVerifyActivityPortraitBinding)proxyResult.result;
          }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to a single throw. Because id holds the last id
    // tried, the error names the view that failed. For example, with verify_title missing, four
    // lookups succeed, id is left at verify_title, and that name appears in the message.
    missingId: {
      id = R.id.ll_question;
      AutoLinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.llResult;
      AutoLinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.verify_content_view;
      AutoRelativeLayout verifyContentView = ViewBindings.findChildViewById(rootView, id);
      if (verifyContentView == null) {
        break missingId;
      }

      id = R.id.verify_id_close;
      ImageView verifyIdClose = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdClose == null) {
        break missingId;
      }

      // A plain cast, so a root that is not an AutoRelativeLayout throws a ClassCastException
      // rather than the missing-id error.
      AutoRelativeLayout verifyIdRootView = (AutoRelativeLayout) rootView;

      id = R.id.verify_title;
      AutoStrokeTextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      id = R.id.verify_title_container;
      AutoLinearLayout verifyTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitleContainer == null) {
        break missingId;
      }

      // The same root object fills both the rootView and verifyIdRootView slots.
      return new MatrixNumberVerifyActivityPortraitBinding((AutoRelativeLayout) rootView,
          llQuestion, llResult, verifyContentView, verifyIdClose, verifyIdRootView, verifyTitle,
          verifyTitleContainer);
    }
    // Runs only after a break and turns the failing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
