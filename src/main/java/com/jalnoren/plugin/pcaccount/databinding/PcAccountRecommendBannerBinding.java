/*
 * Wraps the pc_account_recommend_banner layout in typed fields. inflate builds the view tree, adds
 * it to a parent if asked, then passes the root to bind. bind looks up the adBanner and defaultIv
 * children by id and stores them with the root. Each static entry point first asks Robust's
 * PatchProxy whether an installed patch handles the call; if so, that result is returned and the
 * rest of the method is skipped. bind throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.jalnoren.plugin.pcaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.pcaccount.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.vpbanner1.BBVpBanner1;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcAccountRecommendBannerBinding implements ViewBinding {
    /**
     * Robust reads this redirect on every proxied call; while no patch has set it, the original
     * method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AutoRelativeLayout rootView;

    /**
     * Filled by bind from the child with id adBanner, so it is never null on a constructed
     * binding.
     */
    public final BBVpBanner1 adBanner;

    public final AutoRoundImageView defaultIv;

    private PcAccountRecommendBannerBinding(AutoRelativeLayout rootView, BBVpBanner1 adBanner,
                                     AutoRoundImageView defaultIv) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.defaultIv = defaultIv;
    }

    @Override
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    public static PcAccountRecommendBannerBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, PcAccountRecommendBannerBinding.class);
        if (proxyResult.isSupported) {
            return (PcAccountRecommendBannerBinding) proxyResult.result;
        }
        // With no parent, the inflated root stays detached from any view group.
        return inflate(inflater, null, false);
    }

    public static PcAccountRecommendBannerBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcAccountRecommendBannerBinding.class);
        if (proxyResult.isSupported) {
            return (PcAccountRecommendBannerBinding) proxyResult.result;
        }
        // Inflating with attachToRoot false and adding the view by hand keeps root as the layout's
        // own root, which bind expects. Passing true would make inflate return the parent instead.
        // parent may be null only when attachToParent is false; otherwise addView is called on
        // null.
        View root = inflater.inflate(R.layout.pc_account_recommend_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PcAccountRecommendBannerBinding bind(View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, PcAccountRecommendBannerBinding.class);
        if (proxyResult.isSupported) {
            return (PcAccountRecommendBannerBinding) proxyResult.result;
        }
        // On a missing child view, id holds that view's id for the exception below.
        int id;
        // Each lookup first stores its id and then breaks out on null, so the exception names the
        // failing view. The lookups run in order adBanner, then defaultIv, so if both are missing
        // the message names adBanner.
        missingId: {
            id = R.id.adBanner;
            BBVpBanner1 adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.defaultIv;
            AutoRoundImageView defaultIv = ViewBindings.findChildViewById(rootView, id);
            if (defaultIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not an AutoRelativeLayout.
            return new PcAccountRecommendBannerBinding((AutoRelativeLayout) rootView, adBanner, defaultIv);
        }
        // getResourceName turns the int id into its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
