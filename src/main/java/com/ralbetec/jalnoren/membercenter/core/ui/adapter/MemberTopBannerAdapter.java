/*
 * Pages a banner whose items each carry a ready-made View: instantiateItem moves that view into
 * the pager container and returns the view itself as the page key, which isViewFromObject matches
 * by identity. destroyItem does nothing, so pages stay attached until instantiateItem reattaches
 * them.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralbetec.jalnoren.autolayout.vpbanner1.adapter.BaseBannerPagerAdapter1;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberAdCarouselBean;

import java.util.List;

public class MemberTopBannerAdapter extends BaseBannerPagerAdapter1<MemberAdCarouselBean> {

    public MemberTopBannerAdapter(List<MemberAdCarouselBean> list) {
        super(list);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, MemberAdCarouselBean data, int position, int realcount) {
        if (mDatas != null && !mDatas.isEmpty()) {
            View view = data.getView();
            // A View can have only one parent, and addView throws IllegalStateException if it is
            // still attached elsewhere, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }
        // With a null or empty data list no page is created and null is the key.
        return null;
    }
}
