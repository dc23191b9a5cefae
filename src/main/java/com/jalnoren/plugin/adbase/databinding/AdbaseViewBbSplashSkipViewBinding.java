/*
 * Binds the adbase_view_bb_splash_skip_view layout, an AutoRelativeLayout root holding one
 * AutoTextView found under the id tv_timer, into a holder with final fields. Each static method
 * first defers to PatchProxy.proxy with the shared changeQuickRedirect and returns its result when
 * isSupported is set. Inflation always finishes through bind, and a missing tv_timer raises a
 * NullPointerException carrying its resource name.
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
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseViewBbSplashSkipViewBinding implements ViewBinding {
  /**
   * Static redirect hook given to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * The field name differs from its id: it is bound from R.id.tv_timer.
   */
  @NonNull
  public final AutoTextView tvTimer;

  private AdbaseViewBbSplashSkipViewBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoTextView tvTimer) {
    this.rootView = rootView;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseViewBbSplashSkipViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseViewBbSplashSkipViewBinding.class);
    if (result.isSupported) {
      return (AdbaseViewBbSplashSkipViewBinding) result.result;
    }
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseViewBbSplashSkipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AdbaseViewBbSplashSkipViewBinding.class);
    if (result.isSupported) {
      return (AdbaseViewBbSplashSkipViewBinding) result.result;
    }
    // attachToRoot stays false, so bind receives the inflated view rather than parent; addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.adbase_view_bb_splash_skip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseViewBbSplashSkipViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AdbaseViewBbSplashSkipViewBinding.class);
    if (result.isSupported) {
      return (AdbaseViewBbSplashSkipViewBinding) result.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup the label still routes a miss to the throw below; id then holds
    // R.id.tv_timer.
    missingId: {
      id = R.id.tv_timer;
      AutoTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be an AutoRelativeLayout, or this cast throws ClassCastException.
      return new AdbaseViewBbSplashSkipViewBinding((AutoRelativeLayout) rootView, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
