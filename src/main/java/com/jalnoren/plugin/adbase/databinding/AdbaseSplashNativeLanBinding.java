/*
 * Binds the landscape native splash layout's views into one holder with a typed, non-null field
 * for each view. Both inflate overloads inflate the adbase_splash_native_lan layout and then call
 * bind, which can also be given a root that was inflated elsewhere. bind checks sixteen child ids
 * in turn and throws on the first one it cannot find, so no field of a returned instance is ever
 * null. Every static entry point first offers its call to PatchProxy.proxy through the shared
 * changeQuickRedirect field. If the proxy result reports isSupported, that result is returned and
 * the local body is skipped.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.opensource.svgaplayer.SVGAImageView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseSplashNativeLanBinding implements ViewBinding {
  /**
   * Passed by all three static entry points to PatchProxy.proxy; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView adIv;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final AutoRelativeLayout btnParentRl;

  @NonNull
  public final AutoRoundShadowView btnShadowView;

  @NonNull
  public final SVGAImageView btnShakeIv;

  @NonNull
  public final AutoTextView btnTv;

  @NonNull
  public final AutoFrameLayout clickInterceptFl;

  @NonNull
  public final AppCompatImageView ivAdTip;

  @NonNull
  public final FrameLayout renderFl;

  @NonNull
  public final LinearLayout rlDescribe;

  /**
   * Set from the root view itself by a cast in bind, not by a child lookup, so it aliases
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvAdSource;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AdInfoDescriptionView vAdDescription;

  @NonNull
  public final AutoLinearLayout videoLl;

  /**
   * Private, so the only way to get an instance is through bind, after all views are confirmed
   * non-null.
   */
  private AdbaseSplashNativeLanBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView adIv, @NonNull AppCompatImageView bgIv,
      @NonNull AutoRelativeLayout btnParentRl, @NonNull AutoRoundShadowView btnShadowView,
      @NonNull SVGAImageView btnShakeIv, @NonNull AutoTextView btnTv,
      @NonNull AutoFrameLayout clickInterceptFl, @NonNull AppCompatImageView ivAdTip,
      @NonNull FrameLayout renderFl, @NonNull LinearLayout rlDescribe,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvAdSource, @NonNull TextView tvDescribe,
      @NonNull TextView tvRecommend, @NonNull TextView tvTitle,
      @NonNull AdInfoDescriptionView vAdDescription, @NonNull AutoLinearLayout videoLl) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.bgIv = bgIv;
    this.btnParentRl = btnParentRl;
    this.btnShadowView = btnShadowView;
    this.btnShakeIv = btnShakeIv;
    this.btnTv = btnTv;
    this.clickInterceptFl = clickInterceptFl;
    this.ivAdTip = ivAdTip;
    this.renderFl = renderFl;
    this.rlDescribe = rlDescribe;
    this.rlParent = rlParent;
    this.tvAdSource = tvAdSource;
    this.tvDescribe = tvDescribe;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.vAdDescription = vAdDescription;
    this.videoLl = videoLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseSplashNativeLanBinding inflate(@NonNull LayoutInflater inflater) {
    // The proxy receives the argument values plus the overload's signature string and parameter
    // types; a result with isSupported false means the normal inflate path runs.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseSplashNativeLanBinding.class);
    if (proxy.isSupported) {
      return (AdbaseSplashNativeLanBinding)proxy.result;
    }
    // Delegates with no parent and no attachment, so the inflated root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseSplashNativeLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 for true and 0 for false, because the proxy takes an
    // Object array.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseSplashNativeLanBinding.class);
    if (proxy.isSupported) {
      return (AdbaseSplashNativeLanBinding)proxy.result;
    }
    // Giving the inflater parent with attach false lets it create matching layout params, while
    // the actual attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.adbase_splash_native_lan, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers must
    // supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseSplashNativeLanBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseSplashNativeLanBinding.class);
    if (proxy.isSupported) {
      return (AdbaseSplashNativeLanBinding)proxy.result;
    }
    // Any missing child view breaks out with its id held in "id".
    int id;
    // Ids are checked in this fixed order, and the first failure ends the block, so the error
    // names only that one id even if later views are also missing.
    missingId: {
      id = R.id.adIv;
      AppCompatImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      // Several lookups use snake_case ids that differ from their field names (bg_iv, iv_ad_tip,
      // rl_describe, tv_* and v_ad_description); a renamed layout id must be changed here as well.
      id = R.id.bg_iv;
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btnParentRl;
      AutoRelativeLayout btnParentRl = ViewBindings.findChildViewById(rootView, id);
      if (btnParentRl == null) {
        break missingId;
      }

      id = R.id.btnShadowView;
      AutoRoundShadowView btnShadowView = ViewBindings.findChildViewById(rootView, id);
      if (btnShadowView == null) {
        break missingId;
      }

      id = R.id.btnShakeIv;
      SVGAImageView btnShakeIv = ViewBindings.findChildViewById(rootView, id);
      if (btnShakeIv == null) {
        break missingId;
      }

      id = R.id.btnTv;
      AutoTextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.clickInterceptFl;
      AutoFrameLayout clickInterceptFl = ViewBindings.findChildViewById(rootView, id);
      if (clickInterceptFl == null) {
        break missingId;
      }

      id = R.id.iv_ad_tip;
      AppCompatImageView ivAdTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTip == null) {
        break missingId;
      }

      id = R.id.renderFl;
      FrameLayout renderFl = ViewBindings.findChildViewById(rootView, id);
      if (renderFl == null) {
        break missingId;
      }

      id = R.id.rl_describe;
      LinearLayout rlDescribe = ViewBindings.findChildViewById(rootView, id);
      if (rlDescribe == null) {
        break missingId;
      }

      // The root is not among its own children as far as findChildViewById is concerned, so it is
      // cast directly; a root that is not a RelativeLayout fails here with ClassCastException
      // instead of the missing-view message.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_ad_source;
      TextView tvAdSource = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSource == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when all sixteen child lookups returned non-null; the root appears twice, as
      // rootView and as rlParent.
      return new AdbaseSplashNativeLanBinding((RelativeLayout) rootView, adIv, bgIv, btnParentRl,
          btnShadowView, btnShakeIv, btnTv, clickInterceptFl, ivAdTip, renderFl, rlDescribe,
          rlParent, tvAdSource, tvDescribe, tvRecommend, tvTitle, vAdDescription, videoLl);
    }
    // Resolves the failed id into its full resource name; for example, if tv_title is absent, the
    // message ends with a name such as "...:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
