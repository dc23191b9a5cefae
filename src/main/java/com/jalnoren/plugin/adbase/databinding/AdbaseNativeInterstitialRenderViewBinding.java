/*
 * Binds the views of the adbase_native_interstitial_render_view layout to typed public fields, so
 * callers can reach each view without doing their own lookups. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up nineteen child views by id and builds an
 * instance only when all of them are present; otherwise it throws with the resource name of the
 * first id it could not find. Each static method first offers its arguments to PatchProxy through
 * the shared changeQuickRedirect field, and returns the proxied result instead whenever that
 * result reports it is supported. Instances hold only final references and do no work after
 * construction.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView;
import com.jalnoren.widget.RoundRectForegroundView;
import com.jalnoren.widgets.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import org.libpag.PAGView;

/**
 * Instances are created only by bind through the private constructor, so every public view field
 * is non-null once an instance exists.
 */
public final class AdbaseNativeInterstitialRenderViewBinding implements ViewBinding {
  /**
   * All three static methods pass this to PatchProxy.proxy; each method runs its own body only
   * when the returned result's isSupported is false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed through getRoot as an AutoFrameLayout; bind casts the inflated root
   * to this type only after every child lookup has succeeded.
   */
  private final AutoFrameLayout rootView;

  public final RoundImageView adIv;

  public final ImageView adTipIv;

  public final AutoRoundShadowView bgView;

  public final ImageView btnVipCenter;

  public final AutoFrameLayout clickInterceptFl;

  public final AutoLinearLayout clickParentLayout;

  public final AutoTextView clickTv;

  public final ImageView closeIv;

  public final AutoRelativeLayout contentView;

  public final ImageView leftHumanIv;

  public final AutoRelativeLayout parentRl;

  public final ImageView rightHumanIv;

  public final RelativeLayout rightHumanUnClickView;

  public final PAGView shakeIv;

  public final AutoLinearLayout titleLl;

  public final AutoTextView titleTv;

  public final AdInfoDescriptionView vAdDescription;

  public final AutoFrameLayout videoFl;

  public final RoundRectForegroundView videoRoundForegroundView;

