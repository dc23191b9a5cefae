/*
 * Binds the views of the adbase_native_reward_own_dialog layout to typed public fields, using the
 * same inflate-then-bind flow as the interstitial binding above. bind looks up sixteen child views
 * by id and takes rlDialog directly from the root. It builds an instance only when every lookup
 * succeeds; otherwise it throws with the resource name of the first missing id. Each static method
 * first passes its arguments to PatchProxy with the shared changeQuickRedirect field, and returns
 * that result whenever it reports being supported.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Created only through bind, so all seventeen public view fields are set once an instance exists;
 * rlDialog and getRoot return the same object.
 */
public final class AdbaseNativeRewardOwnDialogBinding implements ViewBinding {
  /**
   * Passed to PatchProxy.proxy by every static method here; a method falls through to its own body
   * only when the result's isSupported is false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the same object as rlDialog, because bind passes the root twice: cast for this field and
   * again as the rlDialog argument.
   */
  private final RelativeLayout rootView;

  public final ImageView adIv;

  public final ImageView adTipIv;

  public final TextView adTipTextView;

  public final AutoFrameLayout clickInterceptFl;

  public final ImageView ivClose;

  public final AutoRelativeLayout parentRL;

  public final AutoRelativeLayout rlAdView;

  public final AutoRelativeLayout rlClose;

  public final AutoRelativeLayout rlContent;

  /**
   * Unlike every other field, this is the root view itself rather than a child found by id.
   */
  public final RelativeLayout rlDialog;

  public final AutoRelativeLayout titleBgRL;

  public final AutoTextView titleTv;

  public final AutoTextView tvDoAd;

  public final AutoTextView tvExitCancel;

  public final AutoTextView tvExitSure;

  public final AdInfoDescriptionView vAdDescription;

  public final AutoLinearLayout videoLl;

