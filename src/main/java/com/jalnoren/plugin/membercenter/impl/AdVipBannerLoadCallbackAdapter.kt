/*
 * Bridges banner-load results from the plugin's ad callback to the member-center listener. It
 * converts the carousel list before forwarding success and passes failure straight through.
 */
package com.jalnoren.plugin.membercenter.impl

import com.jalnoren.bean.AdCarouselBean
import com.jalnoren.plugins.interfaces.IAdVipBannerLoadListener
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface
import com.ralbetec.jalnoren.membercenter.core.bean.MemberAdCarouselBean

class AdVipBannerLoadCallbackAdapter(private val listener: IMemberCenterAdInterface.IAdVipBannerLoadListener?): IAdVipBannerLoadListener {
    override fun onSucceed(viewList: ArrayList<AdCarouselBean>) {
        val memberAdCarouselBeanList: ArrayList<MemberAdCarouselBean> = ArrayList()
        viewList.forEach {
            // Only the view and interval time are carried over, in the same order. An empty input
            // list yields an empty list.
            memberAdCarouselBeanList.add(MemberAdCarouselBean(it.view, it.intervalTime))
        }
        listener?.onSucceed(memberAdCarouselBeanList)
    }

    override fun onFail() {
        listener?.onFail()
    }

}
