/*
 * Provides the named SpUtil instance that MemberIncreaseManager's lazy field resolves.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.manager

import com.ralbetec.android.base.util.SpUtil

internal object SpUtilProvider : Function0<SpUtil> {
    override fun invoke(): SpUtil {
        return SpUtil.getInstance("MemberIncreaseManager_SP") // SP工具类
    }
}
