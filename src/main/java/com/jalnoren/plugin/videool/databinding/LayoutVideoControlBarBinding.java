/*
 * Binds the video control bar layout, giving typed access to its seek bar, play button and time
 * label. inflate creates the bar and calls bind, which looks up the three child IDs in order and
 * throws for the first one it cannot find, so a bound instance has all three. Static calls first
 * pass through the Robust patch hook and return its result when it reports support.
 */
package com.jalnoren.plugin.videool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.videool.R;
import com.jalnoren.plugin.videool.widget.BBSeekBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class LayoutVideoControlBarBinding implements ViewBinding {
  // Robust hot-patch redirect
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AutoRelativeLayout rootView;

  /**
   * The seek bar of the bar, typed as the project's own BBSeekBar, so bind requires the view under
   * that ID to be of that type.
   */
  public final BBSeekBar bbsb;

  public final ImageView ivPlay;

  public final AutoTextView tvTime;

  private LayoutVideoControlBarBinding(AutoRelativeLayout rootView,
      BBSeekBar bbsb, ImageView ivPlay, AutoTextView tvTime) {
    this.rootView = rootView;
    this.bbsb = bbsb;
    this.ivPlay = ivPlay;
    this.tvTime = tvTime;
  }

  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutVideoControlBarBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, LayoutVideoControlBarBinding.class);
    if (result.isSupported) {
      return (LayoutVideoControlBarBinding) result.result;
    }
    // Delegates with a null parent and no attaching, leaving the bar detached.
    return inflate(inflater, null, false);
  }

  public static LayoutVideoControlBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Boxes the flag as a Byte, 1 for true and 0 for false, for the hook's Object array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutVideoControlBarBinding.class);
    if (result.isSupported) {
      return (LayoutVideoControlBarBinding) result.result;
    }
    // Inflated unattached and added by hand, so bind always gets the bar root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_video_control_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVideoControlBarBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, LayoutVideoControlBarBinding.class);
    if (result.isSupported) {
      return (LayoutVideoControlBarBinding) result.result;
    }
    // Set before each lookup so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bbsb;
      BBSeekBar bbsb = ViewBindings.findChildViewById(rootView, id);
      if (bbsb == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AutoTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed and throws ClassCastException if
      // the root is not an AutoRelativeLayout.
      return new LayoutVideoControlBarBinding((AutoRelativeLayout) rootView, bbsb, ivPlay, tvTime);
    }
    // Example: if bbsb is found but iv_play is not, the message ends with a name of the form
    // package:id/iv_play and tv_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
