/*
 * Binds the adbase_exit_third_landscape layout to typed view references. The two inflate overloads
 * build the view tree from that layout and hand its root to bind, which finds sixteen required
 * child views by ID, takes rlDialog as the root itself, and stores all of them in a new instance
 * whose fields never change afterwards. Each static method first calls PatchProxy.proxy with the
 * shared changeQuickRedirect and returns that result instead of its own body whenever the result
 * is marked supported. Binding stops at the first ID that is not found and throws a
 * NullPointerException carrying that ID's resource name.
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

public final class AdbaseExitThirdLandscapeBinding implements ViewBinding {
    /**
     * Static and shared by inflate, its overload and bind, each of which passes it to
     * PatchProxy.proxy; it is public and non-final, so outside code can assign it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView adIv;

    @NonNull
    public final ImageView adTipIv;

    @NonNull
    public final TextView adTipTextView;

    @NonNull
    public final AutoFrameLayout clickInterceptFl;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AutoRelativeLayout parentRL;

    @NonNull
    public final AutoRelativeLayout rlAdView;

    @NonNull
    public final AutoRelativeLayout rlClose;

    @NonNull
    public final AutoRelativeLayout rlContent;

    /**
     * Not a separate child: bind sets it to the root view, so it has no ID of its own to look up
     * and can never be the view reported as missing.
     */
    @NonNull
    public final RelativeLayout rlDialog;

    @NonNull
    public final AutoRelativeLayout titleBgRL;

    @NonNull
    public final AutoTextView titleTv;

    @NonNull
    public final AutoTextView tvDoAd;

    @NonNull
    public final AutoTextView tvExitCancel;

    @NonNull
    public final AutoTextView tvExitSure;

    @NonNull
    public final AdInfoDescriptionView vAdDescription;

    @NonNull
    public final AutoLinearLayout videoLl;

    private AdbaseExitThirdLandscapeBinding(@NonNull RelativeLayout rootView,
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

    @NonNull
    public static AdbaseExitThirdLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseExitThirdLandscapeBinding.class);
        if (result.isSupported) {
            return (AdbaseExitThirdLandscapeBinding) result.result;
        }
        // Delegates with a null parent and attachToParent false, leaving the returned root without
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseExitThirdLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, so it fits the Object
        // array given to the proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{
                inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{
                LayoutInflater.class, ViewGroup.class, boolean.class
        }, AdbaseExitThirdLandscapeBinding.class);
        if (result.isSupported) {
            return (AdbaseExitThirdLandscapeBinding) result.result;
        }
        // The inflater is never asked to attach, so it returns the layout's own root rather than
        // parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.adbase_exit_third_landscape, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // without a check.
            parent.addView(root);
        }
        // bind runs after addView, so on a missing view the exception is thrown with the root
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static AdbaseExitThirdLandscapeBinding bind(@NonNull View rootView) {
        // Same proxy check as the inflate overloads; a supported result skips every lookup and
        // cast below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseExitThirdLandscapeBinding.class);
        if (result.isSupported) {
            return (AdbaseExitThirdLandscapeBinding) result.result;
        }
        // Looks up each required child view in turn; the first missing one ends the search.
        int id;
        // Every failed lookup breaks out of this block, bypassing the return, while id keeps the
        // ID that was just searched, which is what the code after the block reports.
        missingId: {
            // The lookup order fixes which ID is named: if rl_content and tv_exit_sure are both
            // absent, the first eight lookups succeed, id stops at R.id.rl_content, and rl_content
            // is reported.
            id = R.id.adIv;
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

            // Cast in the middle of the lookups: a root that is not a RelativeLayout fails here
            // with ClassCastException once the first nine lookups succeed, before titleBgRL and
            // the later IDs are checked.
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

            // Reached only after all sixteen lookups return non-null; rootView is passed twice, as
            // the root and as rlDialog.
            return new AdbaseExitThirdLandscapeBinding((RelativeLayout) rootView, adIv, adTipIv,
                    adTipTextView, clickInterceptFl, ivClose, parentRL, rlAdView, rlClose, rlContent,
                    rlDialog, titleBgRL, titleTv, tvDoAd, tvExitCancel, tvExitSure, vAdDescription,
                    videoLl);
        }
        // getResourceName gives the full name of the ID, of the form package:id/entry, so the
        // message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses NullPointerException even though nothing null was dereferenced; the missing ID is
        // carried only in the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
