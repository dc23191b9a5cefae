/*
 * Feeds banner pages that are ready-made views carried on each bean, rather than views inflated
 * here. Each page's view is detached from its old parent before it is added to the container. Taps
 * on a page are filtered for fast double clicks and then passed to the banner listener with the
 * bean and its position.
 */
package com.jalnoren.plugin.pcaccount;

import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.bean.AdCarouselBean;
import com.ralbetec.jalnoren.utils.BBCollectionUtil;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;
import com.ralbetec.jalnoren.autolayout.vpbanner1.adapter.BaseBannerPagerAdapter1;

import java.util.List;

public class AdCarouselPagerAdapter extends BaseBannerPagerAdapter1<AdCarouselBean> {

    public AdCarouselPagerAdapter(List<AdCarouselBean> mDatas) {
        super(mDatas);
    }

    @Override
    public Object instantiateItem(ViewGroup container, AdCarouselBean bean, int realPosint, int position) {
        // With no data the adapter returns null, so no page is added.
        if (BBCollectionUtil.isNoEmpty(mDatas)) {
            View view = bean.view;
            // A view can have only one parent and addView throws if it still has one, so a
            // recycled banner view must first be taken out of its previous container.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v)) return;
                    if (mOnBannerListener != null) {
                        //banner的点击事件
                        mOnBannerListener.OnBannerClick(bean, position);
                    }
                }
            });
            return view;
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the views themselves, which is why instantiateItem returns the view.
        return view == object;
    }
}
