/*
 * Writes market-tip debug messages through BBLogUtil.d under the MarketTip_TAG tag.
 */
package com.jalnoren.plugin.markettip.constant

import com.jalnoren.utils.BBLogUtil

object MarketTipLog {
    const val TAG = "MarketTip_TAG"

    fun log(msg: String) {
        BBLogUtil.d(TAG, msg)
    }
}
