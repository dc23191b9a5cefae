/*
 * Binds the views of the own splash ad layout, an AutoRelativeLayout root whose nine required
 * descendants are exposed as typed fields. Callers use one of the two inflate overloads, which
 * inflate the layout and pass its root to bind, or they call bind on a root they inflated
 * themselves. bind checks each id in a fixed order and throws an exception naming the first view
 * it cannot find, so a returned binding has every field set. Each static method first goes through
 * the Robust PatchProxy, whose isSupported flag decides whether the method's own body runs.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseSplashOwnBinding implements ViewBinding {
    /**
     * Static redirect shared by all three static methods; each passes it to PatchProxy.proxy along
     * with its own signature string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the layout; bind casts the given view to AutoRelativeLayout, so a root of another
     * type throws ClassCastException.
     */
    private final AutoRelativeLayout rootView;
    @NonNull
    public final AppCompatImageView adIv;
    @NonNull
    public final AppCompatImageView adTipIv;
    @NonNull
    public final ImageView bearPawIv;
    @NonNull
    public final ImageView clickBarArrowIv;
    @NonNull
    public final AutoLinearLayout clickHintLl;
    @NonNull
    public final AutoTextView clickHintTv;
    @NonNull
    public final AutoRelativeLayout clickRl;
    /**
     * Unlike the root, this view is found by id among the descendants, so it is a different view
     * from the one getRoot returns.
     */
    @NonNull
    public final AutoRelativeLayout parentRl;
    @NonNull
    public final AutoLinearLayout videoLl;

    /**
     * Only bind calls this constructor, and only after all nine lookups have returned views.
     */
    private AdbaseSplashOwnBinding(@NonNull AutoRelativeLayout rootView, @NonNull AppCompatImageView adIv, @NonNull AppCompatImageView adTipIv, @NonNull ImageView bearPawIv, @NonNull ImageView clickBarArrowIv, @NonNull AutoLinearLayout clickHintLl, @NonNull AutoTextView clickHintTv, @NonNull AutoRelativeLayout clickRl, @NonNull AutoRelativeLayout parentRl, @NonNull AutoLinearLayout videoLl) {
        this.rootView = rootView;
        this.adIv = adIv;
        this.adTipIv = adTipIv;
        this.bearPawIv = bearPawIv;
        this.clickBarArrowIv = clickBarArrowIv;
        this.clickHintLl = clickHintLl;
        this.clickHintTv = clickHintTv;
        this.clickRl = clickRl;
        this.parentRl = parentRl;
        this.videoLl = videoLl;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdbaseSplashOwnBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported redirect returns its own binding, and the inflation below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseSplashOwnBinding.class);
        if (proxy.isSupported) {
            return (AdbaseSplashOwnBinding) proxy.result;
        }
        // Delegates with a null parent and no attachment, so the root gets no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseSplashOwnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 for the proxy's argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AdbaseSplashOwnBinding.class);
        if (proxy.isSupported) {
            return (AdbaseSplashOwnBinding) proxy.result;
        }
        // The layout is never attached by the inflater itself; a non-null parent only supplies
        // LayoutParams here.
        View root = inflater.inflate(R.layout.adbase_splash_own, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdbaseSplashOwnBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseSplashOwnBinding.class);
        if (proxy.isSupported) {
            return (AdbaseSplashOwnBinding) proxy.result;
        }
        // id is updated before each lookup so the final exception reports the first id that
        // failed.
        int id = R.id.adIv;
        AppCompatImageView adIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (adIv != null) {
            id = R.id.adTipIv;
            AppCompatImageView adTipIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (adTipIv != null) {
                id = R.id.bearPawIv;
                ImageView bearPawIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (bearPawIv != null) {
                    id = R.id.clickBarArrowIv;
                    ImageView clickBarArrowIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (clickBarArrowIv != null) {
                        id = R.id.clickHintLl;
                        AutoLinearLayout clickHintLl = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (clickHintLl != null) {
                            id = R.id.clickHintTv;
                            AutoTextView clickHintTv = (AutoTextView) ViewBindings.findChildViewById(rootView, id);
                            if (clickHintTv != null) {
                                id = R.id.clickRl;
                                AutoRelativeLayout clickRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (clickRl != null) {
                                    id = R.id.parentRl;
                                    AutoRelativeLayout parentRl = (AutoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (parentRl != null) {
                                        id = R.id.videoLl;
                                        AutoLinearLayout videoLl = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (videoLl != null) {
                                            // The cast is checked only here, after all child
                                            // lookups have succeeded, so a wrong root type
                                            // surfaces last.
                                            return new AdbaseSplashOwnBinding((AutoRelativeLayout) rootView, adIv, adTipIv, bearPawIv, clickBarArrowIv, clickHintLl, clickHintTv, clickRl, parentRl, videoLl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any lookup returned null; for example, a missing clickHintTv yields a
        // message ending in the resource name of R.id.clickHintTv.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
