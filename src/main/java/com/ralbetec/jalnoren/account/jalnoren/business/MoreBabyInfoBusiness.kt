/*
 * Provides multi-baby lookups and edits as a singleton over BabyInfoRepository. Lookups rebuild a
 * list of BabyInfoBean from the repository on each call and pick entries by id or position.
 * Content checks and avatar uploads are handed straight to BabyInfoBusiness. Adds and edits send
 * the request through a fresh BabyInfoPersonalCenterPresenter. On success they refresh avatar and
 * nickname through BabyInfoBusiness, call the caller's success callback and then notify
 * AccountCallback.onChangeBabyInfo. On error they pass errType and errMsg to funFail.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.personalcenter.mvp.persent.BabyInfoPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.account.jalnoren.repository.BabyInfoRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.BabyInfoCallback
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.account.base.interfaces.business.IMoreBabyInfoBusiness
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * Des:多宝相关业务
 */
object MoreBabyInfoBusiness : IMoreBabyInfoBusiness {
    /**
     * 获取指定宝宝信息
     * @param babyId 宝宝ID
     * @return BabyInfoBean?
     */
    override fun getBabyInfo(babyId: Long): BabyInfoBean? {
        // The list is rebuilt from the repository on every call, and the scan is linear. If ids
        // repeat, the first matching entry wins.
        getBabyInfoList()?.apply {
            forEach {
                if (babyId == it.babyID) {
                    // The labeled return leaves getBabyInfo itself from inside the inline apply
                    // and forEach lambdas.
                    return@getBabyInfo it
                }
            }
        }
        // Reached when the list is null or no babyID matches.
        return null
    }

    /**
     * 获取一号宝宝信息
     */
    override fun getBabyInfo1(): BabyInfoBean? {
        getBabyInfoList()?.apply {
            if (isNotEmpty()) {
                // Index 0 is the first converted entry. Entries that getBabyInfoBean could not
                // convert are already dropped, so this can differ from the repository's first
                // entry.
                return@getBabyInfo1 this[0]
            }
        }
        return null
    }



    /**
     * 获取二号宝宝信息
     */
    override fun getBabyInfo2(): BabyInfoBean? {
        getBabyInfoList()?.apply {
            //是否有二号宝宝
            if (size >= 2) {
                // With size 1 this returns null. With size 3 it returns the entry at index 1.
                return@getBabyInfo2 this[1]
            }
        }
        return null
    }

    /**
     * 获取用户最新添加的一个宝宝信息
     */
    fun getLastBabyInfo(): BabyInfoBean? {
        getBabyInfoList()?.apply {
            if (isNotEmpty()) {
                // Returns the last converted entry, so a trailing entry that failed conversion is
                // skipped.
                return@getLastBabyInfo this[this.size - 1]
            }
        }
        return null
    }

    /**
     * Returns null only when the repository list is null; an empty repository list gives an empty
     * list. Entries for which getBabyInfoBean returns null are left out, so 3 entries with one
     * unconvertible give a list of 2.
     */
    override fun getBabyInfoList(): MutableList<BabyInfoBean>? {
        return BabyInfoRepository.getAccountCenterBabyInfoList()?.run {
            val babyInfoList: MutableList<BabyInfoBean> = arrayListOf()
            forEach { babyInfo ->
                BabyInfoRepository.getBabyInfoBean(babyInfo)?.run {
                    babyInfoList.add(this)
                }
            }
            babyInfoList
        }
    }

    override fun synBabyInfo(funSynEnd: ((isSuccess: Boolean?) -> Unit)?) {

    }

    /**
     * 检测主要用来检测昵称是否合法
     * @param content 需要检测的内容
     * @param funSuccess 检测成功回调
     * @param funFail 检测失败回调，参数返回描述
     */
    override fun checkContent(
        content: String,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit
    ) = BabyInfoBusiness.checkContent(content, funSuccess, funFail)

    /**
     * 上传宝宝头像
     * @param compressPath 压缩头像地址
     * @param funSuccess 上传成功回调
     * @param funFail 上传失败回调
     */
    override fun uploadBabyAvatar(
        compressPath: String,
        funSuccess: ((String?, Int) -> Unit)?,
        funFail: ((String?) -> Unit)?
    ) = BabyInfoBusiness.uploadBabyAvatar(compressPath, funSuccess, funFail)

