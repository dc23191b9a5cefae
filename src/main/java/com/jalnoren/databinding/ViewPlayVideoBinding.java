/*
 * Binds a video layout whose root AutoFrameLayout must contain otherFl, parentRl and a PlayerView
 * with id playerView, and exposes them as public fields. The inflate overloads inflate the layout
 * and pass the root to bind, which finds the three children in order and throws naming the first
 * one it cannot find. Every static method consults PatchProxy before running its own body.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ViewPlayVideoBinding implements ViewBinding {
  /**
   * Shared static hook given to each PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoFrameLayout root;

  @NonNull
  public final AutoFrameLayout otherFl;

  @NonNull
  public final AutoRelativeLayout parentRl;

  @NonNull
  public final PlayerView playerView;

  private ViewPlayVideoBinding(@NonNull AutoFrameLayout root, @NonNull AutoFrameLayout otherFl,
      @NonNull AutoRelativeLayout parentRl, @NonNull PlayerView playerView) {
    this.root = root;
    this.otherFl = otherFl;
    this.parentRl = parentRl;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    Object[] argFactory = {inflater};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ViewPlayVideoBinding.class);
    if (proxy.isSupported) {
        return (ViewPlayVideoBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Object[] argFactory1 = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory1, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewPlayVideoBinding.class);
    if (proxy.isSupported) {
        return (ViewPlayVideoBinding) proxy.result;
    }
    // A parent, when given, only supplies layout params here; the view joins it through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayVideoBinding bind(@NonNull View rootView) {
    Object[] argFactory2 = {rootView};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory2, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ViewPlayVideoBinding.class);
    if (proxy.isSupported) {
        return (ViewPlayVideoBinding) proxy.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.otherFl;
      // findChildViewById returns null when nothing below rootView has this id, including when
      // rootView is not a ViewGroup, and that null sends control to the error path.
      AutoFrameLayout otherFl = ViewBindings.findChildViewById(rootView, id);
      if (otherFl == null) {
        break missingId;
      }

      id = R.id.parentRl;
      AutoRelativeLayout parentRl = ViewBindings.findChildViewById(rootView, id);
      if (parentRl == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast last, after every child lookup has passed.
      return new ViewPlayVideoBinding((AutoFrameLayout) rootView, otherFl, parentRl, playerView);
    }
    // For example, with otherFl and parentRl present but playerView absent, id equals
    // R.id.playerView and the message ends in its resource name, <package>:id/playerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
