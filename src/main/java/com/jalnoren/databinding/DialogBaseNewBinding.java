/*
 * Binds a dialog frame layout whose only checked child is the contentFl frame, exposing that child
 * as content and exposing the root both through getRoot and through the rootView field. Both
 * inflate paths funnel into bind. Each static method first lets the PatchProxy hook, keyed by
 * changeQuickRedirect, return a result in its place when it reports the call as supported.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;

public final class DialogBaseNewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoFrameLayout root;

  @NonNull
  public final AutoFrameLayout content;

  /**
   * Holds the same object as root; bind passes the one cast rootView for both.
   */
  @NonNull
  public final AutoFrameLayout rootView;

  private DialogBaseNewBinding(@NonNull AutoFrameLayout root, @NonNull AutoFrameLayout content,
      @NonNull AutoFrameLayout rootView) {
    this.root = root;
    this.content = content;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBaseNewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, DialogBaseNewBinding.class);
    if (result.isSupported) {
      return (DialogBaseNewBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogBaseNewBinding.class);
    if (result.isSupported) {
      return (DialogBaseNewBinding) result.result;
    }
    // attachToRoot false keeps the return value as the inflated frame instead of parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_base_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseNewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, DialogBaseNewBinding.class);
    if (result.isSupported) {
      return (DialogBaseNewBinding) result.result;
    }
    int id;
    // When contentFl is missing, the break leaves id at R.id.contentFl for the exception message.
    missingId: {
      id = R.id.contentFl;
      AutoFrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast happens only after content is found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      AutoFrameLayout rootView_ = (AutoFrameLayout) rootView;

      return new DialogBaseNewBinding((AutoFrameLayout) rootView, content, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
