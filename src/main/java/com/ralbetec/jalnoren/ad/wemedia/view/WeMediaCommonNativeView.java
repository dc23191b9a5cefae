/*
 * Hands the base native-ad view a layout resource and the views in it that serve as click and
 * close targets, and leaves the actual showing to the base class. Each getter looks its view up in
 * the inherited rootView and wraps it in a new one-element list.
 */
package com.ralbetec.jalnoren.ad.wemedia.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.wemedia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 微媒广告UI布局
 */
public class WeMediaCommonNativeView extends BaseNativeView {
    @Override
    public int getLayoutRes() {
        return R.layout.ad_wemedia_native_base;
    }

    @Override
    public List<View> getClickViewList() {
        // Only the main image counts as a click target. findViewById returns null if the layout
        // lacks this id, and that null would go into the list unchecked.
        View imageView = rootView.findViewById(R.id.iv_native_image);
        List<View> viewList = new ArrayList<>();
        viewList.add(imageView);
        return viewList;
    }

    @Override
    public List<View> getCloseViewList() {
        // The dislike icon is the single close target, and a fresh list is built on every call.
        ImageView imgDisLike = rootView.findViewById(R.id.img_native_dislike);
        List<View> viewList = new ArrayList<>();
        viewList.add(imgDisLike);
        return viewList;
    }

    @Override
    public void showNative(AdParam.Native param, AdNativeBean bean, ViewGroup viewGroup, IBaseNativeViewListener listener) {
        // Only forwards to the base implementation, so all binding of bean data happens there.
        super.showNative(param, bean, viewGroup, listener);
    }
}
