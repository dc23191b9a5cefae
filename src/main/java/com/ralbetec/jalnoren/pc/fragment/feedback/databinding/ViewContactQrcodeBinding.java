/*
 * Binds the view_contact_qrcode layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up the container, the image and the title by ID and wraps them
 * together with the root. Every static entry first asks PatchProxy whether a patch takes over the
 * call; if one does, the patch's result is returned and the rest of the method is skipped.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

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
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ViewContactQrcodeBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoLinearLayout parentLl;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final AutoTextView titleTv;

  private ViewContactQrcodeBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoLinearLayout parentLl, @NonNull ImageView qrcodeIv,
      @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.parentLl = parentLl;
    this.qrcodeIv = qrcodeIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, ViewContactQrcodeBinding.class);
    if (result.isSupported) {
      return (ViewContactQrcodeBinding) result.result;
    }
    // With no patch, this passes a null parent and no attaching, so the caller must add getRoot()
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewContactQrcodeBinding.class);
    if (result.isSupported) {
      return (ViewContactQrcodeBinding) result.result;
    }
    // The inflater is never asked to attach, because with attachToRoot true it would return the
    // parent rather than the layout root; attaching is done explicitly below, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_contact_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactQrcodeBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, ViewContactQrcodeBinding.class);
    if (result.isSupported) {
      return (ViewContactQrcodeBinding) result.result;
    }
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first child not found; if qrcodeIv is absent, id is R.id.qrcodeIv and the titleTv
    // lookup never runs.
    missingId: {
      id = R.id.parentLl;
      AutoLinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.qrcodeIv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to AutoFrameLayout, so a root of another type fails here with a
      // ClassCastException instead of the missing-ID error below.
      return new ViewContactQrcodeBinding((AutoFrameLayout) rootView, parentLl, qrcodeIv, titleTv);
    }
    // Reached only through a break; the failing ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