  /**
   * Assigns fields straight from bind's arguments without checks; parameter order must match
   * bind's call exactly, since several neighbouring parameters share a type.
   */
  private AdbaseNativeRewardOwnDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adIv, @NonNull ImageView adTipIv, @NonNull TextView adTipTextView,
      @NonNull AutoFrameLayout clickInterceptFl, @NonNull ImageView ivClose,
      @NonNull AutoRelativeLayout parentRL, @NonNull AutoRelativeLayout rlAdView,
      @NonNull AutoRelativeLayout rlClose, @NonNull AutoRelativeLayout rlContent,
      @NonNull RelativeLayout rlDialog, @NonNull AutoRelativeLayout titleBgRL,
      @NonNull AutoTextView titleTv, @NonNull AutoTextView tvDoAd,
      @NonNull AutoTextView tvExitCancel, @NonNull AutoTextView tvExitSure,
      @NonNull AdInfoDescriptionView vAdDescription, @NonNull AutoLinearLayout videoLl) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.adTipIv = adTipIv;
    this.adTipTextView = adTipTextView;
    this.clickInterceptFl = clickInterceptFl;
    this.ivClose = ivClose;
    this.parentRL = parentRL;
    this.rlAdView = rlAdView;
    this.rlClose = rlClose;
    this.rlContent = rlContent;
    this.rlDialog = rlDialog;
    this.titleBgRL = titleBgRL;
    this.titleTv = titleTv;
    this.tvDoAd = tvDoAd;
    this.tvExitCancel = tvExitCancel;
    this.tvExitSure = tvExitSure;
    this.vAdDescription = vAdDescription;
    this.videoLl = videoLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params; a supported
   * PatchProxy result short-circuits the call.
   */
  @NonNull
  public static AdbaseNativeRewardOwnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,"inflate(LayoutInflater)",new Class[]{LayoutInflater.class},AdbaseNativeRewardOwnDialogBinding.class);
    if (proxyResult.isSupported) {
      return (AdbaseNativeRewardOwnDialogBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseNativeRewardOwnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte of 1 or 0 inside the Object array, while the Class array
    // still declares it as boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},AdbaseNativeRewardOwnDialogBinding.class);
    if (proxyResult.isSupported) {
      return (AdbaseNativeRewardOwnDialogBinding) proxyResult.result;
    }
    // attachToRoot is false so the call returns the layout's root, not the parent; parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.adbase_native_reward_own_dialog, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseNativeRewardOwnDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,"bind(View)",new Class[]{View.class},AdbaseNativeRewardOwnDialogBinding.class);
    if (proxyResult.isSupported) {
      return (AdbaseNativeRewardOwnDialogBinding) proxyResult.result;
    } else {
      // Breaking out of the labeled block reports the id of the first missing view.
      int id;
      missingId: {
        // Setting id before each search keeps the error report pointing at the view that actually
        // failed.
        id = R.id.adIv;
        // findChildViewById looks only beneath rootView and yields null for an id it cannot find,
        // which ends the sequence at the first absent view.
        ImageView adIv = ViewBindings.findChildViewById(rootView, id);
        if (adIv == null) {
          break missingId;
        }

        id = R.id.adTipIv;
        ImageView adTipIv = ViewBindings.findChildViewById(rootView, id);
        if (adTipIv == null) {
          break missingId;
        }

        id = R.id.adTipTextView;
        TextView adTipTextView = ViewBindings.findChildViewById(rootView, id);
        if (adTipTextView == null) {
          break missingId;
        }

        id = R.id.clickInterceptFl;
        AutoFrameLayout clickInterceptFl = ViewBindings.findChildViewById(rootView, id);
        if (clickInterceptFl == null) {
          break missingId;
        }

        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
          break missingId;
        }

        id = R.id.parentRL;
        AutoRelativeLayout parentRL = ViewBindings.findChildViewById(rootView, id);
        if (parentRL == null) {
          break missingId;
        }

        id = R.id.rl_ad_view;
        AutoRelativeLayout rlAdView = ViewBindings.findChildViewById(rootView, id);
        if (rlAdView == null) {
          break missingId;
        }

        id = R.id.rl_close;
        AutoRelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
        if (rlClose == null) {
          break missingId;
        }

        id = R.id.rl_content;
        AutoRelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
        if (rlContent == null) {
          break missingId;
        }

        // findChildViewById never matches the root itself, so the root is taken by casting
        // instead. No id is assigned here, yet a failure in the next lookup still reports
        // titleBgRL, because id is set right after. The cast throws ClassCastException before the
        // remaining lookups if the root is not a RelativeLayout.
        RelativeLayout rlDialog = (RelativeLayout) rootView;

        id = R.id.titleBgRL;
        AutoRelativeLayout titleBgRL = ViewBindings.findChildViewById(rootView, id);
        if (titleBgRL == null) {
          break missingId;
        }

        id = R.id.titleTv;
        AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
        if (titleTv == null) {
          break missingId;
        }

        id = R.id.tv_do_ad;
        AutoTextView tvDoAd = ViewBindings.findChildViewById(rootView, id);
        if (tvDoAd == null) {
          break missingId;
        }

        id = R.id.tv_exit_cancel;
        AutoTextView tvExitCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvExitCancel == null) {
          break missingId;
        }

        id = R.id.tv_exit_sure;
        AutoTextView tvExitSure = ViewBindings.findChildViewById(rootView, id);
        if (tvExitSure == null) {
          break missingId;
        }

        id = R.id.v_ad_description;
        AdInfoDescriptionView vAdDescription = ViewBindings.findChildViewById(rootView, id);
        if (vAdDescription == null) {
          break missingId;
        }

        id = R.id.videoLl;
        AutoLinearLayout videoLl = ViewBindings.findChildViewById(rootView, id);
        if (videoLl == null) {
          break missingId;
        }

        // Reached only after all sixteen lookups succeed; rootView is cast again here for the
        // private root field.
        return new AdbaseNativeRewardOwnDialogBinding((RelativeLayout) rootView, adIv, adTipIv,
            adTipTextView, clickInterceptFl, ivClose, parentRL, rlAdView, rlClose, rlContent,
            rlDialog, titleBgRL, titleTv, tvDoAd, tvExitCancel, tvExitSure, vAdDescription,
            videoLl);
      }
      // Example: if every view up to tv_exit_cancel is found but tv_exit_sure is not, id holds
      // R.id.tv_exit_sure, so the message names the entry tv_exit_sure.
      String missingId = rootView.getResources().getResourceName(id);
      // Failing here, rather than returning null, keeps callers from ever holding an instance with
      // unset view fields.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
