/*
 * Binds the adbase_banner_b1 layout, whose root must be an AutoRelativeLayout holding one required
 * child, iconIv. inflate builds the views, optionally attaches them to a parent, and passes the
 * root to bind. bind checks for iconIv and wraps it with the root, throwing a NullPointerException
 * with the id's resource name if it is absent. Each static method first hands the call to
 * PatchProxy through changeQuickRedirect and returns the proxy's result instead when that result
 * is marked supported.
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
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AdbaseBannerB1Binding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRoundImageView iconIv;

  /**
   * Same object as the root: bind sets it from the root view, not by lookup.
   */
  @NonNull
  public final AutoRelativeLayout parentRl;

  /**
   * Private; only bind creates instances, and only after iconIv has been found.
   */
  private AdbaseBannerB1Binding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRoundImageView iconIv, @NonNull AutoRelativeLayout parentRl) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.parentRl = parentRl;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseBannerB1Binding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AdbaseBannerB1Binding.class);
    if (result.isSupported) {
      return (AdbaseBannerB1Binding) result.result;
    }
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseBannerB1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the proxy boxed as a Byte, 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AdbaseBannerB1Binding.class);
    if (result.isSupported) {
      return (AdbaseBannerB1Binding) result.result;
    }
    // Inflates with attach false, using parent only to build layout params.
    View root = inflater.inflate(R.layout.adbase_banner_b1, parent, false);
    // Needs a non-null parent when true. The view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseBannerB1Binding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, AdbaseBannerB1Binding.class);
    if (result.isSupported) {
      return (AdbaseBannerB1Binding) result.result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only id that can reach the throw below is R.id.iconIv.
    missingId: {
      id = R.id.iconIv;
      AutoRoundImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The cast, not a lookup, fixes the root type; any other root type throws
      // ClassCastException.
      AutoRelativeLayout parentRl = (AutoRelativeLayout) rootView;

      return new AdbaseBannerB1Binding((AutoRelativeLayout) rootView, iconIv, parentRl);
    }
    // Example: if iconIv is absent, the message ends with its resource name, in the form
    // package:id/iconIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
