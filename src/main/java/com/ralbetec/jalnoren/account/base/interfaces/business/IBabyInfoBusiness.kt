/*
 * Declares the baby profile operations a module supplies: reading the profile, syncing, updating,
 * content checking, clearing and avatar upload. Results come back through callbacks rather than
 * return values, except for getBabyInfo. DEFAULT stands in when none is supplied and reports
 * failure or absence from every call but cleanLocalBabyInfo, which does nothing.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean

/**
 * Description： ("子类需要实现的宝宝模块业务")
 */
interface IBabyInfoBusiness {

    /**
     * 获取用户的宝宝信息
     */
    fun getBabyInfo(): BabyInfoBean?

    /**
     * 同步宝宝信息
     */
    fun synBabyInfo(funSynEnd: ((Boolean) -> Unit)? = null)

    /**
     * funFail takes two strings; DEFAULT passes an empty first one and puts its message in the
     * second, warmTips.
     */
    fun updateBabyInfo(babyInfoBean: BabyInfoBean?, funSuccess: (() -> Unit)? = null, funFail: ((success: String?, warmTips: String?) -> Unit)? = null)

    /**
     * 校验内容是否合法
     */
    fun checkContent(content: String, funSuccess: () -> Unit, funFail: (warmTips: String) -> Unit)

    fun cleanLocalBabyInfo()

    /**
     * Both callbacks here are nullable, while checkContent requires non-null ones.
     */
    fun uploadBabyAvatar(compressPath: String, funSuccess: ((key: String?, timestamp: Int) -> Unit)?, funFail: ((msg: String?) -> Unit)?)

    object DEFAULT : IBabyInfoBusiness {
        override fun getBabyInfo(): BabyInfoBean? {
            return null
        }

        override fun synBabyInfo(funSynEnd: ((Boolean) -> Unit)?) {
            // Reports false so a caller waiting on the sync still gets an end signal.
            funSynEnd?.invoke(false)
        }

        override fun updateBabyInfo(babyInfoBean: BabyInfoBean?, funSuccess: (() -> Unit)?, funFail: ((success: String?, warmTips: String?) -> Unit)?) {
            funFail?.invoke("", "未实现")
        }

        override fun checkContent(content: String, funSuccess: () -> Unit, funFail: (warmTips: String) -> Unit) {
            funFail("未实现")
        }

        override fun cleanLocalBabyInfo() {}

        override fun uploadBabyAvatar(compressPath: String, funSuccess: ((key: String?, timestamp: Int) -> Unit)?, funFail: ((msg: String?) -> Unit)?) {
            funFail?.invoke("未实现")
        }

    }
}
