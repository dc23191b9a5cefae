package com.jalnoren.plugins.interfaces

import com.jalnoren.bean.AdCarouselBean
import java.util.ArrayList

/**
 * 描述：Vip Banner 轮播广告加载
 */
interface IAdVipBannerLoadListener {

    /**
     * 加载成功
     * @param carouselViewList
     */
    fun onSucceed(carouselViewList: ArrayList<AdCarouselBean>)

    /**
     * 加载失败
     */
    fun onFail()
}
