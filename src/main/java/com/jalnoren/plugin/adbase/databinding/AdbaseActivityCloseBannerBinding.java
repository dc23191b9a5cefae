/*
 * Holds direct references to the views of the adbase_activity_close_banner layout: a frame root
 * containing a text view, an inner frame and a linear layout. Both inflate overloads end in bind.
 * bind looks up each child by id and builds the binding only when all three are found, otherwise
 * it throws. Each static method first lets a Robust patch handle the call and return its own
 * binding.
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
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseActivityCloseBannerBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Root of the layout; bind casts the passed view to AutoFrameLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoTextView closeBannerTv;

  @NonNull
  public final AutoFrameLayout closeFl;

  @NonNull
  public final AutoLinearLayout vipLL;

  private AdbaseActivityCloseBannerBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoTextView closeBannerTv, @NonNull AutoFrameLayout closeFl,
      @NonNull AutoLinearLayout vipLL) {
    this.rootView = rootView;
    this.closeBannerTv = closeBannerTv;
    this.closeFl = closeFl;
    this.vipLL = vipLL;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseActivityCloseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseActivityCloseBannerBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityCloseBannerBinding)proxyResult.result;
    }
    // Delegates with a null parent and no attach, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseActivityCloseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte holding 1 or 0 so it can travel in the Robust argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, AdbaseActivityCloseBannerBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityCloseBannerBinding)proxyResult.result;
    }
    // attachToRoot is always false here; a given parent only supplies layout params, and the view
    // is added by hand below, which throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.adbase_activity_close_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseActivityCloseBannerBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseActivityCloseBannerBinding.class);
    if(proxyResult.isSupported){
        return (AdbaseActivityCloseBannerBinding)proxyResult.result;
    }
    int id;
    // Each id is stored before its lookup, so when a break leaves this block, id names the first
    // view not found; the checks run in the order closeBannerTv, closeFl, vipLL.
    missingId: {
      id = R.id.closeBannerTv;
      AutoTextView closeBannerTv = ViewBindings.findChildViewById(rootView, id);
      if (closeBannerTv == null) {
        break missingId;
      }

      id = R.id.closeFl;
      AutoFrameLayout closeFl = ViewBindings.findChildViewById(rootView, id);
      if (closeFl == null) {
        break missingId;
      }

      id = R.id.vipLL;
      AutoLinearLayout vipLL = ViewBindings.findChildViewById(rootView, id);
      if (vipLL == null) {
        break missingId;
      }

      return new AdbaseActivityCloseBannerBinding((AutoFrameLayout) rootView, closeBannerTv,
          closeFl, vipLL);
    }
    // Reached only through a break; the exception message carries the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
