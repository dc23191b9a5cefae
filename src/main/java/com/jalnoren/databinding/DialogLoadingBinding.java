/*
 * Binds a loading dialog layout: a LinearLayout root holding a ProgressBar with id pb and a
 * TextView with id tv. Inflation goes through bind, which resolves both children in that order and
 * fails with a NullPointerException naming the first one absent. Every static method first hands
 * its arguments to the PatchProxy hook via changeQuickRedirect and returns the hook's result when
 * the hook reports the call as supported.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DialogLoadingBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  /**
   * Same object as root and as the result of getRoot; bind supplies the one cast view for both
   * constructor parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  private DialogLoadingBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView textView) {
    this.root = root;
    this.progressBar = progressBar;
    this.textView = textView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, DialogLoadingBinding.class);
    if (result.isSupported) {
      return (DialogLoadingBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogLoadingBinding.class);
    if (result.isSupported) {
      return (DialogLoadingBinding) result.result;
    }
    // Inflated unattached so the return value is the layout root, then added by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, DialogLoadingBinding.class);
    if (result.isSupported) {
      return (DialogLoadingBinding) result.result;
    }
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only if pb was found; a missing tv leaves id at R.id.tv for the message below.
      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogLoadingBinding(rootView_, rootView_, progressBar, textView);
    }
    // getResourceName turns the id into its package:type/entry name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
