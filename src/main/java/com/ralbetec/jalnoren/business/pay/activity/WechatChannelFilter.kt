/*
 * Predicate true only for channels whose payType is WECHAT or WECHAT_APPLET, so both types pass
 * the same filter.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.PayChannelBean

val WechatChannelFilter: (payChannelBean: PayChannelBean) -> Boolean =
    { it.payType == PayType.WECHAT || it.payType == PayType.WECHAT_APPLET }
