/*
 * Accepts a native ad's element list only when it contains the value 3. A null or empty list is
 * rejected before that check.
 */
package com.jalnoren.plugin.adbase.welcomeactivity

import android.util.Pair

import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean

class WelcomeActivityNativeElementLimit : INativeElementLimit {

    override fun isAvailable(list: List<Int>): Boolean {
        if (CollectionUtil.isEmpty(list)) {
            return false
        }
        if (list.contains(3)) {
            return true
        }
        return false
    }

    /**
     * Always returns null whatever the bean holds, so this limit adds no custom content rule.
     */
    override fun isAvailableCustom(adNativeContentBean: AdNativeContentBean?): Pair<Boolean, String>? {
        return null
    }

}
