/*
 * Builds, for a PayMethodActivity receiver, a no-argument click callback that selects pay method 5
 * and records an analytics event.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.base.proxy.AnalysisManager

val LenovoClickHandler: PayMethodActivity.() -> (() -> Unit) =
    {
        {
            selectPayMethod(5)
            AnalysisManager.recordEvent("NA111100D_5303_2319_CEB3_8272691A09AA", "联想")
        }
    }
