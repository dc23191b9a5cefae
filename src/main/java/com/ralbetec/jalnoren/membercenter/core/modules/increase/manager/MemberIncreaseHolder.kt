package com.ralbetec.jalnoren.membercenter.core.modules.increase.manager

import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.MemberIncreaseBean

/**
 * The increase bean currently on show; MemberIncreaseManager drops it when that config's data is
 * cleared.
 */
object MemberIncreaseHolder {
    var current: MemberIncreaseBean? = null
}
