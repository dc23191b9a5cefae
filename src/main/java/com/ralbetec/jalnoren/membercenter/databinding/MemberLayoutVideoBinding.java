/*
 * Binds the member video layout: a frame root holding the video view, error and loading frames, an
 * image, a relative container and a play-operation view. inflate inflates the layout into the
 * parent, adds it, then looks up six child views in a fixed order. All six must exist, and the
 * first one missing aborts with a NullPointerException naming its ID. When all are found, they and
 * the root cast to AutoFrameLayout go to the constructor, which only stores them; getRoot returns
 * that root.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.video.BBVideoView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberPlayOperationView;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class MemberLayoutVideoBinding implements ViewBinding
{
    /**
     * Patch hook for inflate; null means no patch, so PatchProxy reports unsupported and the body
     * below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final AutoFrameLayout rootView;

  @NonNull
  public final BBVideoView bbPlayView;

  @NonNull
  public final AutoFrameLayout errorView;

  @NonNull
  public final AutoRoundImageView iv;

  @NonNull
  public final AutoFrameLayout loadingView;

  @NonNull
  public final AutoRelativeLayout parentRl;

  @NonNull
  public final MemberPlayOperationView playOperationView;

  public MemberLayoutVideoBinding(@NonNull AutoFrameLayout rootView,
      @NonNull BBVideoView bbPlayView, @NonNull AutoFrameLayout errorView,
      @NonNull AutoRoundImageView iv, @NonNull AutoFrameLayout loadingView,
      @NonNull AutoRelativeLayout parentRl, @NonNull MemberPlayOperationView playOperationView) {
    this.rootView = rootView;
    this.bbPlayView = bbPlayView;
    this.errorView = errorView;
    this.iv = iv;
    this.loadingView = loadingView;
    this.parentRl = parentRl;
    this.playOperationView = playOperationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // Inflates the layout, always adds it to the parent, and binds the child views.
  @NonNull
  public static MemberLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
      // When a patch supports this method, its result replaces the whole body below, including the
      // addView.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null,      changeQuickRedirect,true,"a(LayoutInflater,ViewGroup)",new Class[]{LayoutInflater.class,ViewGroup.class},MemberLayoutVideoBinding.class);if(proxyResult.isSupported){return(MemberLayoutVideoBinding)proxyResult.result;}
    // attachToRoot false makes inflate return the layout root itself, so it can be cast to
    // AutoFrameLayout, while the parent still provides its layout params.
    View root = inflater.inflate(R.layout.member_layout_video, parent, false);
    parent.addView(root);
    int id;
    // Lookups run in the order listed, so when several views are missing the error names the
    // earliest. For example, with both iv and loadingView missing, it names iv.
    missingId: {
      id = R.id.bbPlayView;
      BBVideoView bbPlayView = ViewBindings.findChildViewById(root, id);
      if (bbPlayView == null) {
        break missingId;
      }

      id = R.id.errorView;
      AutoFrameLayout errorView = ViewBindings.findChildViewById(root, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv;
      AutoRoundImageView iv = ViewBindings.findChildViewById(root, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      AutoFrameLayout loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.parentRl;
      AutoRelativeLayout parentRl = ViewBindings.findChildViewById(root, id);
      if (parentRl == null) {
        break missingId;
      }

      id = R.id.playOperationView;
      MemberPlayOperationView playOperationView = ViewBindings.findChildViewById(root, id);
      if (playOperationView == null) {
        break missingId;
      }

      // Assumes the layout's root element is an AutoFrameLayout; another root type throws
      // ClassCastException here.
      return new MemberLayoutVideoBinding((AutoFrameLayout) root, bbPlayView, errorView, iv,
          loadingView, parentRl, playOperationView);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into the
    // package:id/name form. The root remains in the parent after the throw.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
