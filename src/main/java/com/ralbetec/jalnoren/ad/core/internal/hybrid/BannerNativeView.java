/*
 * Supplies the banner native-ad layout's child views to the overrides that BaseNativeView
 * declares: the images, icon, title, description, call-to-action, logo, dislike, video container,
 * and the views that close or click the ad. Every getter except getLayoutRes first offers the call
 * to PatchProxy with the shared static changeQuickRedirect and returns the patch's value when it
 * reports isSupported. Otherwise the getter searches the inherited rootView by id. rootView must
 * therefore be non-null before any getter runs, and an id missing from the layout makes
 * findViewById return null.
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
 * Banner 原生广告 view 包装类.
 */
public class BannerNativeView extends BaseNativeView {
    /**
     * Shared by all instances of this class. While it is null, PatchProxy reports every method as
     * unsupported, so each getter falls through to its own lookup.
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
        // The large image comes first and the icon second. iv_icon is also what getIconView
        // returns, so the same icon view appears in both places.
        List<ImageView> imgs = new ArrayList<>();
        ImageView ivImg = rootView.findViewById(R.id.iv_image);
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        imgs.add(ivImg);
        imgs.add(ivIcon);
        return imgs;
    }

    @Nullable
    @Override
    public ImageView getIconView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getIconView()",
                new Class[0], ImageView.class);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        return rootView.findViewById(R.id.iv_icon);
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
        return rootView.findViewById(R.id.tv_des);
    }

    @Nullable
    @Override
    public View getCreativeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getCreativeView()",
                new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return rootView.findViewById(R.id.btn_creative);
    }

    @Nullable
    @Override
    public ImageView getLogoView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getLogoView()",
                new Class[0], ImageView.class);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        return rootView.findViewById(R.id.iv_logo);
    }

    @Nullable
    @Override
    public ImageView getDislikeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getDislikeView()",
                new Class[0], ImageView.class);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        return rootView.findViewById(R.id.iv_dislike);
    }

    @Override
    public int getLayoutRes() {
        // This method has no PatchProxy hook, so a patch cannot change which layout is used.
        return R.layout.ad_core_native_banner;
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
        List<View> list = new ArrayList<>();
        // This goes through getDislikeView rather than findViewById, so a patch that replaces
        // getDislikeView also changes the close list. The list holds exactly one entry, which is
        // null if no dislike view is found.
        list.add(getDislikeView());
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
        // Only iv_image and the video container take clicks. The video container comes from
        // getVideoLayout, so patching that method changes this list too, while iv_image is looked
        // up directly by id.
        List<View> list = new ArrayList<>();
        list.add(rootView.findViewById(R.id.iv_image));
        list.add(getVideoLayout());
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
        return rootView.findViewById(R.id.iv_native_video);
    }
}