  /**
   * Stores the root and the child views exactly as bind passes them and checks nothing itself, so
   * the non-null guarantee rests entirely on bind's lookups.
   */
  private AdbaseNativeInterstitialRenderViewBinding(@NonNull AutoFrameLayout rootView,
      @NonNull RoundImageView adIv, @NonNull ImageView adTipIv,
      @NonNull AutoRoundShadowView bgView, @NonNull ImageView btnVipCenter,
      @NonNull AutoFrameLayout clickInterceptFl, @NonNull AutoLinearLayout clickParentLayout,
      @NonNull AutoTextView clickTv, @NonNull ImageView closeIv,
      @NonNull AutoRelativeLayout contentView, @NonNull ImageView leftHumanIv,
      @NonNull AutoRelativeLayout parentRl, @NonNull ImageView rightHumanIv,
      @NonNull RelativeLayout rightHumanUnClickView, @NonNull PAGView shakeIv,
      @NonNull AutoLinearLayout titleLl, @NonNull AutoTextView titleTv,
      @NonNull AdInfoDescriptionView vAdDescription, @NonNull AutoFrameLayout videoFl,
      @NonNull RoundRectForegroundView videoRoundForegroundView) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.adTipIv = adTipIv;
    this.bgView = bgView;
    this.btnVipCenter = btnVipCenter;
    this.clickInterceptFl = clickInterceptFl;
    this.clickParentLayout = clickParentLayout;
    this.clickTv = clickTv;
    this.closeIv = closeIv;
    this.contentView = contentView;
    this.leftHumanIv = leftHumanIv;
    this.parentRl = parentRl;
    this.rightHumanIv = rightHumanIv;
    this.rightHumanUnClickView = rightHumanUnClickView;
    this.shakeIv = shakeIv;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
    this.vAdDescription = vAdDescription;
    this.videoFl = videoFl;
    this.videoRoundForegroundView = videoRoundForegroundView;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; a supported
   * PatchProxy result replaces the whole call.
   */
  @NonNull
  public static AdbaseNativeInterstitialRenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,"inflate(LayoutInflater)",new Class[]{LayoutInflater.class},AdbaseNativeInterstitialRenderViewBinding.class);
    if (proxyResult.isSupported) {
      return (AdbaseNativeInterstitialRenderViewBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseNativeInterstitialRenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object argument
    // array, while the Class array still declares it as boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},AdbaseNativeInterstitialRenderViewBinding.class);
    if (proxyResult.isSupported) {
      return (AdbaseNativeInterstitialRenderViewBinding) proxyResult.result;
    }
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, while still using parent to build the root's layout params; any attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.adbase_native_interstitial_render_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseNativeInterstitialRenderViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,"bind(View)",new Class[]{View.class},AdbaseNativeInterstitialRenderViewBinding.class);
    if (proxyResult.isSupported) {
      return (AdbaseNativeInterstitialRenderViewBinding) proxyResult.result;
    } else {
      // Breaking out of the labeled block reports the id of the first missing view.
      int id;
      missingId: {
        // The id is assigned before each search, which is what makes the report correct; if the
        // assignment came after the search, a break would name the previously found view instead.
        id = R.id.adIv;
        // ViewBindings.findChildViewById searches beneath the root, not the root itself, and
        // returns null when no view has this id; lookups run in this fixed order and stop at the
        // first null.
        RoundImageView adIv = ViewBindings.findChildViewById(rootView, id);
        if (adIv == null) {
          break missingId;
        }

        id = R.id.adTipIv;
        ImageView adTipIv = ViewBindings.findChildViewById(rootView, id);
        if (adTipIv == null) {
          break missingId;
        }

        id = R.id.bgView;
        AutoRoundShadowView bgView = ViewBindings.findChildViewById(rootView, id);
        if (bgView == null) {
          break missingId;
        }

        id = R.id.btn_vip_center;
        ImageView btnVipCenter = ViewBindings.findChildViewById(rootView, id);
        if (btnVipCenter == null) {
          break missingId;
        }

        id = R.id.clickInterceptFl;
        AutoFrameLayout clickInterceptFl = ViewBindings.findChildViewById(rootView, id);
        if (clickInterceptFl == null) {
          break missingId;
        }

        id = R.id.clickParentLayout;
        AutoLinearLayout clickParentLayout = ViewBindings.findChildViewById(rootView, id);
        if (clickParentLayout == null) {
          break missingId;
        }

        id = R.id.clickTv;
        AutoTextView clickTv = ViewBindings.findChildViewById(rootView, id);
        if (clickTv == null) {
          break missingId;
        }

        id = R.id.closeIv;
        ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
        if (closeIv == null) {
          break missingId;
        }

        id = R.id.contentView;
        AutoRelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
          break missingId;
        }

        id = R.id.leftHumanIv;
        ImageView leftHumanIv = ViewBindings.findChildViewById(rootView, id);
        if (leftHumanIv == null) {
          break missingId;
        }

        id = R.id.parentRl;
        AutoRelativeLayout parentRl = ViewBindings.findChildViewById(rootView, id);
        if (parentRl == null) {
          break missingId;
        }

        id = R.id.rightHumanIv;
        ImageView rightHumanIv = ViewBindings.findChildViewById(rootView, id);
        if (rightHumanIv == null) {
          break missingId;
        }

        id = R.id.rightHumanUnClickView;
        RelativeLayout rightHumanUnClickView = ViewBindings.findChildViewById(rootView, id);
        if (rightHumanUnClickView == null) {
          break missingId;
        }

        id = R.id.shakeIv;
        PAGView shakeIv = ViewBindings.findChildViewById(rootView, id);
        if (shakeIv == null) {
          break missingId;
        }

        id = R.id.titleLl;
        AutoLinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
        if (titleLl == null) {
          break missingId;
        }

        id = R.id.titleTv;
        AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
        if (titleTv == null) {
          break missingId;
        }

        id = R.id.v_ad_description;
        AdInfoDescriptionView vAdDescription = ViewBindings.findChildViewById(rootView, id);
        if (vAdDescription == null) {
          break missingId;
        }

        id = R.id.videoFl;
        AutoFrameLayout videoFl = ViewBindings.findChildViewById(rootView, id);
        if (videoFl == null) {
          break missingId;
        }

        id = R.id.videoRoundForegroundView;
        RoundRectForegroundView videoRoundForegroundView = ViewBindings.findChildViewById(rootView, id);
        if (videoRoundForegroundView == null) {
          break missingId;
        }

        // Reached only when all nineteen lookups succeed; the cast throws ClassCastException if
        // the root passed in is not an AutoFrameLayout.
        return new AdbaseNativeInterstitialRenderViewBinding((AutoFrameLayout) rootView, adIv,
            adTipIv, bgView, btnVipCenter, clickInterceptFl, clickParentLayout, clickTv, closeIv,
            contentView, leftHumanIv, parentRl, rightHumanIv, rightHumanUnClickView, shakeIv,
            titleLl, titleTv, vAdDescription, videoFl, videoRoundForegroundView);
      }
      // Example: if adIv and adTipIv are found but bgView is not, id still holds R.id.bgView, so
      // the message ends with the name whose entry is bgView, in getResourceName's
      // package:type/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null means a caller never receives a partly bound instance.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
