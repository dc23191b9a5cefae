/*
 * Wraps the layout layout_welcome_page_wemedia_foreign_vertical in a holder that exposes its
 * AutoRelativeLayout root and two child views as typed final fields. Each static method first
 * calls PatchProxy.proxy with the shared changeQuickRedirect. When that result reports
 * isSupported, the method returns the proxy's result instead of running its own body. Otherwise
 * inflate(inflater) falls through to the three-argument inflate, which inflates the layout and
 * passes the root to bind. bind looks up both required ids and either builds the holder or throws
 * naming the first id it could not find.
 */
package com.ralbetec.jalnoren.plugin.welcomewemedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LayoutWelcomePageWemediaForeignVerticalBinding implements ViewBinding {
  /**
   * Every static method here passes this to PatchProxy.proxy as the redirect argument. The shown
   * code never assigns it, so it stays null unless it is set from outside.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout root;

  @NonNull
  public final AutoRelativeLayout magicViewBusAnd4logoLayout;

  @NonNull
  public final ImageView magicViewBusIcon;

  private LayoutWelcomePageWemediaForeignVerticalBinding(@NonNull AutoRelativeLayout root,
      @NonNull AutoRelativeLayout magicViewBusAnd4logoLayout,
      @NonNull ImageView magicViewBusIcon) {
    this.root = root;
    this.magicViewBusAnd4logoLayout = magicViewBusAnd4logoLayout;
    this.magicViewBusIcon = magicViewBusIcon;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutWelcomePageWemediaForeignVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},LayoutWelcomePageWemediaForeignVerticalBinding.class);
    if (proxy.isSupported) {
      return (LayoutWelcomePageWemediaForeignVerticalBinding) proxy.result;
    }
    // A null parent with false means the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomePageWemediaForeignVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The args array holds objects, so the boolean is boxed as a Byte of 1 or 0. The Class array
    // and signature string must keep matching this overload's parameters.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},LayoutWelcomePageWemediaForeignVerticalBinding.class);
    if (proxy.isSupported) {
      return (LayoutWelcomePageWemediaForeignVerticalBinding) proxy.result;
    }
    // The layout is always inflated with attach false, so bind receives the layout's own root and
    // not the parent. When attachToParent is true, parent must be non-null or addView cannot be
    // called on it.
    View root = inflater.inflate(R.layout.layout_welcome_page_wemedia_foreign_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomePageWemediaForeignVerticalBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class},LayoutWelcomePageWemediaForeignVerticalBinding.class);
    if (proxy.isSupported) {
      return (LayoutWelcomePageWemediaForeignVerticalBinding) proxy.result;
    }
    int id;
    // id keeps the last id looked up, so breaking out of this labeled block leaves it naming the
    // view that was not found.
    missingId: {
      id = R.id.magic_view_bus_and_4logo_layout;
      AutoRelativeLayout magicViewBusAnd4logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewBusAnd4logoLayout == null) {
        break missingId;
      }

      id = R.id.magic_view_bus_icon;
      ImageView magicViewBusIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicViewBusIcon == null) {
        break missingId;
      }

      // The layout's root itself must be an AutoRelativeLayout; any other root type throws
      // ClassCastException at this cast.
      return new LayoutWelcomePageWemediaForeignVerticalBinding((AutoRelativeLayout) rootView,
          magicViewBusAnd4logoLayout, magicViewBusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
