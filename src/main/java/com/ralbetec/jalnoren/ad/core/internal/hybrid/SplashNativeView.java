/*
 * Maps the splash native ad layout onto the view slots declared by BaseNativeView, with each
 * getter looking up its view by id in the inherited rootView. The icon, creative and dislike slots
 * return null because this layout does not fill them. The image and click slots wrap a single view
 * in a new list on every call.
 */
package com.ralbetec.jalnoren.ad.core.internal.hybrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.R;

import java.util.ArrayList;
import java.util.List;

public class SplashNativeView extends BaseNativeView {
    @Override
    public int getLayoutRes() {
        return R.layout.ad_core_native_splash;
    }

    @Override
    public ViewGroup getVideoLayout() {
        return rootView.findViewById(R.id.fl_ad_container);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_title);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.tv_desc);
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.iv_logo);
    }

    @Override
    public ImageView getIconView() {
        // This layout has no icon slot, so null is returned instead of a view.
        return null;
    }

    @Override
    public View getCreativeView() {
        return null;
    }

    @Override
    public List<ImageView> getImageViewList() {
        // If the poster id is not found, findViewById gives null and the list holds that one null
        // element.
        ImageView view = rootView.findViewById(R.id.img_poster1);
        List<ImageView> list = new ArrayList<>();
        list.add(view);
        return list;
    }

    @Override
    public List<View> getClickViewList() {
        // Only the action text is registered as clickable, and a fresh one-element list is built
        // on each call.
        View view = rootView.findViewById(R.id.tv_action);
        List<View> list = new ArrayList<>();
        list.add(view);
        return list;
    }

    @Override
    public ViewGroup getComplianceContainer() {
        return rootView.findViewById(R.id.ll_compliance_ctn);
    }

    @Override
    public View getComplianceAppPermissionView() {
        return rootView.findViewById(R.id.tv_permission);
    }

    @Override
    public View getComplianceAppPrivacyView() {
        return rootView.findViewById(R.id.tv_privacy);
    }

    @Override
    public TextView getComplianceAppNameView() {
        return rootView.findViewById(R.id.tv_app_name);
    }

    @Override
    public TextView getComplianceAppVersionView() {
        return rootView.findViewById(R.id.tv_app_version);
    }

    @Override
    public TextView getComplianceAppCompNameView() {
        // The developer text view serves as the company-name slot.
        return rootView.findViewById(R.id.tv_developer);
    }

    @Override
    public View getComplianceAppDetailView() {
        return rootView.findViewById(R.id.tv_app_function);
    }

    @Override
    public ImageView getDislikeView() {
        return null;
    }
}
