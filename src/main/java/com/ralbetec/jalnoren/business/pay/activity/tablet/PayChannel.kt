package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.pay.PayType

/**
 * 平板支付页下单时的扫码渠道：即支付 SDK 的支付类型（buildPayBean 的二维码渠道列表）
 */
typealias PayChannel = PayType
