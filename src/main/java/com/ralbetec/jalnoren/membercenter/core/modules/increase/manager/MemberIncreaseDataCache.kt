package com.ralbetec.jalnoren.membercenter.core.modules.increase.manager

import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.MemberIncreaseBean

/**
 * The increase bean loaded for this process and whether it has been loaded; MemberIncreaseManager
 * clears both when a config's data is cleared, so the next request loads again.
 */
object MemberIncreaseDataCache {
    var cachedData: MemberIncreaseBean? = null
    var isLoaded = false
}
