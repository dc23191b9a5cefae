/*
 * Binds a dialog layout whose AutoRelativeLayout root holds two ImageViews, dialog_close and
 * dialog_content, and an AutoRelativeLayout with id dialog_rl_close. Both inflate methods route
 * into bind, which resolves those three ids in that order and constructs the binding only if all
 * exist. Each static method first gives the PatchProxy hook, read from changeQuickRedirect, a
 * chance to supply the result.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class DialogRecommendQrcodeBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView content;

  @NonNull
  public final AutoRelativeLayout closePanel;

  /**
   * Same object as root; both constructor arguments come from the single cast in bind.
   */
  @NonNull
  public final AutoRelativeLayout rootView;

  /**
   * Parameter order differs from field order: root and rootView come first, then close, content
   * and closePanel.
   */
  private DialogRecommendQrcodeBinding(@NonNull AutoRelativeLayout root,
      @NonNull AutoRelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView content, @NonNull AutoRelativeLayout closePanel) {
    this.root = root;
    this.close = close;
    this.content = content;
    this.closePanel = closePanel;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRecommendQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, DialogRecommendQrcodeBinding.class);
    if (result.isSupported) {
      return (DialogRecommendQrcodeBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogRecommendQrcodeBinding.class);
    if (result.isSupported) {
      return (DialogRecommendQrcodeBinding) result.result;
    }
    // attachToRoot false makes inflate return the layout root; addView on parent follows only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_recommend_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendQrcodeBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, DialogRecommendQrcodeBinding.class);
    if (result.isSupported) {
      return (DialogRecommendQrcodeBinding) result.result;
    }
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails with ClassCastException ahead of
      // any missing-view check.
      AutoRelativeLayout rootView_ = (AutoRelativeLayout) rootView;

      id = R.id.dialog_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Example: with dialog_close and dialog_content present but dialog_rl_close absent, the
      // break leaves id as R.id.dialog_rl_close and the exception names that resource.
      id = R.id.dialog_rl_close;
      AutoRelativeLayout closePanel = ViewBindings.findChildViewById(rootView, id);
      if (closePanel == null) {
        break missingId;
      }

      // Passes rootView_ twice: once as root for getRoot and once for the public rootView field.
      return new DialogRecommendQrcodeBinding(rootView_, rootView_, close, content, closePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
