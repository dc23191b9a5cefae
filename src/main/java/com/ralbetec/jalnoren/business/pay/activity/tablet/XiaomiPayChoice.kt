/*
 * Click handler for the Xiaomi option: the canPay check comes first, so a disabled layout only
 * shows a long toast; otherwise method 4 is selected before startSelectedPay runs.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayoutB
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * 选择小米支付
 */
class XiaomiPayChoice(private val payMethodLayout: PayMethodLayoutB, private val activity: TabletPayMethodActivity) : Function0<Unit> {
    override fun invoke() {
        if (!payMethodLayout.canPay) {
            ToastUtil.showToastLong("当前套餐不支持小米支付，请更换其它套餐哦～")
            return
        }
        activity.selectMethodOf(4)
        activity.startSelectedPay()
    }
}
