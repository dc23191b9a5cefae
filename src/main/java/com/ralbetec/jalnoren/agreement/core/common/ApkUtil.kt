package com.ralbetec.jalnoren.agreement.core.common

import com.ralbetec.jalnoren.baseservice.BBAppHelper

internal object ApkUtil {

    /**
     * 应用版本号
     */
    fun getVersionCode(): Long {
        return BBAppHelper.getVersionCode().toLong()
    }
}
