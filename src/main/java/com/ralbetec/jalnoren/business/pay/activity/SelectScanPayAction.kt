/*
 * Using a BooleanRef receiver and an activity, builds a layout callback. The callback sets the
 * flag to true and then selects pay method 3.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayout
import kotlin.jvm.internal.Ref

val SelectScanPayAction: Ref.BooleanRef.(PayMethodActivity) -> (PayMethodLayout) -> Unit =
    { activity ->
        {
            element = true
            activity.selectPayMethod(3)
        }
    }
