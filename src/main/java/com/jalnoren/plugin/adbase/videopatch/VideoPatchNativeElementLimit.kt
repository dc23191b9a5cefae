/*
 * Native element filter for video-patch ads. It accepts an element-type list only when the list
 * contains type 3 or 4; an empty list is rejected, and the custom check always returns null.
 */
package com.jalnoren.plugin.adbase.videopatch

import android.util.Pair
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean

class VideoPatchNativeElementLimit : INativeElementLimit {
    override fun isAvailable(list: MutableList<Int>): Boolean {
        // 元素列表包含类型 3 或 4 时可用
        if (CollectionUtil.isEmpty(list)) return false
        return list.contains(3) || list.contains(4)
    }

    override fun isAvailableCustom(bean: AdNativeContentBean?): Pair<Boolean, String?>? {
        return null
    }
}
