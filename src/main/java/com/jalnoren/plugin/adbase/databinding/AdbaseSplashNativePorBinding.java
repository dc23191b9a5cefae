/*
 * Binds the views of the portrait native splash ad layout to typed fields so callers can reach
 * them without repeated lookups. Callers get an instance in one of two ways: one of the two
 * inflate methods, which inflate the layout and hand its root to bind, or a direct call to bind on
 * a root that is already inflated. bind looks up each required child by id in a fixed order and
 * throws an exception naming the first one it cannot find. Every static entry point first offers
 * the call to the Robust PatchProxy, which may return a replacement result and skip the body
 * entirely.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Holds final references to seventeen views plus the root; all are non-null once construction
 * succeeds, because bind calls the constructor only after every lookup has returned a view.
 */
public final class AdbaseSplashNativePorBinding implements ViewBinding {
    /**
     * Shared static redirect handed to every PatchProxy.proxy call below; whether a method's own
     * body runs depends on the isSupported flag that call returns.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same object as rlParent; kept private and exposed through getRoot.
     */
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
    /**
     * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlParent;
    @NonNull
    public final RelativeLayout rlText;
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
     * Private so that bind, which has already checked every view, is the only way to build an
     * instance.
     */
    private AdbaseSplashNativePorBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView adIv, @NonNull AppCompatImageView bgIv, @NonNull AutoRelativeLayout btnParentRl, @NonNull AutoRoundShadowView btnShadowView, @NonNull SVGAImageView btnShakeIv, @NonNull AutoTextView btnTv, @NonNull AutoFrameLayout clickInterceptFl, @NonNull AppCompatImageView ivAdTip, @NonNull FrameLayout renderFl, @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlText, @NonNull TextView tvAdSource, @NonNull TextView tvDescribe, @NonNull TextView tvRecommend, @NonNull TextView tvTitle, @NonNull AdInfoDescriptionView vAdDescription, @NonNull AutoLinearLayout videoLl) {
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
        this.rlParent = rlParent;
        this.rlText = rlText;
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
        // Returns the layout's top-level view, which is the one a caller adds to a container.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static AdbaseSplashNativePorBinding inflate(@NonNull LayoutInflater inflater) {
        // If the redirect handles this signature, its result is returned as is and no inflation
        // takes place.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseSplashNativePorBinding.class);
        if (proxy.isSupported) {
            return (AdbaseSplashNativePorBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseSplashNativePorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean reaches the proxy as a Byte in the argument array, 1 for true and 0 for
        // false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AdbaseSplashNativePorBinding.class);
        if (proxy.isSupported) {
            return (AdbaseSplashNativePorBinding) proxy.result;
        }
        // Passing false for attachToRoot still lets a non-null parent supply LayoutParams for the
        // root, while the decision to attach stays with the branch below.
        View root = inflater.inflate(R.layout.adbase_splash_native_por, parent, false);
        // Passing attachToParent true with a null parent throws NullPointerException at addView,
        // so callers must supply a parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a lookup failure leaves the inflated view already added
        // to parent.
        return bind(root);
    }

    /**
     * The view must be the root of this layout: it is cast to RelativeLayout, so a root of any
     * other type throws ClassCastException.
     */
    @NonNull
    public static AdbaseSplashNativePorBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseSplashNativePorBinding.class);
        if (proxy.isSupported) {
            return (AdbaseSplashNativePorBinding) proxy.result;
        }
        // id always holds the last id looked up, so after any failed check it names exactly the
        // missing view for the exception at the end.
        int id = R.id.adIv;
        // findChildViewById searches the root's descendants, not the root itself; a view whose
        // type differs from the cast fails with ClassCastException rather than the missing-view
        // error.
        AppCompatImageView adIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (adIv != null) {
            id = R.id.bg_iv;
            AppCompatImageView bgIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgIv != null) {
                id = R.id.btnParentRl;
                AutoRelativeLayout btnParentRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (btnParentRl != null) {
                    id = R.id.btnShadowView;
                    AutoRoundShadowView btnShadowView = (AutoRoundShadowView) ViewBindings.findChildViewById(rootView, id);
                    if (btnShadowView != null) {
                        id = R.id.btnShakeIv;
                        SVGAImageView btnShakeIv = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                        if (btnShakeIv != null) {
                            id = R.id.btnTv;
                            AutoTextView btnTv = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                            if (btnTv != null) {
                                id = R.id.clickInterceptFl;
                                AutoFrameLayout clickInterceptFl = (AutoFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (clickInterceptFl != null) {
                                    id = R.id.iv_ad_tip;
                                    AppCompatImageView ivAdTip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivAdTip != null) {
                                        id = R.id.renderFl;
                                        FrameLayout renderFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (renderFl != null) {
                                            // The root is taken directly instead of being searched
                                            // for, because the child search would not match the
                                            // root's own id.
                                            RelativeLayout rlParent = (RelativeLayout) rootView;
                                            id = R.id.rl_text;
                                            RelativeLayout rlText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (rlText != null) {
                                                id = R.id.tv_ad_source;
                                                TextView tvAdSource = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvAdSource != null) {
                                                    id = R.id.tv_describe;
                                                    TextView tvDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDescribe != null) {
                                                        id = R.id.tv_recommend;
                                                        TextView tvRecommend = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvRecommend != null) {
                                                            id = R.id.tv_title;
                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTitle != null) {
                                                                id = R.id.v_ad_description;
                                                                AdInfoDescriptionView vAdDescription = (AdInfoDescriptionView) ViewBindings.findChildViewById(rootView, id);
                                                                if (vAdDescription != null) {
                                                                    id = R.id.videoLl;
                                                                    AutoLinearLayout videoLl = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (videoLl != null) {
                                                                        // The same root object is passed twice, once as the
                                                                        // binding's root and once as the rlParent field.
                                                                        return new AdbaseSplashNativePorBinding(rlParent, adIv, bgIv, btnParentRl, btnShadowView, btnShakeIv, btnTv, clickInterceptFl, ivAdTip, renderFl, rlParent, rlText, tvAdSource, tvDescribe, tvRecommend, tvTitle, vAdDescription, videoLl);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a layout lacking bg_iv fails
        // here, and the message ends with the full resource name from getResourceName, such as
        // package:id/bg_iv.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
