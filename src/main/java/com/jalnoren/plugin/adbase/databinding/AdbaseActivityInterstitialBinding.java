/*
 * Wraps the adbase_activity_interstitial layout, whose only bound view is its AutoRelativeLayout
 * root, since no child ids are looked up. The inflate overloads inflate that layout and pass the
 * root to bind, which rejects null and casts it. A Robust patch can take over each static method
 * before its body runs.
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

public final class AdbaseActivityInterstitialBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Sole view held; getRoot returns it typed as AutoRelativeLayout.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  private AdbaseActivityInterstitialBinding(@NonNull AutoRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseActivityInterstitialBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityInterstitialBinding)proxyResult.result;
    }
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, AdbaseActivityInterstitialBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityInterstitialBinding)proxyResult.result;
    }
    // Inflated with attachToRoot false; adding it to parent happens in the next step, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adbase_activity_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseActivityInterstitialBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseActivityInterstitialBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityInterstitialBinding)proxyResult.result;
    }
    // The explicit check gives a NullPointerException naming rootView; a non-null root of another
    // type still fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdbaseActivityInterstitialBinding((AutoRelativeLayout) rootView);
  }
}
