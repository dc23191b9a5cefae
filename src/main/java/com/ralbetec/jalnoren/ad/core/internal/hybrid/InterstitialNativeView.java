/*
 * Supplies the interstitial native-ad layout's views to BaseNativeView's overrides. It also
 * provides the app-compliance views, a container for a replacement download button, and the close
 * and click targets. Most getters first hand the call to PatchProxy with the static
 * changeQuickRedirect and return the patch's result when it is supported. Otherwise they fall back
 * to an id lookup in the inherited rootView. getIconView, getDislikeView and getLayoutRes skip
 * that hook: the first two always return null, and the layout resource is fixed.
 */
package com.ralbetec.jalnoren.ad.core.internal.hybrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 插屏原生广告 view 包装类.
 */
public class InterstitialNativeView extends BaseNativeView {
    /**
     * Shared by all instances. While it is null, PatchProxy declines every call and each getter
     * uses its own lookup.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public List<ImageView> getImageViewList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getImageViewList()", new Class[0], List.class);
        if (result.isSupported) {
            return (List<ImageView>) result.result;
        }
        // This layout has a single image slot, so the list has one entry, which is null if
        // iv_image is missing.
        ImageView ivImage = rootView.findViewById(R.id.iv_image);
        List<ImageView> imgs = new ArrayList<>();
        imgs.add(ivImage);
        return imgs;
    }

    @Nullable
    @Override
    public ImageView getIconView() {
        return null;
    }

    @Nullable
    @Override
    public TextView getTitleView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getTitleView()",
                new Class[0], TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        return rootView.findViewById(R.id.tv_title);
    }

    @Nullable
    @Override
    public TextView getDescView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getDescView()",
                new Class[0], TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        return rootView.findViewById(R.id.tv_desc);
    }

    @Nullable
    @Override
    public View getCreativeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getCreativeView()",
                new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return rootView.findViewById(R.id.ad_core_action);
    }

    @Nullable
    @Override
    public ImageView getLogoView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getLogoView()",
                new Class[0], ImageView.class);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        return rootView.findViewById(R.id.iv_ad_logo);
    }

    @Nullable
    @Override
    public ImageView getDislikeView() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ad_core_native_interstitial;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public List<View> getCloseViewList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getCloseViewList()", new Class[0], List.class);
        if (result.isSupported) {
            return (List<View>) result.result;
        }
        // Closing is tied to ad_core_action_close, the only entry in the list, because
        // getDislikeView supplies nothing in this layout.
        ImageView ivClose = rootView.findViewById(R.id.ad_core_action_close);
        List<View> list = new ArrayList<>();
        list.add(ivClose);
        return list;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public List<View> getClickViewList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getClickViewList()", new Class[0], List.class);
        if (result.isSupported) {
            return (List<View>) result.result;
        }
        // The single click target is the whole content view, whereas the banner and common layouts
        // register individual images.
        View contentView = rootView.findViewById(R.id.content);
        List<View> list = new ArrayList<>();
        list.add(contentView);
        return list;
    }

    @Nullable
    @Override
    public ViewGroup getVideoLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getVideoLayout()",
                new Class[0], ViewGroup.class);
        if (result.isSupported) {
            return (ViewGroup) result.result;
        }
        // This uses the same iv_native_video id as the banner and common layouts, so callers find
        // the video container the same way in all three.
        return rootView.findViewById(R.id.iv_native_video);
    }

    @NonNull
    @Override
    public VendorAppDownloadReplacement getVendorAppDownloadBtnReplacement() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getVendorAppDownloadBtnReplacement()", new Class[0], VendorAppDownloadReplacement.class);
        if (result.isSupported) {
            return (VendorAppDownloadReplacement) result.result;
        }
        // The replacement is built from the ad_core_action_container group, null for the second
        // constructor argument, and rippleColor. gdtContainer is null when the layout has no such
        // id.
        ViewGroup gdtContainer = rootView.findViewById(R.id.ad_core_action_container);
        // This is a resource id from AndroidX core's R.color, not a resolved color value.
        int rippleColor = androidx.core.R.color.androidx_core_ripple_material_light;
        return new VendorAppDownloadReplacement(gdtContainer, null, rippleColor);
    }

    @Nullable
    @Override
    public TextView getComplianceAppNameView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getComplianceAppNameView()", new Class[0], TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        // The compliance getters each map onto one view in the layout: the app name to
        // tv_app_name, the company name to tv_developer and the version to tv_app_version. Below
        // them, privacy, permission and detail map to tv_privacy, tv_permission and
        // tv_app_function.
        return rootView.findViewById(R.id.tv_app_name);
    }

    @Nullable
    @Override
    public TextView getComplianceAppCompNameView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getComplianceAppCompNameView()", new Class[0], TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        return rootView.findViewById(R.id.tv_developer);
    }

    @Nullable
    @Override
    public TextView getComplianceAppVersionView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getComplianceAppVersionView()", new Class[0], TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        return rootView.findViewById(R.id.tv_app_version);
    }

    @Nullable
    @Override
    public View getComplianceAppPrivacyView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getComplianceAppPrivacyView()", new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Privacy, permission and detail are typed as View rather than TextView, so callers get
        // only the View API unless they cast.
        return rootView.findViewById(R.id.tv_privacy);
    }

    @Nullable
    @Override
    public View getComplianceAppPermissionView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getComplianceAppPermissionView()", new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return rootView.findViewById(R.id.tv_permission);
    }

    @Nullable
    @Override
    public View getComplianceAppDetailView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getComplianceAppDetailView()", new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return rootView.findViewById(R.id.tv_app_function);
    }

    @Nullable
    @Override
    public ViewGroup getComplianceContainer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getComplianceContainer()", new Class[0], ViewGroup.class);
        if (result.isSupported) {
            return (ViewGroup) result.result;
        }
        // The individual compliance getters above search the whole rootView, not this container.
        // They still find their views even when this returns null.
        return rootView.findViewById(R.id.ll_compliance_ctn);
    }
}
