/*
 * Wraps the full-screen video layout in a typed holder so callers reach its error view, two side
 * buttons, loading overlay, control bar and player view without looking them up by hand. Both
 * inflate overloads end in bind, which resolves each required child in a fixed order and throws on
 * the first one it cannot find, so an instance built by bind holds no null view. Every static
 * entry point first asks the Robust patch hook; when the hook reports the call as supported, its
 * result is cast and returned and the normal body is skipped.
 */
package com.jalnoren.plugin.videool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.matrixvideobase.video.BBVideoErrorLayout;
import com.jalnoren.plugin.videool.R;
import com.jalnoren.plugin.videool.widget.ControlBarLayoutFull;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ActivityFullScreenVideoBinding implements ViewBinding {
  // Robust hot-patch redirect
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AutoRelativeLayout rootView;

  public final BBVideoErrorLayout errorView;

  public final ImageView ivBtnLeft;

  public final ImageView ivBtnRight;

  /**
   * A nested binding for the included loading layout rather than a View; its own fields reach the
   * progress bar and text.
   */
  public final LayoutFullScreenLoadingBinding layLoading;

  /**
   * The same object as rootView, taken by a cast in bind rather than by a lookup.
   */
  public final AutoRelativeLayout layoutContainer;

  public final ControlBarLayoutFull layoutControlBar;

  public final PlayerView playerView;

  private ActivityFullScreenVideoBinding(AutoRelativeLayout rootView,
      BBVideoErrorLayout errorView, ImageView ivBtnLeft,
      ImageView ivBtnRight, LayoutFullScreenLoadingBinding layLoading,
      AutoRelativeLayout layoutContainer, ControlBarLayoutFull layoutControlBar,
      PlayerView playerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivBtnLeft = ivBtnLeft;
    this.ivBtnRight = ivBtnRight;
    this.layLoading = layLoading;
    this.layoutContainer = layoutContainer;
    this.layoutControlBar = layoutControlBar;
    this.playerView = playerView;
  }

  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout attributes are not resolved against
   * any container until a caller adds it somewhere.
   */
  public static ActivityFullScreenVideoBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivityFullScreenVideoBinding.class);
    if (result.isSupported) {
      return (ActivityFullScreenVideoBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static ActivityFullScreenVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array the hook
    // receives; the string names which overload is being redirected.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityFullScreenVideoBinding.class);
    if (result.isSupported) {
      return (ActivityFullScreenVideoBinding) result.result;
    }
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs, while the parent still supplies layout params. Adding it by hand
    // then gives the same tree; with attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFullScreenVideoBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, ActivityFullScreenVideoBinding.class);
    if (result.isSupported) {
      return (ActivityFullScreenVideoBinding) result.result;
    }
    // id is assigned before each lookup so that, after a break out of the labelled block, it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.errorView;
      BBVideoErrorLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ivBtnLeft;
      ImageView ivBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLeft == null) {
        break missingId;
      }

      id = R.id.ivBtnRight;
      ImageView ivBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRight == null) {
        break missingId;
      }

      id = R.id.layLoading;
      // Fetched as a plain View and handed to the nested binding, whose own bind can throw for a
      // child missing inside the include.
      View layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }
      LayoutFullScreenLoadingBinding binding_layLoading = LayoutFullScreenLoadingBinding.bind(layLoading);

      // findChildViewById searches below the root, so a view whose ID sits on the root itself is
      // taken by casting; a root of another type throws ClassCastException here.
      AutoRelativeLayout layoutContainer = (AutoRelativeLayout) rootView;

      id = R.id.layoutControlBar;
      ControlBarLayoutFull layoutControlBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlBar == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityFullScreenVideoBinding((AutoRelativeLayout) rootView, errorView, ivBtnLeft,
          ivBtnRight, binding_layLoading, layoutContainer, layoutControlBar, playerView);
    }
    // Example: if errorView and ivBtnLeft are found but ivBtnRight is not, id holds
    // R.id.ivBtnRight, the message ends with a name of the form package:id/ivBtnRight, and the
    // views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
