/*
 * Binds the fill-screen splash layout's views into one holder object, with one typed, non-null
 * field per view. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child id in a fixed order and throws on the first one that is absent, so a returned instance
 * always has every field set. Each static entry point first hands its arguments to
 * PatchProxy.proxy along with the shared changeQuickRedirect field. It returns the proxy's result
 * unchanged whenever that result reports isSupported.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView;
import com.jalnoren.widgets.bbsvga.BBSVGAImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import org.libpag.PAGView;

public final class AdbaseSplashNativeFillScreenBinding implements ViewBinding {
  /**
   * Shared by all three static entry points as the redirect argument to PatchProxy.proxy; nothing
   * in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AdInfoDescriptionView adDescription;

  @NonNull
  public final AppCompatImageView adIv;

  @NonNull
  public final TextView adSourceTv;

  @NonNull
  public final AppCompatImageView adTipIv;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final AutoFrameLayout clickInterceptFl;

  @NonNull
  public final BBSVGAImageView clickIv;

  @NonNull
  public final AutoLinearLayout clickParentLayout;

  /**
   * Filled by casting the root view rather than by a child lookup, so this field and getRoot()
   * refer to one and the same view.
   */
  @NonNull
  public final AutoRelativeLayout parentRl;

  @NonNull
  public final FrameLayout renderFl;

  @NonNull
  public final PAGView shakeIv;

  @NonNull
  public final AutoFrameLayout shakeLayout;

  @NonNull
  public final AutoTextView shakeOrClickTv;

  @NonNull
  public final AutoLinearLayout videoLl;

  @NonNull
  public final TextView xiaomiTv;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private AdbaseSplashNativeFillScreenBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AdInfoDescriptionView adDescription, @NonNull AppCompatImageView adIv,
      @NonNull TextView adSourceTv, @NonNull AppCompatImageView adTipIv,
      @NonNull AppCompatImageView bgIv, @NonNull AutoFrameLayout clickInterceptFl,
      @NonNull BBSVGAImageView clickIv, @NonNull AutoLinearLayout clickParentLayout,
      @NonNull AutoRelativeLayout parentRl, @NonNull FrameLayout renderFl,
      @NonNull PAGView shakeIv, @NonNull AutoFrameLayout shakeLayout,
      @NonNull AutoTextView shakeOrClickTv, @NonNull AutoLinearLayout videoLl,
      @NonNull TextView xiaomiTv) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.adIv = adIv;
    this.adSourceTv = adSourceTv;
    this.adTipIv = adTipIv;
    this.bgIv = bgIv;
    this.clickInterceptFl = clickInterceptFl;
    this.clickIv = clickIv;
    this.clickParentLayout = clickParentLayout;
    this.parentRl = parentRl;
    this.renderFl = renderFl;
    this.shakeIv = shakeIv;
    this.shakeLayout = shakeLayout;
    this.shakeOrClickTv = shakeOrClickTv;
    this.videoLl = videoLl;
    this.xiaomiTv = xiaomiTv;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseSplashNativeFillScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument array and Class array describe this overload's signature to the proxy; when
    // isSupported is false, the normal path below runs.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseSplashNativeFillScreenBinding.class);
    if (proxy.isSupported) {
      return (AdbaseSplashNativeFillScreenBinding)proxy.result;
    }
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseSplashNativeFillScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte holding 1 or 0 so it fits in the Object argument array.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseSplashNativeFillScreenBinding.class);
    if (proxy.isSupported) {
      return (AdbaseSplashNativeFillScreenBinding)proxy.result;
    }
    // Passing false while still supplying parent lets the inflater build layout params from parent
    // without adding the view; the add, if wanted, happens just below.
    View root = inflater.inflate(R.layout.adbase_splash_native_fill_screen, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseSplashNativeFillScreenBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseSplashNativeFillScreenBinding.class);
    if (proxy.isSupported) {
      return (AdbaseSplashNativeFillScreenBinding)proxy.result;
    }
    // Any missing child view breaks out with its id held in "id".
    int id;
    // Lookups run in this order, so only the first absent id is reported, even when several views
    // are missing.
    missingId: {
      id = R.id.adDescription;
      AdInfoDescriptionView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adIv;
      AppCompatImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.adSourceTv;
      TextView adSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (adSourceTv == null) {
        break missingId;
      }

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

      id = R.id.clickInterceptFl;
      AutoFrameLayout clickInterceptFl = ViewBindings.findChildViewById(rootView, id);
      if (clickInterceptFl == null) {
        break missingId;
      }

      id = R.id.clickIv;
      BBSVGAImageView clickIv = ViewBindings.findChildViewById(rootView, id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.clickParentLayout;
      AutoLinearLayout clickParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickParentLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is cast here instead; a
      // root of another type fails with ClassCastException, not the missing-view error.
      AutoRelativeLayout parentRl = (AutoRelativeLayout) rootView;

      id = R.id.renderFl;
      FrameLayout renderFl = ViewBindings.findChildViewById(rootView, id);
      if (renderFl == null) {
        break missingId;
      }

      id = R.id.shakeIv;
      PAGView shakeIv = ViewBindings.findChildViewById(rootView, id);
      if (shakeIv == null) {
        break missingId;
      }

      id = R.id.shakeLayout;
      AutoFrameLayout shakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shakeLayout == null) {
        break missingId;
      }

      id = R.id.shakeOrClickTv;
      AutoTextView shakeOrClickTv = ViewBindings.findChildViewById(rootView, id);
      if (shakeOrClickTv == null) {
        break missingId;
      }

      id = R.id.videoLl;
      AutoLinearLayout videoLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLl == null) {
        break missingId;
      }

      // The lookup uses the id xiaomi_tv, not the field name, so renaming that id in the layout
      // must be matched here.
      id = R.id.xiaomi_tv;
      TextView xiaomiTv = ViewBindings.findChildViewById(rootView, id);
      if (xiaomiTv == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded; the root is passed twice, once as
      // rootView and once as parentRl.
      return new AdbaseSplashNativeFillScreenBinding((AutoRelativeLayout) rootView, adDescription,
          adIv, adSourceTv, adTipIv, bgIv, clickInterceptFl, clickIv, clickParentLayout, parentRl,
          renderFl, shakeIv, shakeLayout, shakeOrClickTv, videoLl, xiaomiTv);
    }
    // Turns the id of the failed lookup into its full resource name; for example, a missing adIv
    // yields "Missing required view with ID: " followed by a name ending in ":id/adIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
