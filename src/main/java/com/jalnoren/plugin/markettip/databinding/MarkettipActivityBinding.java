/*
 * Binds the views of the markettip_activity layout to typed final fields, so callers reach them
 * without doing their own lookups. A binding comes either from inflate, which inflates the layout
 * and hands its root to bind, or from bind called directly on an existing view. bind looks up each
 * of the eleven required children by ID and builds the binding only when all of them are found;
 * otherwise it throws. Each static factory first offers the call to the Robust PatchProxy with a
 * null target, and a supported patch result is returned in place of the binding it would build.
 */
package com.jalnoren.plugin.markettip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.markettip.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class MarkettipActivityBinding implements ViewBinding {
  /**
   * Static patch hook read by the three factory methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Layout root returned by getRoot; bind casts whatever view it receives to RelativeLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each child field is non-null, because bind refuses to construct a binding when any one of them
   * is missing.
   */
  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBottomViewMask;

  @NonNull
  public final AppCompatImageView ivGuideGesture;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivInstall;

  @NonNull
  public final AppCompatImageView ivTopViewMask;

  @NonNull
  public final RelativeLayout markettipRlRoot;

  @NonNull
  public final SVGAImageView qiqiSvgaIV;

  @NonNull
  public final AutoRelativeLayout qiqiSvgaRl;

  @NonNull
  public final RelativeLayout rlBottomFrame;

  @NonNull
  public final TextView tvAppName;

  /**
   * Private so that instances only come from bind, after every view has been checked.
   */
  private MarkettipActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBottomViewMask,
      @NonNull AppCompatImageView ivGuideGesture, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivInstall, @NonNull AppCompatImageView ivTopViewMask,
      @NonNull RelativeLayout markettipRlRoot, @NonNull SVGAImageView qiqiSvgaIV,
      @NonNull AutoRelativeLayout qiqiSvgaRl, @NonNull RelativeLayout rlBottomFrame,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBottomViewMask = ivBottomViewMask;
    this.ivGuideGesture = ivGuideGesture;
    this.ivIcon = ivIcon;
    this.ivInstall = ivInstall;
    this.ivTopViewMask = ivTopViewMask;
    this.markettipRlRoot = markettipRlRoot;
    this.qiqiSvgaIV = qiqiSvgaIV;
    this.qiqiSvgaRl = qiqiSvgaRl;
    this.rlBottomFrame = rlBottomFrame;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkettipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, MarkettipActivityBinding.class);
    if (result.isSupported) {
        return (MarkettipActivityBinding) result.result;
    }
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkettipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 or 0, for the patch argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MarkettipActivityBinding.class);
    if (result.isSupported) {
        return (MarkettipActivityBinding) result.result;
    }
    // Always inflates with attachToRoot false and attaches by hand, so the returned root is the
    // layout's own view rather than the parent, while parent still supplies the layout params.
    // With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.markettip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkettipActivityBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, MarkettipActivityBinding.class);
    if (result.isSupported) {
        return (MarkettipActivityBinding) result.result;
    }
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Labeled block: any failed lookup breaks past the return to the error path below, which
    // reports the id assigned last. For example, if iv_icon is absent, id still holds R.id.iv_icon
    // and the message ends with that resource's name.
    missingId: {
      id = R.id.iv_bg;
      // Lookups run in a fixed order, and the first missing view stops the search, so later views
      // are not checked.
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_view_mask;
      AppCompatImageView ivBottomViewMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomViewMask == null) {
        break missingId;
      }

      id = R.id.iv_guide_Gesture;
      AppCompatImageView ivGuideGesture = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideGesture == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_install;
      AppCompatImageView ivInstall = ViewBindings.findChildViewById(rootView, id);
      if (ivInstall == null) {
        break missingId;
      }

      id = R.id.iv_top_view_mask;
      AppCompatImageView ivTopViewMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopViewMask == null) {
        break missingId;
      }

      id = R.id.markettip_rl_root;
      RelativeLayout markettipRlRoot = ViewBindings.findChildViewById(rootView, id);
      if (markettipRlRoot == null) {
        break missingId;
      }

      id = R.id.qiqiSvgaIV;
      SVGAImageView qiqiSvgaIV = ViewBindings.findChildViewById(rootView, id);
      if (qiqiSvgaIV == null) {
        break missingId;
      }

      id = R.id.qiqiSvgaRl;
      AutoRelativeLayout qiqiSvgaRl = ViewBindings.findChildViewById(rootView, id);
      if (qiqiSvgaRl == null) {
        break missingId;
      }

      id = R.id.rl_bottom_frame;
      RelativeLayout rlBottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomFrame == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new MarkettipActivityBinding((RelativeLayout) rootView, ivBg, ivBottomViewMask,
          ivGuideGesture, ivIcon, ivInstall, ivTopViewMask, markettipRlRoot, qiqiSvgaIV, qiqiSvgaRl,
          rlBottomFrame, tvAppName);
    }
    // getResourceName gives the full "package:type/entry" form of the missing view's ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
