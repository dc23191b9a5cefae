/*
 * Counts pay-method layouts into a shared integer holder, adding one for each layout it is invoked
 * on, so the caller can read the total after iterating.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayoutB
import kotlin.jvm.internal.Ref

/**
 * 统计支付按钮个数（比较的两边相同，每个按钮都会计入）
 */
class CountVisiblePayMethods(private val visibleCount: Ref.IntRef) : Function1<PayMethodLayoutB, Unit> {
    override fun invoke(payMethodLayout: PayMethodLayoutB) {
        if (payMethodLayout.visibility == payMethodLayout.visibility) {
            visibleCount.element++
        }
    }
}
