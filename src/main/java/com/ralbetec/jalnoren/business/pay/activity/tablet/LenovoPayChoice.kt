/*
 * Click handler for the Lenovo option: a layout with canPay false gets a long toast and returns
 * early; otherwise method 5 is selected, then startSelectedPay runs.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayoutB
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

class LenovoPayChoice(private val payMethodLayout: PayMethodLayoutB, private val activity: TabletPayMethodActivity) : Function0<Unit> {
    override fun invoke() {
        if (!payMethodLayout.canPay) {
            ToastUtil.showToastLong("当前套餐不支持联想支付，请更换其它套餐哦～")
            return
        }
        activity.selectMethodOf(5)
        activity.startSelectedPay()
    }
}
