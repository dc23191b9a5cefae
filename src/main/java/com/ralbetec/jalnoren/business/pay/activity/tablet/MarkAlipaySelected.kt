/*
 * Marks the Alipay layout as chosen: it sets the shared flag so the caller can tell a selection
 * happened, then selects method 1.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayoutB
import kotlin.jvm.internal.Ref

class MarkAlipaySelected(private val selected: Ref.BooleanRef, private val activity: TabletPayMethodActivity) : Function1<PayMethodLayoutB, Unit> {
    override fun invoke(it: PayMethodLayoutB) {
        selected.element = true
        activity.selectMethodOf(1)
    }
}
