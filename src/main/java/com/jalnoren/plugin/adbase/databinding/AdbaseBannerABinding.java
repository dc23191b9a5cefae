/*
 * Binds the adbase_banner_a layout: inflate turns the layout into views, optionally attaches them
 * to a parent, and hands the root to bind. bind looks up nineteen required child views by id and
 * wraps them, together with the root, in one holder whose fields never change. Every static entry
 * point first offers the call to PatchProxy through changeQuickRedirect, and when the returned
 * result is marked supported, that result is returned in place of the method body. If a listed
 * view is dropped or renamed in the layout, bind fails at run time with a NullPointerException
 * naming the first absent id.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugin.adbase.base.InterruptTouchLinearLayout;
import com.jalnoren.widgets.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.extensions.widget.BBMarqueeTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseBannerABinding implements ViewBinding {
  /**
   * Hook that every static method below passes to PatchProxy; when the result it gets back is not
   * marked supported, the method's own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView adTipIv;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final AppCompatImageView bigImageIv;

  @NonNull
  public final AutoTextView clickTv;

  @NonNull
  public final BBMarqueeTextView desTv;

  @NonNull
  public final RoundImageView iconIv;

  @NonNull
  public final AutoRelativeLayout iconParentRl;

  @NonNull
  public final AutoRelativeLayout llAdDescription;

  /**
   * Not found by lookup: bind fills it with the root view itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final AutoRelativeLayout parentRl;

  @NonNull
  public final ImageView shakeIv;

  @NonNull
  public final AutoLinearLayout shakeParentLayout;

  @NonNull
  public final AutoTextView shakeTv;

  @NonNull
  public final BBMarqueeTextView titleTv;

  @NonNull
  public final BBMarqueeTextView tvDescCompany;

  @NonNull
  public final AutoTextView tvDescFunction;

  @NonNull
  public final AutoTextView tvDescPermission;

  @NonNull
  public final AutoTextView tvDescPrivacy;

  @NonNull
  public final BBMarqueeTextView tvDescTitle;

  @NonNull
  public final BBMarqueeTextView tvDescVersion;

  @NonNull
  public final InterruptTouchLinearLayout videoLl;

  /**
   * Private, so instances come only from bind, which has already checked every view it looks up;
   * the fields therefore never hold null.
   */
  private AdbaseBannerABinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AppCompatImageView adTipIv, @NonNull AppCompatImageView bgIv,
      @NonNull AppCompatImageView bigImageIv, @NonNull AutoTextView clickTv,
      @NonNull BBMarqueeTextView desTv, @NonNull RoundImageView iconIv,
      @NonNull AutoRelativeLayout iconParentRl, @NonNull AutoRelativeLayout llAdDescription,
      @NonNull AutoRelativeLayout parentRl, @NonNull ImageView shakeIv,
      @NonNull AutoLinearLayout shakeParentLayout, @NonNull AutoTextView shakeTv,
      @NonNull BBMarqueeTextView titleTv, @NonNull BBMarqueeTextView tvDescCompany,
      @NonNull AutoTextView tvDescFunction, @NonNull AutoTextView tvDescPermission,
      @NonNull AutoTextView tvDescPrivacy, @NonNull BBMarqueeTextView tvDescTitle,
      @NonNull BBMarqueeTextView tvDescVersion, @NonNull InterruptTouchLinearLayout videoLl) {
    this.rootView = rootView;
    this.adTipIv = adTipIv;
    this.bgIv = bgIv;
    this.bigImageIv = bigImageIv;
    this.clickTv = clickTv;
    this.desTv = desTv;
    this.iconIv = iconIv;
    this.iconParentRl = iconParentRl;
    this.llAdDescription = llAdDescription;
    this.parentRl = parentRl;
    this.shakeIv = shakeIv;
    this.shakeParentLayout = shakeParentLayout;
    this.shakeTv = shakeTv;
    this.titleTv = titleTv;
    this.tvDescCompany = tvDescCompany;
    this.tvDescFunction = tvDescFunction;
    this.tvDescPermission = tvDescPermission;
    this.tvDescPrivacy = tvDescPrivacy;
    this.tvDescTitle = tvDescTitle;
    this.tvDescVersion = tvDescVersion;
    this.videoLl = videoLl;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseBannerABinding inflate(@NonNull LayoutInflater inflater) {
    // Packs the argument and the method signature for the proxy; null in place of an instance,
    // together with true, matches a static method.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AdbaseBannerABinding.class);
    if (result.isSupported) {
      return (AdbaseBannerABinding) result.result;
    }
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseBannerABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false, because the
    // argument array holds only objects.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AdbaseBannerABinding.class);
    if (result.isSupported) {
      return (AdbaseBannerABinding) result.result;
    }
    // Always inflates with attach false. The parent is passed only so the root's layout params are
    // built for that container; attaching happens separately below.
    View root = inflater.inflate(R.layout.adbase_banner_a, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws. The view is
    // attached before bind runs, so a failing bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseBannerABinding bind(@NonNull View rootView) {
    // Same patch check as in inflate: a supported result is returned without doing any lookups.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, AdbaseBannerABinding.class);
    if (result.isSupported) {
      return (AdbaseBannerABinding) result.result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so after a break id still names the view that was not
    // found. Lookups run in this fixed order and stop at the first miss, so only one missing view
    // is ever reported. ViewBindings.findChildViewById searches the root's descendants, not the
    // root itself.
    missingId: {
      id = R.id.adTipIv;
      AppCompatImageView adTipIv = ViewBindings.findChildViewById(rootView, id);
      if (adTipIv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bigImageIv;
      AppCompatImageView bigImageIv = ViewBindings.findChildViewById(rootView, id);
      if (bigImageIv == null) {
        break missingId;
      }

      id = R.id.clickTv;
      AutoTextView clickTv = ViewBindings.findChildViewById(rootView, id);
      if (clickTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      BBMarqueeTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      RoundImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iconParentRl;
      AutoRelativeLayout iconParentRl = ViewBindings.findChildViewById(rootView, id);
      if (iconParentRl == null) {
        break missingId;
      }

      id = R.id.ll_ad_description;
      AutoRelativeLayout llAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (llAdDescription == null) {
        break missingId;
      }

      // Takes the root itself, cast without a lookup. A root of any other type throws
      // ClassCastException here, before the remaining views are checked.
      AutoRelativeLayout parentRl = (AutoRelativeLayout) rootView;

      id = R.id.shakeIv;
      ImageView shakeIv = ViewBindings.findChildViewById(rootView, id);
      if (shakeIv == null) {
        break missingId;
      }

      id = R.id.shakeParentLayout;
      AutoLinearLayout shakeParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shakeParentLayout == null) {
        break missingId;
      }

      id = R.id.shakeTv;
      AutoTextView shakeTv = ViewBindings.findChildViewById(rootView, id);
      if (shakeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BBMarqueeTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_desc_company;
      BBMarqueeTextView tvDescCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCompany == null) {
        break missingId;
      }

      id = R.id.tv_desc_function;
      AutoTextView tvDescFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFunction == null) {
        break missingId;
      }

      id = R.id.tv_desc_permission;
      AutoTextView tvDescPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPermission == null) {
        break missingId;
      }

      id = R.id.tv_desc_privacy;
      AutoTextView tvDescPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      BBMarqueeTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_version;
      BBMarqueeTextView tvDescVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescVersion == null) {
        break missingId;
      }

      id = R.id.videoLl;
      InterruptTouchLinearLayout videoLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLl == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root is cast again to fill the private
      // field.
      return new AdbaseBannerABinding((AutoRelativeLayout) rootView, adTipIv, bgIv, bigImageIv,
          clickTv, desTv, iconIv, iconParentRl, llAdDescription, parentRl, shakeIv,
          shakeParentLayout, shakeTv, titleTv, tvDescCompany, tvDescFunction, tvDescPermission,
          tvDescPrivacy, tvDescTitle, tvDescVersion, videoLl);
    }
    // Runs only after a break. For example, if adTipIv and bgIv exist but bigImageIv does not, id
    // is R.id.bigImageIv and the message ends with that view's full resource name, in the form
    // package:id/bigImageIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
