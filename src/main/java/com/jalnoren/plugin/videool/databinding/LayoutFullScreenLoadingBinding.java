/*
 * Binds the loading overlay used inside the full-screen video layout, giving typed access to its
 * container, progress bar and stroked loading text. inflate creates the overlay and calls bind,
 * which takes the container from the root and then checks the two child IDs in order, throwing for
 * the first absent one. Each static method defers to the Robust patch hook when it reports
 * support.
 */
package com.jalnoren.plugin.videool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.videool.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LayoutFullScreenLoadingBinding implements ViewBinding {
  // Robust hot-patch redirect
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AutoRelativeLayout rootView;

  /**
   * The same object as rootView; it exists as a field because the container's ID is on the root.
   */
  public final AutoRelativeLayout layoutContainer;

  public final ProgressBar pbLoading;

  public final AutoStrokeTextView tvLoading;

  private LayoutFullScreenLoadingBinding(AutoRelativeLayout rootView,
      AutoRelativeLayout layoutContainer, ProgressBar pbLoading,
      AutoStrokeTextView tvLoading) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutFullScreenLoadingBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, LayoutFullScreenLoadingBinding.class);
    if (result.isSupported) {
      return (LayoutFullScreenLoadingBinding) result.result;
    }
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  public static LayoutFullScreenLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The boolean is sent to the hook as a Byte, 1 or 0, inside the Object array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutFullScreenLoadingBinding.class);
    if (result.isSupported) {
      return (LayoutFullScreenLoadingBinding) result.result;
    }
    // Inflated unattached so bind receives the overlay root; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_full_screen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFullScreenLoadingBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, LayoutFullScreenLoadingBinding.class);
    if (result.isSupported) {
      return (LayoutFullScreenLoadingBinding) result.result;
    }
    // Stays unassigned until the first lookup; the cast before it cannot break out of the block,
    // so any break leaves a valid ID here.
    int id;
    missingId: {
      // Taken by cast because findChildViewById searches only below the root; a root that is not
      // an AutoRelativeLayout throws ClassCastException before any lookup.
      AutoRelativeLayout layoutContainer = (AutoRelativeLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AutoStrokeTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new LayoutFullScreenLoadingBinding((AutoRelativeLayout) rootView, layoutContainer,
          pbLoading, tvLoading);
    }
    // Example: with pb_loading absent, the message ends with a name of the form
    // package:id/pb_loading and tv_loading is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
