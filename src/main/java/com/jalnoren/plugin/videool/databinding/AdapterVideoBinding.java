/*
 * Binds one row of the video list layout, exposing four images, an inner container and a name
 * label as typed fields. Either inflate overload creates the row and passes it to bind, which
 * checks the six child IDs in order and throws for the first absent one. Static calls are routed
 * through the Robust patch hook before the normal body runs.
 */
package com.jalnoren.plugin.videool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.videool.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdapterVideoBinding implements ViewBinding {
  // Robust hot-patch redirect
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The row's root; none of the six fields below refers to it.
   */
  private final AutoRelativeLayout rootView;

  public final ImageView ivDown;

  public final ImageView ivIcon;

  public final ImageView ivTag;

  public final ImageView ivTv;

  /**
   * Found by lookup under the root, so unlike the containers in the other layouts it is a child,
   * not the root itself.
   */
  public final AutoRelativeLayout lay;

  public final AutoTextView tvName;

  private AdapterVideoBinding(AutoRelativeLayout rootView, ImageView ivDown,
      ImageView ivIcon, ImageView ivTag, ImageView ivTv,
      AutoRelativeLayout lay, AutoTextView tvName) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.ivTv = ivTv;
    this.lay = lay;
    this.tvName = tvName;
  }

  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the row is inflated detached and without the parent's layout params.
   */
  public static AdapterVideoBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, AdapterVideoBinding.class);
    if (result.isSupported) {
      return (AdapterVideoBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static AdapterVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Packs the flag into a Byte of 1 or 0 so it fits the hook's Object array beside the inflater
    // and parent.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdapterVideoBinding.class);
    if (result.isSupported) {
      return (AdapterVideoBinding) result.result;
    }
    // Unattached inflation keeps the returned view equal to the row root; attaching is then done
    // by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterVideoBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, AdapterVideoBinding.class);
    if (result.isSupported) {
      return (AdapterVideoBinding) result.result;
    }
    // Updated before every lookup so the code after the labelled block knows which ID failed.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_tv;
      ImageView ivTv = ViewBindings.findChildViewById(rootView, id);
      if (ivTv == null) {
        break missingId;
      }

      id = R.id.lay;
      AutoRelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to AutoRelativeLayout here and
      // throws if it is another type.
      return new AdapterVideoBinding((AutoRelativeLayout) rootView, ivDown, ivIcon, ivTag, ivTv,
          lay, tvName);
    }
    // Example: if iv_icon is missing, id holds R.id.iv_icon, the message ends with a name of the
    // form package:id/iv_icon, and iv_tag, iv_tv, lay and tv_name are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
