/*
 * Feeds a banner pager with pages built from AdCarouselBean items that already carry their own
 * views. instantiateItem moves an item's view into the pager container and wires a click on it to
 * the base class's banner listener. The view itself is returned as the page key, which
 * isViewFromObject matches by identity, and destroyItem leaves the view where it is.
 */
package com.jalnoren.plugin.rest.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.bean.AdCarouselBean;
import com.ralbetec.jalnoren.utils.BBCollectionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;
import com.ralbetec.jalnoren.autolayout.vpbanner1.adapter.BaseBannerPagerAdapter1;

import java.util.List;

public class AdCarouselAdapter extends BaseBannerPagerAdapter1<AdCarouselBean> {
    /**
     * Patch hook read by PatchProxy at the top of each method; when no patch is set, the normal
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdCarouselAdapter(List<AdCarouselBean> mDatas) {
        super(mDatas);
    }

    @Override
    public Object instantiateItem(ViewGroup container, AdCarouselBean adCarouselBean, int position, int realPosition) {
        // Lets an installed patch answer first; the int arguments are boxed so they fit the Object
        // array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{container, adCarouselBean, new Integer(position), new Integer(realPosition)}, this,
                changeQuickRedirect, false, "instantiateItem(ViewGroup,AdCarouselBean,int,int)",
                new Class[]{ViewGroup.class, AdCarouselBean.class, int.class, int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // If the base class's data list is empty by BBCollectionUtil's test, nothing is added and
        // null is returned.
        if (BBCollectionUtil.isNoEmpty(mDatas)) {
            View itemView = adCarouselBean.view;
            ViewGroup parentView = (ViewGroup) itemView.getParent();
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so a view still held by an earlier page is detached first.
            if (parentView != null) {
                parentView.removeView(itemView);
            }
            container.addView(itemView);

            //点击广告
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "onClick(View)",
                            new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    // Taps that ClickUtils judges too close together are dropped, so a quick
                    // double tap fires one callback.
                    if (ClickUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    if (mOnBannerListener != null) {
                        // Reports realPosition, not the pager position, together with the bean
                        // behind the clicked page.
                        mOnBannerListener.OnBannerClick(adCarouselBean, realPosition);
                    }
                }
            });
            return itemView;
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
