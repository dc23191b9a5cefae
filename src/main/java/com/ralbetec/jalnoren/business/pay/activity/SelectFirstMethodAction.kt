/*
 * Using a BooleanRef receiver and an activity, builds a layout callback. The callback sets the
 * flag to true and then selects pay method 1.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayout
import kotlin.jvm.internal.Ref

val SelectFirstMethodAction: Ref.BooleanRef.(PayMethodActivity) -> (PayMethodLayout) -> Unit =
    { activity ->
        {
            element = true
            activity.selectPayMethod(1)
        }
    }
