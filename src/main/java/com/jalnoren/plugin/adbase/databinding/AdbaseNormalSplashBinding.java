/*
 * Binds the adbase_normal_splash layout to its root RelativeLayout and two children, rl_ad and
 * tv_timer. The inflate overloads inflate the layout, attach it only when asked, and hand the root
 * to bind. bind looks up both ids in order and throws, naming the first one missing. Every public
 * static method first gives the patch hook, through changeQuickRedirect, a chance to supply its
 * result.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseNormalSplashBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final AutoTextView tvTimer;

  private AdbaseNormalSplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAd,
      @NonNull AutoTextView tvTimer) {
    this.rootView = rootView;
    this.rlAd = rlAd;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseNormalSplashBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AdbaseNormalSplashBinding.class);
    if (result.isSupported) {
      return (AdbaseNormalSplashBinding) result.result;
    }
    // Standalone inflate with no parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseNormalSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AdbaseNormalSplashBinding.class);
    if (result.isSupported) {
      return (AdbaseNormalSplashBinding) result.result;
    }
    // attachToRoot stays false so that the inflated root is what bind receives; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.adbase_normal_splash, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseNormalSplashBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, AdbaseNormalSplashBinding.class);
    if (result.isSupported) {
      return (AdbaseNormalSplashBinding) result.result;
    }
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // If rl_ad is missing, the block exits with id still set to R.id.rl_ad, and tv_timer is never
    // checked.
    missingId: {
      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AutoTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a wrong root type surfaces as
      // a ClassCastException, not as the missing-view error.
      return new AdbaseNormalSplashBinding((RelativeLayout) rootView, rlAd, tvTimer);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
