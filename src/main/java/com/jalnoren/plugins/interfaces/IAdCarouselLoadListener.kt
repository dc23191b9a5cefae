package com.jalnoren.plugins.interfaces

import com.jalnoren.bean.AdCarouselBean

/**
 * 描述：轮播广告加载监听
 */
interface IAdCarouselLoadListener {

    /**
     * 加载成功
     * @param mCarouselBeanList
     */
    fun onSucceed(mCarouselBeanList: List<AdCarouselBean>)

    /**
     * 加载失败
     */
    fun onFail()
}
