/*
 * Binds the adbase_video_patch_skip_view layout, an AutoLinearLayout root with three children
 * found by id, into one holder with final fields. inflate builds the tree and hands its root to
 * bind. Each static entry point first offers the call to PatchProxy.proxy with the shared
 * changeQuickRedirect and returns that result when isSupported is set. bind throws a
 * NullPointerException naming the first of countDownTv, parentLl and skipTv that it cannot find.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseVideoPatchSkipViewBinding implements ViewBinding {
  /**
   * Static redirect hook read by all three static methods; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoTextView countDownTv;

  @NonNull
  public final AutoLinearLayout parentLl;

  @NonNull
  public final AutoTextView skipTv;

  /**
   * Reached only from bind, once all three lookups returned non-null views.
   */
  private AdbaseVideoPatchSkipViewBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoTextView countDownTv, @NonNull AutoLinearLayout parentLl,
      @NonNull AutoTextView skipTv) {
    this.rootView = rootView;
    this.countDownTv = countDownTv;
    this.parentLl = parentLl;
    this.skipTv = skipTv;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseVideoPatchSkipViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseVideoPatchSkipViewBinding.class);
    if (result.isSupported) {
      return (AdbaseVideoPatchSkipViewBinding) result.result;
    }
    // Passes no parent and false, so the view comes back unattached and callers must add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseVideoPatchSkipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AdbaseVideoPatchSkipViewBinding.class);
    if (result.isSupported) {
      return (AdbaseVideoPatchSkipViewBinding) result.result;
    }
    // Inflating with attachToRoot false keeps root as the layout's own view; attaching it
    // afterwards with addView gives the same tree, while bind still receives that view rather than
    // parent.
    View root = inflater.inflate(R.layout.adbase_video_patch_skip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseVideoPatchSkipViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AdbaseVideoPatchSkipViewBinding.class);
    if (result.isSupported) {
      return (AdbaseVideoPatchSkipViewBinding) result.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order countDownTv, parentLl, skipTv. A miss breaks to the throw below
    // with id still set to that view, so if two views are absent only the earlier one is reported.
    missingId: {
      id = R.id.countDownTv;
      AutoTextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.parentLl;
      AutoLinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.skipTv;
      AutoTextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be an AutoLinearLayout and throws ClassCastException
      // otherwise, even after all three lookups succeeded.
      return new AdbaseVideoPatchSkipViewBinding((AutoLinearLayout) rootView, countDownTv, parentLl,
          skipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
