/*
 * Records verification-type selection events under one fixed event key, with the caller's label as
 * the value.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.common

import com.ralbetec.jalnoren.base.proxy.AnalysisManager

object AnalysisHelper {

    /**
     * 验证方式选择事件
     */
    private const val KEY_VERIFY_SELECT = "EB20CB2D8_21F4_4BA5_8824_0B930EF113FE"

    /**
     * 记录验证方式选择事件
     */
    fun recordSelectVerifyTypeEvent(event: String) {
        AnalysisManager.recordEvent(KEY_VERIFY_SELECT, event)
    }

}
