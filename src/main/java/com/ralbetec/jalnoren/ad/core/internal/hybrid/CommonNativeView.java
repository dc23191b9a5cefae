/*
 * Supplies the standard native-ad layout's views to BaseNativeView's overrides: three image slots,
 * icon, logo, title, description, call-to-action, dislike, video container and a content area,
 * plus the close and click lists. Each getter except getLayoutRes first asks PatchProxy whether a
 * hot patch held in the static changeQuickRedirect handles it, and returns that result if so.
 * Otherwise it reads the view from the inherited rootView by id. showNative defers to the base
 * implementation, then hides the ly_image block for ads whose content reports video.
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
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.R;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 常规原生广告 view 包装类.
 */
public class CommonNativeView extends BaseNativeView {
    /**
     * Shared by all instances. While it is null, every PatchProxy check reports unsupported and
     * the local lookups below run.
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
        // The slots stay in the fixed order image1, image2, image3. The list always has three
        // entries, and any of them is null when its id is absent from rootView.
        ImageView ivImage1 = rootView.findViewById(R.id.iv_native_image1);
        ImageView ivImage2 = rootView.findViewById(R.id.iv_native_image2);
        ImageView ivImage3 = rootView.findViewById(R.id.iv_native_image3);
        List<ImageView> imgs = new ArrayList<>();
        imgs.add(ivImage1);
        imgs.add(ivImage2);
        imgs.add(ivImage3);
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
        return rootView.findViewById(R.id.iv_native_icon);
    }

    @Nullable
    @Override
    public ImageView getLogoView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getLogoView()",
                new Class[0], ImageView.class);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        return rootView.findViewById(R.id.iv_native_ad_logo);
    }

    @Nullable
    @Override
    public TextView getTitleView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getTitleView()",
                new Class[0], TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        return rootView.findViewById(R.id.tv_native_ad_title);
    }

    @Nullable
    @Override
    public TextView getDescView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getDescView()",
                new Class[0], TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        return rootView.findViewById(R.id.tv_native_ad_desc);
    }

    @Nullable
    @Override
    public View getCreativeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getCreativeView()",
                new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return rootView.findViewById(R.id.btn_native_creative);
    }

    @Nullable
    @Override
    public ImageView getDislikeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getDislikeView()",
                new Class[0], ImageView.class);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        return rootView.findViewById(R.id.img_native_dislike);
    }

    @Override
    public int getLayoutRes() {
        // This method has no PatchProxy hook, so the layout choice cannot be patched.
        return R.layout.ad_core_native_base;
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
        // This looks up img_native_dislike directly instead of calling getDislikeView. A patch to
        // getDislikeView therefore does not change this list, even though both use the same id.
        list.add(rootView.findViewById(R.id.img_native_dislike));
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
        // The first image and the content area are the click targets. native_ad_content_image_area
        // is the same view that getContentArea returns, but it is read by id here, so a patch to
        // getContentArea leaves this list unchanged.
        View ivImage1 = rootView.findViewById(R.id.iv_native_image1);
        View contentAreaView = rootView.findViewById(R.id.native_ad_content_image_area);
        List<View> list = new ArrayList<>();
        list.add(ivImage1);
        list.add(contentAreaView);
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

    @Nullable
    @Override
    public ViewGroup getContentArea() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getContentArea()",
                new Class[0], ViewGroup.class);
        if (result.isSupported) {
            return (ViewGroup) result.result;
        }
        return rootView.findViewById(R.id.native_ad_content_image_area);
    }

    @Override
    public void showNative(@NonNull AdParam.Native nativeParam, @NonNull AdNativeBean adNativeBean,
                           @NonNull ViewGroup viewGroup, @NonNull IBaseNativeViewListener listener) {
        // A patch that handles showNative replaces the whole call, super included. In that case
        // neither the base display step nor the video check below runs.
        if (PatchProxy.proxy(new Object[]{nativeParam, adNativeBean, viewGroup, listener}, this, changeQuickRedirect, false,
                "showNative(AdParam$Native,AdNativeBean,ViewGroup,IBaseNativeViewListener)",
                new Class[]{AdParam.Native.class, AdNativeBean.class, ViewGroup.class, IBaseNativeViewListener.class},
                void.class).isSupported) {
            return;
        }
        // This runs first so the base class completes its own display step before ly_image is
        // looked up and possibly hidden.
        super.showNative(nativeParam, adNativeBean, viewGroup, listener);

        // Each link is checked because the content may be null. A bean without content, or with
        // content that reports no video, leaves ly_image as it was. Example: when
        // getContent().isHasVideo() returns true, ly_image becomes GONE, which also frees the
        // space it took in the layout.
        if (adNativeBean != null && adNativeBean.getContent() != null && adNativeBean.getContent().isHasVideo()) {
            rootView.findViewById(R.id.ly_image).setVisibility(View.GONE);
        }
    }
}
