package com.ralbetec.jalnoren.business.pay.manager

import com.ralbetec.jalnoren.pay.http.IGetChannelCallback
import com.ralbetec.jalnoren.pay.http.PayChannelBean

/**
 * 获取支付渠道的回调，交给调用方的两个函数处理
 *
 * @param onSuccess 渠道列表（为空时按空列表处理）
 * @param onFail 失败信息
 * @param allowEmpty 为 false 时空列表按失败处理
 */
class PayChannelCallback(
    private val onSuccess: (List<PayChannelBean>) -> Unit,
    private val onFail: (String) -> Unit,
    private val allowEmpty: Boolean
) : IGetChannelCallback {

    override fun onSuccess(list: List<PayChannelBean>?) {
        if (list.isNullOrEmpty() && !allowEmpty) {
            this.onFail.invoke("支付通道为空")
            return
        }
        this.onSuccess.invoke(list ?: emptyList())
    }

    override fun onFail(msg: String?) {
        this.onFail.invoke(msg ?: "")
    }
}
