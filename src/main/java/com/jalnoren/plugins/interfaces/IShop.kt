/*
 * Declares shop operations: opening the shop or VIP detail page with a ShopInfoBean, fetching SKU
 * details through a callback, checking for the VIP purchase page and starting a VIP purchase, plus
 * the parameter bean and reward-type constants.
 */
package com.jalnoren.plugins.interfaces

import android.app.Activity
import com.jalnoren.bean.SkuDetailBean
import kotlin.annotation.AnnotationRetention

/**
 * 描述：充值和购买接口
 */
interface IShop {

    /** 打开商店 */
    fun openShop(activity: Activity, params: ShopInfoBean)

    /** 打开Vip详情页面 */
    fun openShopDetail(activity: Activity, params: ShopInfoBean)

    /** 获取商品信息 */
    fun getSkuDetail(isForce: Boolean = false, callback: (List<SkuDetailBean>) -> Unit)

    /** 是否在Vip购买页面 */
    fun isInShopCenter(): Boolean

    /** VIP 购买 */
    fun vipPurchase(productId: String, name: String, from: String)

    /**
     * Mutable parameter holder for openShop and openShopDetail; every field has a default, so
     * callers set only what they need.
     */
    class ShopInfoBean {
        var moduleID: String = "" //所在模块
        var goodsID: String = "" //所在商品ID

        var showReward: Boolean = false //是否获得奖励
        // Default 0 equals RewardType.NONE.
        var rewardType =0
        var freeConfig: String = "" //免广告奖励配置
        var giftConfig: String = ""//激活后奖励配置
        var productExtendConfig: String = ""//商品扩展配置
        var rewardTime: Int = 0// 奖励时长
        var propsTotalNum: Int = 0 // 道具付费商品一次付费获得道具的总个数
        var isMainProcess: Boolean = true // 是否处于主进程
        var source: String = "4" // VIP页面的来源
    }

    /**
     * SOURCE retention drops this annotation after compilation, so it only groups the Int
     * constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RewardType {
        companion object {
            const val NONE = 0
            /**
             *  永久
             */
            const val FOREVER = 1
            /**
             *  天
             */
            const val DAY = 2
            /**
             *  分钟
             */
            const val MINUTE = 3
            /**
             *  一次性
             */
            const val ONCE = 4
        }
    }
}
