/*
 * Maps the video patch layout onto the BaseNativeView slots. The video container, ad logo and one
 * image come from rootView by id, while the title, description, icon, creative and dislike slots
 * return null.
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

public class VideoPatchNativeView extends BaseNativeView {
    @Override
    public int getLayoutRes() {
        return R.layout.ad_core_native_video_patch;
    }

    @Override
    public ViewGroup getVideoLayout() {
        // The id is looked up as a ViewGroup, so the view found must be a container for the
        // generic cast to hold.
        return rootView.findViewById(R.id.iv_native_video);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.iv_ad_logo);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public View getCreativeView() {
        return null;
    }

    @Override
    public List<ImageView> getImageViewList() {
        // A new single-image list is built on each call, and it holds null if the id is absent.
        ImageView view = rootView.findViewById(R.id.iv_image);
        List<ImageView> list = new ArrayList<>();
        list.add(view);
        return list;
    }

    @Override
    public ImageView getDislikeView() {
        return null;
    }
}
