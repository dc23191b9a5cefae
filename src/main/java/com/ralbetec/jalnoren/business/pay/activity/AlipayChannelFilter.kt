/*
 * Predicate returning true only for pay channels whose payType equals PayType.ALIPAY.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.PayChannelBean

val AlipayChannelFilter: (payChannelBean: PayChannelBean) -> Boolean =
    { it.payType == PayType.ALIPAY }
