/*
 * Gives typed access to the adbase_activity_test_native layout: a RelativeLayout root holding a
 * FrameLayout with id adContainer and an ImageView with id close. The inflate overloads inflate
 * the layout and end in bind, which finds both children by id and builds the binding only when
 * both exist. Every static method first lets a Robust patch return its own result.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AdbaseActivityTestNativeBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * bind casts the passed root to RelativeLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView close;

  private AdbaseActivityTestNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView close) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseActivityTestNativeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseActivityTestNativeBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityTestNativeBinding)proxyResult.result;
    }
    // Inflates with no parent and no attach, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseActivityTestNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels to the patch as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, AdbaseActivityTestNativeBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityTestNativeBinding)proxyResult.result;
    }
    // attachToRoot stays false; parent only supplies layout params, and with attachToParent true
    // the addView below throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.adbase_activity_test_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseActivityTestNativeBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseActivityTestNativeBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityTestNativeBinding)proxyResult.result;
    }
    int id;
    // id is set before each lookup, so after a break it holds the id of the first child missing,
    // checked adContainer first, then close.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new AdbaseActivityTestNativeBinding((RelativeLayout) rootView, adContainer, close);
    }
    // Only a break gets here; the message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
