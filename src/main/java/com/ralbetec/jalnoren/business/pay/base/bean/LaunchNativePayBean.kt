/*
 * Gathers the channel, provider, order, payment-data and product fields needed to launch a native
 * payment. Every string defaults to empty rather than null, and the business type defaults to vip.
 */
package com.ralbetec.jalnoren.business.pay.base.bean

import androidx.annotation.StringDef

/**
 * 拉起原生的支付运营平台
 */
class LaunchNativePayBean {
    /**支付渠道编码*/
    var channelCode: String? = ""
    /**供应商编码*/
    var providerCode: String? = ""
    /**商户订单号*/
    var merchantNo: String? = ""
    /**交易流水号*/
    var tradeNo: String? = ""
    /**支付数据，对应创建订单返回的payData*/
    var payData: String? = ""
    var sku: String? = ""
    /**套餐类型*/
    var skuType: String? = ""
    /**商品id*/
    var goodsId: String? = ""
    var productName: String? = ""
    var productDesc: String? = ""
    /**支付业务类型*/
    @PayGoodsType
    var payGoodsType: String? = PayGoodsType.VIP

    @StringDef(PayGoodsType.VIP, PayGoodsType.GOODS, PayGoodsType.INNER_GOODS)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayGoodsType {
        companion object {
            const val VIP = "vip"               //会员支付
            const val GOODS = "goods"           //商品支付
            const val INNER_GOODS = "innerGoods"    //内部商品支付
        }
    }
}
