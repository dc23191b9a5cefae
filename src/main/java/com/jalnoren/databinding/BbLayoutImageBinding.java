/*
 * Binds a layout whose three required children are ViewStubs under an AutoRelativeLayout root.
 * Each stub is found once, in bind, and kept in a final field, so callers later choose which stub
 * to inflate. The inflate overloads create the tree, optionally add it to a parent, and hand it to
 * bind. A supported PatchProxy result replaces the body of any static method.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class BbLayoutImageBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Holds the ViewStub captured at bind time. Inflating the stub removes it from the hierarchy,
   * but this field still points to it, and a second inflate on the same stub throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub imageNormalViewStub;

  /**
   * Like the other stub fields, it is never null once construction succeeds.
   */
  @NonNull
  public final ViewStub imagePagViewStub;

  @NonNull
  public final ViewStub imageSvgaViewStub;

  private BbLayoutImageBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ViewStub imageNormalViewStub, @NonNull ViewStub imagePagViewStub,
      @NonNull ViewStub imageSvgaViewStub) {
    this.rootView = rootView;
    this.imageNormalViewStub = imageNormalViewStub;
    this.imagePagViewStub = imagePagViewStub;
    this.imageSvgaViewStub = imageSvgaViewStub;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbLayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BbLayoutImageBinding.class);
    if (result.isSupported) {
      return (BbLayoutImageBinding) result.result;
    }
    // The no-parent path; the result must be added to a container by the caller if it is to be
    // shown.
    return inflate(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static BbLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BbLayoutImageBinding.class);
    if (result.isSupported) {
      return (BbLayoutImageBinding) result.result;
    }
    // The parent is passed only for layout params; attaching is deferred to the explicit addView
    // below so the inflater returns this layout's root.
    View root = inflater.inflate(R.layout.bb_layout_image, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbLayoutImageBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, BbLayoutImageBinding.class);
    if (result.isSupported) {
      return (BbLayoutImageBinding) result.result;
    }
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run normal, pag, svga in that order; the first null stops the block with id still
      // set to that stub's id.
      id = R.id.imageNormalViewStub;
      ViewStub imageNormalViewStub = ViewBindings.findChildViewById(rootView, id);
      if (imageNormalViewStub == null) {
        break missingId;
      }

      id = R.id.imagePagViewStub;
      ViewStub imagePagViewStub = ViewBindings.findChildViewById(rootView, id);
      if (imagePagViewStub == null) {
        break missingId;
      }

      id = R.id.imageSvgaViewStub;
      ViewStub imageSvgaViewStub = ViewBindings.findChildViewById(rootView, id);
      if (imageSvgaViewStub == null) {
        break missingId;
      }

      // The block is left only through this return or a break, so reaching the code after it
      // always means a required stub was missing.
      return new BbLayoutImageBinding((AutoRelativeLayout) rootView, imageNormalViewStub,
          imagePagViewStub, imageSvgaViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
