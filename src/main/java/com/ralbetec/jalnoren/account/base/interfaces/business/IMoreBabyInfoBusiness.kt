/*
 * Declares the contract for managing several children's profiles: syncing, listing, adding,
 * modifying and looking up baby records, checking text content and uploading an avatar image.
 * Sync, add, modify, check and upload report their outcome through callbacks rather than return
 * values, while lookups return a BabyInfoBean or list directly, possibly null. DEFAULT gives fixed
 * answers with no side effects.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean

/**
 * Description:多孩信息接口
 */
interface IMoreBabyInfoBusiness {
    /**
     * 同步宝宝信息
     */
    fun synBabyInfo(funSynEnd: ((isNeedAddBaby: Boolean?) -> Unit)? = null)

    /**
     * 获取宝宝信息列表
     */
    fun getBabyInfoList(): List<BabyInfoBean>?

    /**
     * 添加多孩信息
     */
    fun addMoreBabyInfo(
        birthday: Long, nickName: String?, sex: Int, avatarUrl: String?,
        funSuccess: (() -> Unit)?, funFail: ((code: String?, message: String?) -> Unit)?
    )

    /**
     * 修改宝宝信息
     */
    fun modifyBabyInfo(
        babyInfoBean: BabyInfoBean, funSuccess: (() -> Unit)?,
        funFail: ((code: String?, message: String?) -> Unit)?
    )

    /**
     * 修改宝宝信息
     */
    fun modifyBabyInfo(
        babyId: Long, birthday: Long, nickName: String?, sex: Int, avatarUrl: String?,
        funSuccess: (() -> Unit)?, funFail: ((code: String?, message: String?) -> Unit)?
    )

    /**
     * 获取宝宝信息
     */
    fun getBabyInfo(babyId: Long): BabyInfoBean?

    /**
     * 获取宝宝信息1
     */
    fun getBabyInfo1(): BabyInfoBean?

    /**
     * 获取宝宝信息2
     */
    fun getBabyInfo2(): BabyInfoBean?

    /**
     * 内容检查
     */
    fun checkContent(content: String, funSuccess: () -> Unit, funFail: (code: String) -> Unit)

    /**
     * 宝宝头像上传
     */
    fun uploadBabyAvatar(
        compressPath: String,
        funSuccess: ((ossAvatarUrl: String?, width: Int) -> Unit)?,
        funFail: ((code: String?) -> Unit)?
    )

    /**
     * Fallback whose lookups all yield null and whose check and upload calls report failure with a
     * fixed message.
     */
    object DEFAULT : IMoreBabyInfoBusiness {
        // Passes false rather than null, so the callback sees a definite "no baby to add"; a null
        // callback is skipped.
        override fun synBabyInfo(funSynEnd: ((isNeedAddBaby: Boolean?) -> Unit)?) {
            funSynEnd?.invoke(false)
        }

        override fun getBabyInfoList(): List<BabyInfoBean>? {
            return null
        }

        // Neither callback is invoked, so a caller waiting on funSuccess or funFail to continue
        // gets no answer.
        override fun addMoreBabyInfo(
            birthday: Long, nickName: String?, sex: Int, avatarUrl: String?,
            funSuccess: (() -> Unit)?, funFail: ((code: String?, message: String?) -> Unit)?
        ) {
        }

        override fun modifyBabyInfo(
            babyInfoBean: BabyInfoBean,
            funSuccess: (() -> Unit)?,
            funFail: ((code: String?, message: String?) -> Unit)?
        ) {
        }

        // As with the bean overload, no callback fires.
        override fun modifyBabyInfo(
            babyId: Long, birthday: Long, nickName: String?, sex: Int, avatarUrl: String?,
            funSuccess: (() -> Unit)?, funFail: ((code: String?, message: String?) -> Unit)?
        ) {
        }

        // Lookups here never find a baby, so callers must handle null.
        override fun getBabyInfo(babyId: Long): BabyInfoBean? {
            return null
        }

        override fun getBabyInfo1(): BabyInfoBean? {
            return null
        }

        override fun getBabyInfo2(): BabyInfoBean? {
            return null
        }

        // funFail is non-nullable in this signature, so it is called unconditionally and
        // funSuccess never runs.
        override fun checkContent(content: String, funSuccess: () -> Unit, funFail: (code: String) -> Unit) {
            funFail.invoke("未实现")
        }

        // Failure is reported only when a failure callback is given; no avatar URL or width ever
        // reaches the caller.
        override fun uploadBabyAvatar(compressPath: String, funSuccess: ((ossAvatarUrl: String?, width: Int) -> Unit)?, funFail: ((code: String?) -> Unit)?) {
            funFail?.invoke("未实现")
        }
    }
}
