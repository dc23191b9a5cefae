package com.ralbetec.jalnoren.membercenter.core.main.widget;

import android.view.ViewGroup;

import com.ralbetec.jalnoren.autolayout.vpbannerbase.listener.OnPageChangeListener;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberAdCarouselBean;
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterAdHelper;

import java.util.List;

/**
 * Reacts to top banner page changes. For a selected position inside the carousel list, it
 * activates that page's ad view through the registered ad interface and sets the banner's next
 * loop delay to that item's interval time. It then restarts the banner. Scroll state changes are
 * only logged.
 */
public final class MemberTopBannerPageListener implements OnPageChangeListener {
    public final TopBannerWidget pager;
    public final List<MemberAdCarouselBean> carouselList;

    public MemberTopBannerPageListener(TopBannerWidget pager, List<MemberAdCarouselBean> carouselList) {
        this.pager = pager;
        this.carouselList = carouselList;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        pager.log("onPageScrollStateChanged state=" + state);
    }

    @Override
    public final void onPageSelected(int position) {
        pager.log("onPageSelected position=" + position);
        //广告曝光
        if (carouselList != null && !carouselList.isEmpty() && position > -1 && position < carouselList.size()) {
            //activate
            ViewGroup viewGroup = carouselList.get(position).getView();
            IMemberCenterAdInterface adInterface = MemberCenterAdHelper.adInterface;
            if (adInterface != null) {
                adInterface.onVipBannerActivate(viewGroup);
            }
            //播放时间
            long time = carouselList.get(position).getIntervalTime();
            pager.log("onPageSelected time=" + time);
            if (pager.banner != null) {
                //设置下次播放的延时时间
                pager.banner.setLoopTime(time);
            }
        }
        // The restart runs for every selected page, including positions outside the list.
        if (pager.banner != null) {
            //重新开始
            pager.banner.start();
        }
    }
}
