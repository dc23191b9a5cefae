/*
 * Binds the views of the wemedia splash ad layout to ten typed fields on an AutoRelativeLayout
 * root. Either inflate overload inflates the layout and passes the result to bind, and bind can
 * also be called on a view that was inflated elsewhere. bind resolves the ten ids one after
 * another and builds the binding only when all are found; otherwise it throws an exception naming
 * the first absent id. Before its own body, each static method asks the Robust PatchProxy whether
 * a redirect supplies the result.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Every public view field is final and non-null, because the sole constructor runs only after bind
 * has found each one.
 */
public final class AdbaseSplashWemediaBinding implements ViewBinding {
    /**
     * Static redirect read by each PatchProxy.proxy call; when the returned result is supported,
     * that value replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The root view, which bind requires to be an AutoRelativeLayout; it is exposed only through
     * getRoot.
     */
    private final AutoRelativeLayout rootView;
    @NonNull
    public final TextView adTipTextView;
    @NonNull
    public final AutoStrokeTextView appNameTv;
    @NonNull
    public final ImageView bearPawIv;
    @NonNull
    public final ImageView clickBarArrowIv;
    @NonNull
    public final TextView clickDetailHintTv;
    @NonNull
    public final AutoLinearLayout clickHintLl;
    @NonNull
    public final AutoTextView clickHintTv;
    @NonNull
    public final AutoRelativeLayout clickRl;
    @NonNull
    public final AppCompatImageView contentIv;
    /**
     * Found by id below the root, so it is not the same view as getRoot's result.
     */
    @NonNull
    public final AutoRelativeLayout parentRl;

    /**
     * Private; bind is the only caller and passes the cast root first, followed by the ten views
     * in field order.
     */
    private AdbaseSplashWemediaBinding(@NonNull AutoRelativeLayout rootView, @NonNull TextView adTipTextView, @NonNull AutoStrokeTextView appNameTv, @NonNull ImageView bearPawIv, @NonNull ImageView clickBarArrowIv, @NonNull TextView clickDetailHintTv, @NonNull AutoLinearLayout clickHintLl, @NonNull AutoTextView clickHintTv, @NonNull AutoRelativeLayout clickRl, @NonNull AppCompatImageView contentIv, @NonNull AutoRelativeLayout parentRl) {
        this.rootView = rootView;
        this.adTipTextView = adTipTextView;
        this.appNameTv = appNameTv;
        this.bearPawIv = bearPawIv;
        this.clickBarArrowIv = clickBarArrowIv;
        this.clickDetailHintTv = clickDetailHintTv;
        this.clickHintLl = clickHintLl;
        this.clickHintTv = clickHintTv;
        this.clickRl = clickRl;
        this.contentIv = contentIv;
        this.parentRl = parentRl;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdbaseSplashWemediaBinding inflate(@NonNull LayoutInflater inflater) {
        // If the redirect supports this signature, its binding is returned and nothing is
        // inflated.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseSplashWemediaBinding.class);
        if (proxy.isSupported) {
            return (AdbaseSplashWemediaBinding) proxy.result;
        }
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseSplashWemediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean flag is boxed into the argument array as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AdbaseSplashWemediaBinding.class);
        if (proxy.isSupported) {
            return (AdbaseSplashWemediaBinding) proxy.result;
        }
        // Inflated with attachToRoot false; a non-null parent only provides LayoutParams, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.adbase_splash_wemedia, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws while the new root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static AdbaseSplashWemediaBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseSplashWemediaBinding.class);
        if (proxy.isSupported) {
            return (AdbaseSplashWemediaBinding) proxy.result;
        }
        // Each step stores the id before searching, so the exception after the nested checks
        // reports whichever id was tried last.
        int id = R.id.adTipTextView;
        // The search covers the root's descendants only; a found view of a different class throws
        // ClassCastException at the cast.
        TextView adTipTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (adTipTextView != null) {
            id = R.id.appNameTv;
            AutoStrokeTextView appNameTv = (AutoStrokeTextView) ViewBindings.findChildViewById(rootView, id);
            if (appNameTv != null) {
                id = R.id.bearPawIv;
                ImageView bearPawIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (bearPawIv != null) {
                    id = R.id.clickBarArrowIv;
                    ImageView clickBarArrowIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (clickBarArrowIv != null) {
                        id = R.id.clickDetailHintTv;
                        TextView clickDetailHintTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (clickDetailHintTv != null) {
                            id = R.id.clickHintLl;
                            AutoLinearLayout clickHintLl = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (clickHintLl != null) {
                                id = R.id.clickHintTv;
                                AutoTextView clickHintTv = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                                if (clickHintTv != null) {
                                    id = R.id.clickRl;
                                    AutoRelativeLayout clickRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (clickRl != null) {
                                        id = R.id.contentIv;
                                        AppCompatImageView contentIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (contentIv != null) {
                                            id = R.id.parentRl;
                                            AutoRelativeLayout parentRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (parentRl != null) {
                                                // The root cast happens only once every descendant
                                                // has been found; a non-AutoRelativeLayout root
                                                // throws ClassCastException here.
                                                return new AdbaseSplashWemediaBinding((AutoRelativeLayout) rootView, adTipTextView, appNameTv, bearPawIv, clickBarArrowIv, clickDetailHintTv, clickHintLl, clickHintTv, clickRl, contentIv, parentRl);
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
        // Reached only when a lookup returned null; for example, if contentIv is absent, the
        // message names R.id.contentIv through getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
