/*
 * Binds the pc_fragment_personalized_recommendations layout: two InfoSwitchButton toggles and a
 * return view under an AutoLinearLayout root. The parameterless-parent inflate delegates to the
 * full inflate, which inflates, optionally attaches, and then calls bind. bind finds each view by
 * id and constructs the binding, or throws naming the first missing id. Each static method first
 * offers its call to PatchProxy through changeQuickRedirect and returns the patched result when
 * supported.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.InfoSwitchButton;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

public final class PcFragmentPersonalizedRecommendationsBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final InfoSwitchButton isbAd;

  @NonNull
  public final InfoSwitchButton isbMedia;

  /**
   * Typed only as View, so it exposes nothing beyond View methods such as click listeners.
   */
  @NonNull
  public final View vReturn;

  private PcFragmentPersonalizedRecommendationsBinding(@NonNull AutoLinearLayout rootView,
      @NonNull InfoSwitchButton isbAd, @NonNull InfoSwitchButton isbMedia, @NonNull View vReturn) {
    this.rootView = rootView;
    this.isbAd = isbAd;
    this.isbMedia = isbMedia;
    this.vReturn = vReturn;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcFragmentPersonalizedRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // When the redirect supports this signature, its result is returned and the null-parent
    // delegation is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        PcFragmentPersonalizedRecommendationsBinding.class);
    if (result.isSupported) {
      return (PcFragmentPersonalizedRecommendationsBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcFragmentPersonalizedRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, in the argument list, while the
    // Class array keeps boolean.class for signature matching.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        PcFragmentPersonalizedRecommendationsBinding.class);
    if (result.isSupported) {
      return (PcFragmentPersonalizedRecommendationsBinding) result.result;
    }
    // Attach false keeps root as the layout's own root; addView below performs any attaching, and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pc_fragment_personalized_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcFragmentPersonalizedRecommendationsBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, PcFragmentPersonalizedRecommendationsBinding.class);
    if (result.isSupported) {
      return (PcFragmentPersonalizedRecommendationsBinding) result.result;
    }
    int id;
    // Checks run isbAd, isbMedia, vReturn in order. The first null leaves the block with id still
    // set to it, so with isbMedia and vReturn both missing the message names isbMedia.
    missingId: {
      id = R.id.isbAd;
      InfoSwitchButton isbAd = ViewBindings.findChildViewById(rootView, id);
      if (isbAd == null) {
        break missingId;
      }

      id = R.id.isbMedia;
      InfoSwitchButton isbMedia = ViewBindings.findChildViewById(rootView, id);
      if (isbMedia == null) {
        break missingId;
      }

      id = R.id.vReturn;
      View vReturn = ViewBindings.findChildViewById(rootView, id);
      if (vReturn == null) {
        break missingId;
      }

      // A root that is not an AutoLinearLayout throws ClassCastException here, after all three
      // children were found.
      return new PcFragmentPersonalizedRecommendationsBinding((AutoLinearLayout) rootView, isbAd,
          isbMedia, vReturn);
    }
    // Reached only by a break, and reports just the one id that failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
