/*
 * View binding for the main rating layout. inflate builds the tree from rate_layout_activity_main,
 * and bind resolves seven required children by ID plus the root itself. The one-argument inflate
 * passes no parent and no attach. The three-argument form inflates detached and adds the root to
 * the parent only when attachToParent is true. The static factories each start with a Robust patch
 * hook that can hand back a substitute binding, and a missing child aborts with the ID's resource
 * name.
 */
package com.jalnoren.plugin.rate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rate.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoShadowTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class RateLayoutActivityMainBinding implements ViewBinding {
  /**
   * Patch slot consulted by the hooks in inflate and bind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AutoLinearLayout rateLayout;

  @NonNull
  public final AutoLinearLayout rateMainRootLayout;

  @NonNull
  public final AutoLinearLayout subTitleLayout;

  /**
   * Filled by casting the root view in bind, not by an ID lookup.
   */
  @NonNull
  public final AutoRelativeLayout rootLayout;

  @NonNull
  public final AutoRelativeLayout subTitleContainer;

  @NonNull
  public final AutoShadowTextView subTitleText;

  @NonNull
  public final AutoTextView titleText;

  /**
   * Private, so only bind constructs instances, and only once every required view was found.
   */
  private RateLayoutActivityMainBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull AutoLinearLayout rateLayout,
      @NonNull AutoLinearLayout rateMainRootLayout, @NonNull AutoLinearLayout subTitleLayout,
      @NonNull AutoRelativeLayout rootLayout, @NonNull AutoRelativeLayout subTitleContainer,
      @NonNull AutoShadowTextView subTitleText, @NonNull AutoTextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.rateLayout = rateLayout;
    this.rateMainRootLayout = rateMainRootLayout;
    this.subTitleLayout = subTitleLayout;
    this.rootLayout = rootLayout;
    this.subTitleContainer = subTitleContainer;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateLayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // If a patch supports the "do(LayoutInflater)" hook, its binding is returned and no inflation
    // happens.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, RateLayoutActivityMainBinding.class);
    if (proxyResult.isSupported) {
        return (RateLayoutActivityMainBinding) proxyResult.result;
    }
    // Inflates with no parent, so the root element's layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateLayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to the hook as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, RateLayoutActivityMainBinding.class);
    if (proxyResult.isSupported) {
        return (RateLayoutActivityMainBinding) proxyResult.result;
    }
    // Inflation is always detached, so bind receives the layout root itself even when the caller
    // wants it attached.
    View root = inflater.inflate(R.layout.rate_layout_activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateLayoutActivityMainBinding bind(@NonNull View rootView) {
    // A patch can return the binding for an existing view before any lookup runs.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, RateLayoutActivityMainBinding.class);
    if (proxyResult.isSupported) {
        return (RateLayoutActivityMainBinding) proxyResult.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search, so a break out of this block carries the first missing
    // view's ID to the error below.
    missingId: {
      id = R.id.ivClose;
      // Lookups go in a fixed order, and the first one returning null stops the rest from running.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.llRate;
      AutoLinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.llRateMainRoot;
      AutoLinearLayout rateMainRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateMainRootLayout == null) {
        break missingId;
      }

      id = R.id.llSubTitle;
      AutoLinearLayout subTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout == null) {
        break missingId;
      }

      // The root view becomes rootLayout; a root of another type makes this cast throw
      // ClassCastException.
      AutoRelativeLayout rootLayout = (AutoRelativeLayout) rootView;

      id = R.id.rlSubTitle;
      AutoRelativeLayout subTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AutoShadowTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven ID lookups succeeded.
      return new RateLayoutActivityMainBinding((AutoRelativeLayout) rootView, closeImage,
          rateLayout, rateMainRootLayout, subTitleLayout, rootLayout, subTitleContainer,
          subTitleText, titleText);
    }
    // The failing ID is reported by resource name. Example: a missing tvTitle gives a name ending
    // in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
