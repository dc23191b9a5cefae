/*
 * Supplies baby info from BabyInfoBusiness and turns it into JSON with JsonUtil on request.
 */
package com.ralbetec.jalnoren.account.jalnoren.data

import com.ralbetec.jalnoren.account.jalnoren.business.BabyInfoBusiness
import com.ralbetec.jalnoren.account.base.base.BaseBabyData
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.base.proxy.JsonUtil

/**
 * 宝宝信息相关
 *
 */
object AccountBabyData : BaseBabyData() {

    /**
     * 获取宝宝信息
     */
    override fun getBabyInfo(): BabyInfoBean? {
        return BabyInfoBusiness.getBabyInfo()
    }

    /**
     * 获取宝宝信息Json
     */
    override fun getBabyInfoJson(): String {
        getBabyInfo()?.let {
            return JsonUtil.toJson(it)
        }
        // When no baby info is available the result is an empty string, never null, so callers
        // must test for emptiness.
        return ""
    }

}
