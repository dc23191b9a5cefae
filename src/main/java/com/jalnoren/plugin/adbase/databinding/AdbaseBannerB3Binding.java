/*
 * Binds the adbase_banner_b3 layout: inflate builds the views, optionally attaches them to a
 * parent, and passes the root to bind. bind looks up bgIv, iconIv and videoLl and stores them with
 * the root, which also serves as parentRl. Each static method first offers the call to PatchProxy
 * through changeQuickRedirect and returns the proxy's result when it is marked supported. The
 * first child that cannot be found makes bind throw a NullPointerException carrying that id's
 * resource name.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class AdbaseBannerB3Binding implements ViewBinding {
  /**
   * Hook each static method passes to PatchProxy; when the result is not supported, the method's
   * own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final AutoRoundImageView iconIv;

  /**
   * Same object as the root, set in bind by a cast rather than a lookup.
   */
  @NonNull
  public final AutoRelativeLayout parentRl;

  @NonNull
  public final AutoLinearLayout videoLl;

  /**
   * Private; only bind builds instances, once every lookup has returned a view.
   */
  private AdbaseBannerB3Binding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull AutoRoundImageView iconIv, @NonNull AutoRelativeLayout parentRl,
      @NonNull AutoLinearLayout videoLl) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.iconIv = iconIv;
    this.parentRl = parentRl;
    this.videoLl = videoLl;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseBannerB3Binding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AdbaseBannerB3Binding.class);
    if (result.isSupported) {
      return (AdbaseBannerB3Binding) result.result;
    }
    // No parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseBannerB3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to the proxy as a Byte, 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AdbaseBannerB3Binding.class);
    if (result.isSupported) {
      return (AdbaseBannerB3Binding) result.result;
    }
    // Inflates unattached; parent is used only so layout params suit that container.
    View root = inflater.inflate(R.layout.adbase_banner_b3, parent, false);
    // When true, parent must be non-null, or addView throws; the view is attached before bind
    // checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseBannerB3Binding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, AdbaseBannerB3Binding.class);
    if (result.isSupported) {
      return (AdbaseBannerB3Binding) result.result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order bgIv, iconIv, root cast, videoLl, and stop at the first failure, so
    // at most one missing id is reported.
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      AutoRoundImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // A root that is not an AutoRelativeLayout throws ClassCastException here, after bgIv and
      // iconIv were found but before videoLl is checked.
      AutoRelativeLayout parentRl = (AutoRelativeLayout) rootView;

      id = R.id.videoLl;
      AutoLinearLayout videoLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLl == null) {
        break missingId;
      }

      return new AdbaseBannerB3Binding((AutoRelativeLayout) rootView, bgIv, iconIv, parentRl,
          videoLl);
    }
    // Example: with bgIv present but iconIv missing, id is R.id.iconIv and the message ends with a
    // name of the form package:id/iconIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
