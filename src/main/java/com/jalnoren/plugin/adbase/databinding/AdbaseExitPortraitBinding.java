/*
 * Binds the adbase_exit_portrait layout to typed view references. Both inflate overloads build the
 * view tree from that layout and pass its root to bind, which finds nine required child views by
 * ID and stores them, with the root, in a new instance whose fields never change afterwards. Each
 * static method first calls PatchProxy.proxy with the shared changeQuickRedirect and, when the
 * result is marked supported, returns that result instead of running its own body. Binding stops
 * at the first ID that cannot be found and throws a NullPointerException naming it.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class AdbaseExitPortraitBinding implements ViewBinding {
    /**
     * Static and shared by all three static methods, each of which hands it to PatchProxy.proxy;
     * it is public and non-final, so it can be assigned from outside this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ImageView adIv;

    @NonNull
    public final ImageView adTipIv;

    @NonNull
    public final TextView adTipTextView;

    @NonNull
    public final AutoFrameLayout clickInterceptFl;

    @NonNull
    public final AutoRelativeLayout parentRL;

    @NonNull
    public final AutoRelativeLayout titleBgRL;

    @NonNull
    public final AutoTextView titleTv;

    @NonNull
    public final AdInfoDescriptionView vAdDescription;

    @NonNull
    public final AutoLinearLayout videoLl;

    private AdbaseExitPortraitBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView adIv,
            @NonNull ImageView adTipIv, @NonNull TextView adTipTextView,
            @NonNull AutoFrameLayout clickInterceptFl, @NonNull AutoRelativeLayout parentRL,
            @NonNull AutoRelativeLayout titleBgRL, @NonNull AutoTextView titleTv,
            @NonNull AdInfoDescriptionView vAdDescription, @NonNull AutoLinearLayout videoLl) {
        this.rootView = rootView;
        this.adIv = adIv;
        this.adTipIv = adTipIv;
        this.adTipTextView = adTipTextView;
        this.clickInterceptFl = clickInterceptFl;
        this.parentRL = parentRL;
        this.titleBgRL = titleBgRL;
        this.titleTv = titleTv;
        this.vAdDescription = vAdDescription;
        this.videoLl = videoLl;
    }

    /**
     * Narrows the ViewBinding return type to AutoRelativeLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdbaseExitPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseExitPortraitBinding.class);
        if (result.isSupported) {
            return (AdbaseExitPortraitBinding) result.result;
        }
        // Delegates with a null parent and attachToParent false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseExitPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to go into the proxy's
        // Object array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{
                inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{
                LayoutInflater.class, ViewGroup.class, boolean.class
        }, AdbaseExitPortraitBinding.class);
        if (result.isSupported) {
            return (AdbaseExitPortraitBinding) result.result;
        }
        // attachToRoot is always false here, so the inflater returns the layout's own root; a
        // non-null parent is still used to build that root's layout params.
        View root = inflater.inflate(R.layout.adbase_exit_portrait, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static AdbaseExitPortraitBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AdbaseExitPortraitBinding.class);
        if (result.isSupported) {
            return (AdbaseExitPortraitBinding) result.result;
        }
        // Looks up each required child view in turn; the first missing one ends the search.
        int id;
        // Any failed lookup breaks out of this block, skipping the return, while id still holds
        // the ID just searched.
        missingId: {
            // The order below decides which ID is reported: with both titleTv and videoLl absent,
            // the lookups up to titleBgRL succeed, id is left at R.id.titleTv, and titleTv is
            // named in the message.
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

            id = R.id.parentRL;
            AutoRelativeLayout parentRL = ViewBindings.findChildViewById(rootView, id);
            if (parentRL == null) {
                break missingId;
            }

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

            // The root is cast only here, after all nine lookups succeed; a root that is not an
            // AutoRelativeLayout passes every lookup and then fails with ClassCastException.
            return new AdbaseExitPortraitBinding((AutoRelativeLayout) rootView, adIv, adTipIv,
                    adTipTextView, clickInterceptFl, parentRL, titleBgRL, titleTv, vAdDescription,
                    videoLl);
        }
        // getResourceName turns the numeric ID into its full resource name, of the form
        // package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
