/*
 * Wraps the adbase_activity_welcome_insert layout, binding nothing but its AutoRelativeLayout
 * root, since no child view is looked up. inflate builds the view tree and passes its root to
 * bind, which checks for null and casts. A Robust patch may answer any static method before its
 * body runs.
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

public final class AdbaseActivityWelcomeInsertBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Single view kept; getRoot hands it back as AutoRelativeLayout.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  private AdbaseActivityWelcomeInsertBinding(@NonNull AutoRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseActivityWelcomeInsertBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseActivityWelcomeInsertBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityWelcomeInsertBinding)proxyResult.result;
    }
    // Delegates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseActivityWelcomeInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, AdbaseActivityWelcomeInsertBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityWelcomeInsertBinding)proxyResult.result;
    }
    // attachToRoot is false, so attaching is left to the next step; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adbase_activity_welcome_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseActivityWelcomeInsertBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseActivityWelcomeInsertBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityWelcomeInsertBinding)proxyResult.result;
    }
    // Null is rejected with a NullPointerException naming rootView; a root of another type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdbaseActivityWelcomeInsertBinding((AutoRelativeLayout) rootView);
  }
}
