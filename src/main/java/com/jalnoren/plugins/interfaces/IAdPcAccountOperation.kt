package com.jalnoren.plugins.interfaces

import android.app.Activity
import android.view.ViewGroup

/**
 * 描述：微信加粉
 */
interface IAdPcAccountOperation {

    /**
     * 加载
     */
    fun loadPcAccountOperation()

    /**
     * 检查广告是否加载成功
     */
    fun isPcAccountOperationLoad(): Boolean

    /**
     * 展示
     * @param listener
     */
    fun showPcAccountOperation(activity: Activity?, listener: IAdCarouselLoadListener)

    /**
     * 界面关闭
     */
    fun closePcAccountOperation(activity: Activity?)

    /**
     * 点击事件
     * @param adGroup
     */
    fun onPcAccountOperationActivate(adGroup: ViewGroup)

}
