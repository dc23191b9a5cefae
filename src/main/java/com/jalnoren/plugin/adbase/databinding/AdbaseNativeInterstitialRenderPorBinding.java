/*
 * Binds the views of the adbase_native_interstitial_render_por layout: an AutoFrameLayout root
 * with twenty required descendants of mixed widget types, including a PAGView and an
 * AdInfoDescriptionView. The two inflate overloads lead into bind. bind either returns an instance
 * with every field filled or throws, naming the first absent ID. Every static entry point checks
 * PatchProxy first and returns its result when the call is reported as supported. Instances are
 * immutable, and the public fields give direct access to each child view.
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

public final class AdbaseNativeInterstitialRenderPorBinding implements ViewBinding {
  /**
   * Shared by the three static methods as the redirect argument to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot. bind produces it by casting the supplied view to AutoFrameLayout, so a
   * root of another type fails with ClassCastException even after every child was found.
   */
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final RoundImageView adIv;

  @NonNull
  public final ImageView adTipIv;

  @NonNull
  public final AutoRoundShadowView bgView;

  @NonNull
  public final ImageView btnVipCenter;

  @NonNull
  public final AutoFrameLayout clickInterceptFl;

  @NonNull
  public final AutoLinearLayout clickParentLayout;

  @NonNull
  public final AutoTextView clickTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AutoRelativeLayout contentView;

  @NonNull
  public final ImageView leftHumanIv;

  @NonNull
  public final AutoRelativeLayout parentRl;

  @NonNull
  public final ImageView rightHumanIv;

  @NonNull
  public final RelativeLayout rightHumanUnClickView;

  @NonNull
  public final PAGView shakeIv;

  @NonNull
  public final AutoLinearLayout titleLl;

  @NonNull
  public final AutoTextView titleTv;

  @NonNull
  public final AdInfoDescriptionView vAdDescription;

  @NonNull
  public final AutoFrameLayout videoFl;

  @NonNull
  public final RoundRectForegroundView videoRoundForegroundView;

  /**
   * Takes the root and all twenty child views in the same order that bind looks them up; only bind
   * calls it, after every null check has passed.
   */
  private AdbaseNativeInterstitialRenderPorBinding(@NonNull AutoFrameLayout rootView,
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

  /**
   * Overrides ViewBinding.getRoot with the narrower AutoFrameLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseNativeInterstitialRenderPorBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported PatchProxy result ends the method early and is returned after a cast to this
    // binding type.
    PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater}, null,changeQuickRedirect,true,"inflate(LayoutInflater)", new Class[]{LayoutInflater.class},AdbaseNativeInterstitialRenderPorBinding.class);
    if(proxyResult.isSupported) {
       return (AdbaseNativeInterstitialRenderPorBinding)proxyResult.result;
    }
  // Same as calling the three-argument overload with a null parent and false, which yields a
  // detached root.
  return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseNativeInterstitialRenderPorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as Byte 1 or 0, together with boolean.class as its declared type
    // and the method signature as a string.
    PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},AdbaseNativeInterstitialRenderPorBinding.class);
    if(proxyResult.isSupported) {
       return (AdbaseNativeInterstitialRenderPorBinding)proxyResult.result;
    }
  // The parent supplies layout params during inflation, but the view is attached only through the
  // explicit addView below.
  View root = inflater.inflate(R.layout.adbase_native_interstitial_render_por, parent, false);
    // A true flag with a null parent throws NullPointerException from addView, since parent is not
    // checked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through bind, as do roots inflated elsewhere, so the missing-view
    // check applies on every path.
    return bind(root);
  }

  @NonNull
  public static AdbaseNativeInterstitialRenderPorBinding bind(@NonNull View rootView) {
    // Checked before any lookup, so a supported proxy result skips the missing-view check
    // entirely.
    PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true,"bind(View)", new Class[]{View.class},AdbaseNativeInterstitialRenderPorBinding.class);
    if(proxyResult.isSupported) {
       return (AdbaseNativeInterstitialRenderPorBinding)proxyResult.result;
    }
  // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces per-view error branches: any failed lookup breaks out to the shared
    // throw below. id is set just before each search, so it names the failing view.
    missingId: {
      // Lookups run in constructor order and the first null stops the search, so later missing
      // views are not reported in the same exception.
      id = R.id.adIv;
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

      // findChildViewById is generic, so the declared local type decides the cast; a view with
      // this ID but a different class fails with ClassCastException rather than the missing-view
      // message.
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

      // Reached only after all twenty lookups succeeded; the cast of rootView happens here, after
      // the searches.
      return new AdbaseNativeInterstitialRenderPorBinding((AutoFrameLayout) rootView, adIv,
          adTipIv, bgView, btnVipCenter, clickInterceptFl, clickParentLayout, clickTv, closeIv,
          contentView, leftHumanIv, parentRl, rightHumanIv, rightHumanUnClickView, shakeIv, titleLl,
          titleTv, vAdDescription, videoFl, videoRoundForegroundView);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message;
    // for example, when only videoRoundForegroundView is absent, the message ends with that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
