/*
 * Binds the adbase_activity_reward layout and keeps only its root AutoRelativeLayout, since no
 * child views are looked up by id. inflate reads the layout and hands the result to bind, which
 * rejects null and casts the root. Each static entry point lets a Robust patch answer first.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AdbaseActivityRewardBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Only field besides the patch hook; the binding exposes no child views.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  private AdbaseActivityRewardBinding(@NonNull AutoRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseActivityRewardBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityRewardBinding)proxyResult.result;
    }
    // Equivalent to calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, AdbaseActivityRewardBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityRewardBinding)proxyResult.result;
    }
    // Never attached during inflation; when attachToParent is true the root is added by addView
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.adbase_activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseActivityRewardBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseActivityRewardBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityRewardBinding)proxyResult.result;
    }
    // A null root is rejected here by name; otherwise the cast below requires an
    // AutoRelativeLayout and throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdbaseActivityRewardBinding((AutoRelativeLayout) rootView);
  }
}