    /**
     * 添加宝宝
     * @param birthday 生日
     * @param nickName 宝贝昵称
     * @param sex 性别
     * @param avatarUrl 头像地址
     */
    override fun addMoreBabyInfo(
        birthday: Long,
        nickName: String?,
        sex: Int,
        avatarUrl: String?,
        funSuccess: (() -> Unit)?,
        funFail: ((errType: String?, errMsg: String?) -> Unit)?
    ) {
        // avatarUrl is not included in this log line.
        LogManager.logCallback("addBabyInfo birthday:${birthday} nickName:${nickName} sex:${sex}")
        // A new presenter is created for each call, and results come back only through the
        // anonymous callback.
        BabyInfoPersonalCenterPresenter(null).addMoreBabyInfo(
            birthday, nickName, sex, avatarUrl,
            object : BabyInfoCallback() {
                // The order is: refresh the last repository entry, call funSuccess, then broadcast
                // getLastBabyInfo(), which rebuilds the list at that moment.
                override fun onAddBabyInfoSuccess() {
                    super.onAddBabyInfoSuccess()
                    //刷新头像
                    BabyInfoRepository.getAccountCenterBabyInfoList()?.apply {
                        val babyInfo = last()
                        babyInfo?.run {
                            //刷新头像
                            BabyInfoBusiness.reviewAvatarUrl(babyInfo)
                            //刷新昵称
                            BabyInfoBusiness.reviewNickName(babyInfo)
                        }
                    }
                    //添加成功，告知上层
                    funSuccess?.invoke()
                    //添加成功，通知宝宝信息改变
                    AccountCallback.onChangeBabyInfo(getLastBabyInfo())
                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    // funSuccess is not called on this path.
                    funFail?.invoke(error.errType, error.errMsg)
                }

            }
        )
    }

    /**
     * 修改宝宝信息
     * @param babyInfoBean 宝宝对象实例
     */
    override fun modifyBabyInfo(
        babyInfoBean: BabyInfoBean,
        funSuccess: (() -> Unit)?,
        funFail: ((errType: String?, errMsg: String?) -> Unit)?
    ) {
        // The bean's name field is passed as nickName to the full overload.
        modifyBabyInfo(babyInfoBean.babyID, babyInfoBean.birthday, babyInfoBean.name, babyInfoBean.sex, babyInfoBean.avatarUrl,funSuccess, funFail)
    }

    /**
     * 修改宝宝信息
     * @param babyId 宝宝ID
     * @param birthday 生日
     * @param nickName 宝贝昵称
     * @param sex 性别
     * @param avatarUrl 头像地址
     */
    override fun modifyBabyInfo(
        babyId: Long,
        birthday: Long,
        nickName: String?,
        sex: Int,
        avatarUrl: String?,
        funSuccess: (() -> Unit)?,
        funFail: ((errType: String?, errMsg: String?) -> Unit)?
    ) {
        LogManager.logCallback("modifyBabyInfo babyId:${babyId} birthday:${birthday} nickName:${nickName} sex:${sex} avatarUrl:${avatarUrl}")
        //判断头像地址有没有修改
        var isUpdateAvatarUrl = false
        //判断宝宝昵称有没有修改
        var isUpdateNickName = false

        // The flags are set by comparing against the stored entry before the request is sent. If
        // babyId is not in the repository list, both stay false and no refresh happens.
        BabyInfoRepository.getAccountCenterBabyInfoList()?.apply {
            //查看是否是账号体系所管理的宝宝
            find {
                babyId == it.babyID
            }?.apply {
                // Example: a null or empty avatarUrl gives false, one equal to the stored value
                // gives false, and a different non-empty one gives true. Nickname works the same
                // way.
                isUpdateAvatarUrl = !avatarUrl.isNullOrEmpty() && avatarUrl != this.avatarUrl
                isUpdateNickName = !nickName.isNullOrEmpty() && nickName != this.nickName
            }
        }

        BabyInfoPersonalCenterPresenter(null).modifyBabyInfo(
            babyId, birthday, nickName, sex, avatarUrl,
            object : BabyInfoCallback() {
                // Only the fields flagged as changed before the request are refreshed. funSuccess
                // runs next, then the entry rebuilt by getBabyInfo(babyId), or null, is broadcast.
                override fun onModifyBabyInfoSuccess() {
                    super.onModifyBabyInfoSuccess()
                    //更新头像、昵称
                    BabyInfoRepository.getAccountCenterBabyInfoList()?.apply {
                        //更新成功，修改账户体系宝宝信息
                        find {
                            babyId == it.babyID
                        }?.apply {
                            //有头像修改，就刷新头像
                            if (isUpdateAvatarUrl) {
                                BabyInfoBusiness.reviewAvatarUrl(this)
                            }
                            //有昵称修改，就刷新昵称
                            if (isUpdateNickName) {
                                BabyInfoBusiness.reviewNickName(this)
                            }
                        }
                    }
                    //修改成功，通知上层
                    funSuccess?.invoke()
                    //宝宝信息发生变化，通知宝宝信息改变
                    AccountCallback.onChangeBabyInfo(getBabyInfo(babyId))

                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    // The presenter's errType and errMsg are forwarded unchanged.
                    funFail?.invoke(error.errType, error.errMsg)
                }

            }

        )
    }


}
