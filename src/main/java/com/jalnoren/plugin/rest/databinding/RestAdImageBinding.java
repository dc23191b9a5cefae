/*
 * Holds a typed reference to the single required child of the rest_ad_image layout, a BBVpBanner1
 * banner inside a ConstraintLayout root. inflate builds the tree detached, attaches it to a parent
 * only on request, and passes it to bind, which finds the banner below the root or throws
 * NullPointerException naming its id. Each static entry point first lets a patch set in
 * changeQuickRedirect answer.
 */
package com.jalnoren.plugin.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rest.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.vpbanner1.BBVpBanner1;

public final class RestAdImageBinding implements ViewBinding {
  /**
   * Patch hook read by PatchProxy; when no patch is set, the method bodies run.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BBVpBanner1 adBanner;

  private RestAdImageBinding(@NonNull ConstraintLayout rootView, @NonNull BBVpBanner1 adBanner) {
    this.rootView = rootView;
    this.adBanner = adBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestAdImageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, RestAdImageBinding.class);
    if (result.isSupported) {
      return (RestAdImageBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RestAdImageBinding.class);
    if (result.isSupported) {
      return (RestAdImageBinding) result.result;
    }
    // Attach stays false so bind receives the layout's own root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.rest_ad_image, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestAdImageBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, RestAdImageBinding.class);
    if (result.isSupported) {
      return (RestAdImageBinding) result.result;
    }
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.adBanner;
      // Searches below the root only, so the banner must be a descendant, not the root itself.
      BBVpBanner1 adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after the banner lookup, so a root of another
      // type throws ClassCastException.
      return new RestAdImageBinding((ConstraintLayout) rootView, adBanner);
    }
    // Reached only when adBanner is absent, so the message always names R.id.adBanner in
    // package:id/adBanner form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
