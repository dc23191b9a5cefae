/*
 * Wraps the inflated item_bottom_view layout and keeps typed references to five of its child
 * views, so callers need no further lookups. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout, optionally attaches it, and passes the root to
 * bind. bind resolves every child by ID before the private constructor runs. Each static method
 * first offers its call to PatchProxy through the shared changeQuickRedirect field, and runs its
 * own body only when that result is not supported.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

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
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.UnReadNumberTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ItemBottomViewBinding implements ViewBinding {
  /**
   * Static hook given to every PatchProxy.proxy call in this class; nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoTextView btnFeedbackAbout;

  @NonNull
  public final ImageView ivFeedbackAboutHead;

  @NonNull
  public final AutoRelativeLayout relLayout;

  @NonNull
  public final AutoTextView tvVersion;

  @NonNull
  public final UnReadNumberTextView unReadNumberTv;

  private ItemBottomViewBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoTextView btnFeedbackAbout, @NonNull ImageView ivFeedbackAboutHead,
      @NonNull AutoRelativeLayout relLayout, @NonNull AutoTextView tvVersion,
      @NonNull UnReadNumberTextView unReadNumberTv) {
    this.rootView = rootView;
    this.btnFeedbackAbout = btnFeedbackAbout;
    this.ivFeedbackAboutHead = ivFeedbackAboutHead;
    this.relLayout = relLayout;
    this.tvVersion = tvVersion;
    this.unReadNumberTv = unReadNumberTv;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ItemBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, ItemBottomViewBinding.class);
    if (result.isSupported) {
      return (ItemBottomViewBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte of 1 or 0 to fit the Object array, and the name string and
    // Class array identify this overload.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemBottomViewBinding.class);
    if (result.isSupported) {
      return (ItemBottomViewBinding) result.result;
    }
    // Inflating against parent without attaching lets parent supply the root's layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, ItemBottomViewBinding.class);
    if (result.isSupported) {
      return (ItemBottomViewBinding) result.result;
    }
    int id;
    // A failed lookup breaks out of this labelled block, past the constructor, to the throw.
    // Lookups run in a fixed order and stop at the first miss, leaving that view's ID in id.
    missingId: {
      id = R.id.btn_feedback_about;
      AutoTextView btnFeedbackAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackAbout == null) {
        break missingId;
      }

      id = R.id.iv_feedback_about_head;
      ImageView ivFeedbackAboutHead = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackAboutHead == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      AutoRelativeLayout relLayout = ViewBindings.findChildViewById(rootView, id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AutoTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.unReadNumberTv;
      UnReadNumberTextView unReadNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (unReadNumberTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not an AutoRelativeLayout, even
      // when all five children were found.
      return new ItemBottomViewBinding((AutoRelativeLayout) rootView, btnFeedbackAbout,
          ivFeedbackAboutHead, relLayout, tvVersion, unReadNumberTv);
    }
    // getResourceName yields the package:type/entry form, so with tv_version missing the message
    // ends in ":id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
