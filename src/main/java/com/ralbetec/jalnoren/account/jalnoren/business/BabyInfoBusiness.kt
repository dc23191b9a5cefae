/*
 * Keeps one baby profile in step between the account center, local storage, analytics and
 * listeners. When logged in, synBabyInfo runs three asynchronous steps in a chain: it fetches the
 * server list (or uploads a locally saved profile if the server has none), then makes sure the
 * multi-baby list has a first entry, then runs an optional interceptor, and only after all three
 * does it report true. Edits go to the server as a modify or an add, depending on whether the
 * account center already holds a profile; logged-out edits are only saved locally. Each server
 * callback ends in changeBabyInfo, which re-reads the merged profile and publishes it. Baby IDs
 * whose nickname or avatar came back with status 1 are kept through SpUtil as JSON lists until
 * cleanReview removes them.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.BabyInfo
import com.ralbetec.android.account.personalcenter.mvp.persent.AvatarUploadPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.BabyInfoPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.CheckPersonalCenterPresenter
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.analysis.LoginAnalytics
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.account.jalnoren.repository.BabyInfoRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.AvatarUploadCallBack
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.BabyInfoCallback
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.CheckCallBack
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.account.base.interfaces.business.IBabyInfoBusiness
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.account.core.utils.SpUtil
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 宝宝信息对外接口
 */
object BabyInfoBusiness : IBabyInfoBusiness {

    /**
     * @param funSynEnd 同步结束的回调, true成功，失败则传false
     */
    override fun synBabyInfo(funSynEnd: ((Boolean) -> Unit)?) {
        // When baby info is disabled by config, the sync reports success at once so that callers
        // waiting on it are not left hanging.
        if (CommonAccountConfig.isDisableBabyInfo()) {
            funSynEnd?.invoke(true)
            return
        }
        if (AccountUserData.isLogin) {
            //已登录则拉取宝宝信息，若没有宝宝信息则创建一个
            LogUtil.e("BabyInfoBusiness","loadBabyInfo")
            // Each step starts only inside the previous step's callback. Only a loadBabyInfo
            // failure reports false; addFirstBabyInfo ends the same way whether it succeeds or
            // fails, so the interceptors still run.
            loadBabyInfo({
                LogUtil.e("BabyInfoBusiness","addFirstBabyInfo")
                addFirstBabyInfo{
                    LogUtil.e("BabyInfoBusiness","intercept")
                    processInterceptors{
                        LogUtil.e("BabyInfoBusiness","funSynEnd true")
                        funSynEnd?.invoke(true)
                    }
                }
            }, { code, message ->
                LogUtil.e("BabyInfoBusiness","funSynEnd false")
                funSynEnd?.invoke(false)
            })
        } else {
            // Logged out, the account center's baby info is cleared with null, and the sync counts
            // as success because nothing needs fetching.
            BBAccountCenter.getDefault().updateBabyInfoInfo(null)
            funSynEnd?.invoke(true)
        }
    }

    override fun updateBabyInfo(babyInfoBean: BabyInfoBean?, funSuccess: (() -> Unit)?, funFail: ((String?, String?) -> Unit)?) {
        if (babyInfoBean != null) {
            val oldLocalBabyInfo = getBabyInfo()
            // The analytics event fires before the save and regardless of its outcome. It fires
            // when there was no earlier profile or when sex or birthday changed; a change to only
            // the name or avatar sends nothing.
            if (oldLocalBabyInfo == null || oldLocalBabyInfo.sex != babyInfoBean.sex || oldLocalBabyInfo.birthday != babyInfoBean.birthday) {
                LoginAnalytics.sendBabyInfoSexEvent(babyInfoBean.sex, babyInfoBean.birthday)
            }
            // Logged in, the server call decides which callback runs. Logged out, the local save
            // is followed by funSuccess with no failure path.
            if (AccountUserData.isLogin) {
                val babyInfo = BabyInfoRepository.getAccountCenterBabyInfo()
                if (babyInfo != null) {
                    //账号中心已有宝宝信息，按宝宝ID进行编辑
                    modifyBabyInfo(babyInfo.babyID, babyInfoBean.birthday, babyInfoBean.name, babyInfoBean.sex, babyInfoBean.avatarUrl, funSuccess, funFail)
                } else {
                    //账号中心宝宝信息为空，则新增一个宝宝信息
                    addBabyInfo(babyInfoBean.birthday, babyInfoBean.name, babyInfoBean.sex, babyInfoBean.avatarUrl, funSuccess, funFail)
                }
            } else {
                //未登录保存宝宝信息
                BabyInfoRepository.saveLocalBabyInfoJson(babyInfoBean)
                funSuccess?.invoke()
            }
        } else {
            //宝宝信息为空，编辑失败
            funFail?.invoke("", "宝宝信息为空")
        }
    }

    //获取宝宝信息，已登录优先取账号中心的宝宝信息，否则取本地宝宝信息
    override fun getBabyInfo(): BabyInfoBean? {
        // Falls back to the local copy both when logged out and when the account center has no
        // entry. For example, a profile set before login still comes back while the server list is
        // empty. The result is null only when both sources are absent.
        val babyInfo = (if (AccountUserData.isLogin) {
            BabyInfoRepository.getAccountCenterBabyInfo()?.let {
                BabyInfoRepository.getBabyInfoBean(it)
            }
        } else {
            null
        }) ?: BabyInfoRepository.getLocalBabyInfo()
        return babyInfo
    }

    override fun checkContent(content: String, funSuccess: () -> Unit, funFail: (String) -> Unit) {
        if (TextUtils.isEmpty(content)) {
            //如果宝宝昵称为空，直接校验通过
            funSuccess.invoke()
        } else {
            //校验昵称是否合规
            if (!NetUtil.isNetActive()) {
                // Without a network, the check fails immediately with a fixed message and no
                // request is sent.
                funFail.invoke("校验失败，请检查网络设置")
            } else {
                // The presenter gets a null view, so results arrive only through this callback. A
                // rejection from the server passes its errMsg to funFail.
                CheckPersonalCenterPresenter(null)
                    .checkKeyWordRight(
                        content,
                        object : CheckCallBack() {
                            override fun checkSuccess() {
                                super.checkSuccess()
                                funSuccess.invoke()
                            }

                            override fun fullErrorInfo(error: ErrorEntity) {
                                super.fullErrorInfo(error)
                                funFail.invoke(error.errMsg)
                            }
                        })
            }
        }
    }

    /**
     * Makes the server and local storage agree. A non-empty list stores its first entry locally
     * and ignores the rest. An empty or null list with a local profile uploads that profile. An
     * empty list with no local profile still reports success.
     */
    private fun loadBabyInfo(funSuccess: (() -> Unit)? = null, funFail: ((String?, String?) -> Unit)? = null) {
        BabyInfoPersonalCenterPresenter(null)
            .getBabyInfoList(
                object : BabyInfoCallback() {
                    override fun getBabyInfoList(babyInfos: MutableList<BabyInfo>?) {
                        super.getBabyInfoList(babyInfos)
                        if (babyInfos == null || babyInfos.size == 0) {
                            val localBabyInfo = BabyInfoRepository.getLocalBabyInfo()
                            if (localBabyInfo != null) {
                                addBabyInfo(localBabyInfo.birthday, localBabyInfo.name, localBabyInfo.sex, localBabyInfo.avatarUrl, funSuccess, funFail)
                                // Return here so changeBabyInfo and funSuccess do not run twice;
                                // addBabyInfo calls both itself when its request finishes.
                                return
                            }
                        } else {
                            val babyInfo1 = babyInfos.get(0)
                            BabyInfoRepository.saveLocalBabyInfo(babyInfo1)
                        }
                        changeBabyInfo()
                        funSuccess?.invoke()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        // Listeners are refreshed even on failure, so they receive whatever
                        // getBabyInfo builds from the data already stored.
                        changeBabyInfo()
                        funFail?.invoke(error.errType, error.errMsg)
                    }
                }
            )
    }

    /**
     * After success, the profile is read back from the account center rather than taken from the
     * arguments, checked for review status and mirrored locally before notifying. Both nickname
     * and avatar are checked, because a new profile has no earlier values to compare against.
     */
    internal fun addBabyInfo(birthday: Long, nickName: String?, sex: Int, avatarUrl: String?, funSuccess: (() -> Unit)?, funFail: ((String?, String?) -> Unit)?) {
        LogManager.logCallback("addBabyInfo birthday:$birthday nickName:$nickName sex:$sex")
        BabyInfoPersonalCenterPresenter(null)
            .addBabyInfo(
                birthday,
                nickName,
                sex,
                avatarUrl,
                object : BabyInfoCallback() {
                    override fun onAddBabyInfoSuccess() {
                        super.onAddBabyInfoSuccess()
                        val babyInfo = BabyInfoRepository.getAccountCenterBabyInfo()
                        reviewNickName(babyInfo)
                        reviewAvatarUrl(babyInfo)
                        BabyInfoRepository.saveLocalBabyInfo(babyInfo)
                        changeBabyInfo()
                        funSuccess?.invoke()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        changeBabyInfo()
                        funFail?.invoke(error.errType, error.errMsg)
                    }
                }
            )
    }

    /**
     * Only fields that are non-empty and differ from the account center's values held before the
     * request are checked for review afterwards. For example, resending the same avatar URL with a
     * new name checks only the name. If the account center has no profile, neither field is
     * checked.
     */
    private fun modifyBabyInfo(babyId: Long, birthday: Long, nickName: String?, sex: Int, avatarUrl: String?, funSuccess: (() -> Unit)?, funFail: ((String?, String?) -> Unit)?) {
        LogManager.logCallback("modifyBabyInfo babyId:$babyId birthday:$birthday nickName:$nickName sex:$sex avatarUrl:$avatarUrl")
        var isUpdateAvatarUrl = false
        var isUpdateNickName = false
        val babyInfo = BabyInfoRepository.getAccountCenterBabyInfo()
        if (babyInfo != null) {
            isUpdateAvatarUrl = !avatarUrl.isNullOrEmpty() && avatarUrl != babyInfo.avatarUrl
            isUpdateNickName = !nickName.isNullOrEmpty() && nickName != babyInfo.nickName
        }
        BabyInfoPersonalCenterPresenter(null)
            .modifyBabyInfo(
                babyId,
                birthday,
                nickName,
                sex,
                avatarUrl,
                object : BabyInfoCallback() {
                    override fun onModifyBabyInfoSuccess() {
                        super.onModifyBabyInfoSuccess()
                        val babyInfo = BabyInfoRepository.getAccountCenterBabyInfo()
                        if (isUpdateAvatarUrl) {
                            reviewAvatarUrl(babyInfo)
                        }
                        if (isUpdateNickName) {
                            reviewNickName(babyInfo)
                        }
                        BabyInfoRepository.saveLocalBabyInfo(babyInfo)
                        changeBabyInfo()
                        funSuccess?.invoke()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        changeBabyInfo()
                        funFail?.invoke(error.errType, error.errMsg)
                    }
                }
            )
    }

    /**
     * Only passes the upload result through; storing the returned URL in the profile is left to
     * the caller, for example through updateBabyInfo.
     */
    override fun uploadBabyAvatar(compressPath: String, funSuccess: ((String?, Int) -> Unit)?, funFail: ((String?) -> Unit)?) {
        AvatarUploadPresenter(null).uploadBabyAvatar(
            compressPath,
            object : AvatarUploadCallBack() {
                override fun onUploadSuccess(url: String?, status: Int) {
                    super.onUploadSuccess(url, status)
                    funSuccess?.invoke(url, status)
                }

                override fun fail(error: ErrorEntity) {
                    super.fail(error)
                    funFail?.invoke(error.message)
                }
            })
    }

    /**
     * Clears only the local copy. When logged in, getBabyInfo may still return the account
     * center's profile, and that profile is what listeners receive.
     */
    override fun cleanLocalBabyInfo() {
        BabyInfoRepository.saveLocalBabyInfoJson(null)
        changeBabyInfo()
    }

    /**
     * Analytics fields are only ever set here, never cleared, so a null profile or an unset field
     * leaves any earlier analytics value in place. AccountCallback is notified on every call, even
     * with null.
     */
    internal fun changeBabyInfo() {
        var babyInfoBean = getBabyInfo()
        if (babyInfoBean != null) {
            // A birthday of 0 or less is treated as unset. Otherwise the millisecond value is
            // formatted as a calendar day in the device's default time zone.
            if (babyInfoBean.birthday > 0) {
                val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
                AiolosAnalysisManager.getInstance().setCS("bym", dateFormatter.format(Date(babyInfoBean.birthday)))
            }
            if (!TextUtils.isEmpty(babyInfoBean.name)) {
                AiolosAnalysisManager.getInstance().setCS("bna", babyInfoBean.name)
            }
            if (!babyInfoBean.isNotSetSex()) {
                // Any set sex value other than 1 is reported as 2.
                val sex = if (1 == babyInfoBean.sex) 1 else 2
                AiolosAnalysisManager.getInstance().setCS("bsx", "$sex")
            }
        }
        AccountCallback.onChangeBabyInfo(babyInfoBean)
    }

    /**
     * When MoreBabyInfoBusiness has no first entry, a placeholder is created with birthday 0, sex
     * 0 and an empty avatar. funEnd runs on both success and failure, so a failed creation never
     * stalls synBabyInfo.
     */
    internal fun addFirstBabyInfo(funEnd: () -> Unit) {
        if (MoreBabyInfoBusiness.getBabyInfo1() != null) {
            funEnd.invoke()
        } else {
            LogUtil.e("BabyInfoBusiness","addMoreBabyInfo")
            AccountManager.business.moreBabyInfoBusiness.addMoreBabyInfo(
                    0, "奇奇", 0, "", {
                LogUtil.e("BabyInfoBusiness","addMoreBabyInfo funSuccess")
                funEnd.invoke()
            }, { _, _ ->
                LogUtil.e("BabyInfoBusiness","addMoreBabyInfo funFail ")
                funEnd.invoke()
            })
        }
    }

    /**
     * With no interceptor registered, runEnd runs at once. Otherwise the interceptor decides when
     * it runs, and if the interceptor never calls back, synBabyInfo's funSynEnd is never called
     * either.
     */
    internal fun processInterceptors(runEnd: () -> Unit) {
        val babyInfoInterceptor = InterceptorBusiness.babyInfoInterceptor
        if (babyInfoInterceptor == null) {
            runEnd.invoke()
        } else {
            babyInfoInterceptor?.intercept {
                runEnd.invoke()
            }
        }
    }

    /**
     * Records the baby ID only when nickNameStatus is 1. The list behaves as a set: an ID already
     * present is not added again and storage is not rewritten. A missing or unreadable stored list
     * starts a new one.
     */
    fun reviewNickName(babyInfo: BabyInfo?) {
        if (babyInfo == null) {
            return
        }
        LogUtil.e("宝宝信息审核", "reviewNickName ${GsonUtils.toJson(babyInfo)}")
        if (babyInfo.nickNameStatus == 1) {
            LogUtil.e("宝宝信息审核", "nickNameStatus 1")
            val reviewNickNameList = getReviewNickNameList() ?: ArrayList<Long>()
            if (!reviewNickNameList.contains(babyInfo.babyID)) {
                reviewNickNameList.add(babyInfo.babyID)
                LogUtil.e("宝宝信息审核", "REVIEW_NICK_NAME ${babyInfo.babyID}")
                SpUtil.getInstance().putString(SpUtil.REVIEW_NICK_NAME, GsonUtils.toJson(reviewNickNameList))
            }
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed; the
     * exception is printed and then dropped.
     */
    fun getReviewNickNameList(): MutableList<Long>? {
        val reviewNickName = SpUtil.getInstance().getString(SpUtil.REVIEW_NICK_NAME, null)
        try {
            if (reviewNickName != null && reviewNickName.isNotEmpty()) {
                return GsonUtils.fromJson(
                    reviewNickName,
                    object : TypeToken<MutableList<Long>>() {}.type
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns false for an absent, empty or unreadable list, the same as for an ID that simply is
     * not recorded.
     */
    fun isContainsReviewNickName(babyId: Long): Boolean {
        val reviewNickNameList = getReviewNickNameList()
        if (reviewNickNameList != null && reviewNickNameList.isNotEmpty()) {
            if (reviewNickNameList.contains(babyId)) {
                LogUtil.e("宝宝信息审核", "isContainsReviewNickName contains $babyId")
                return true
            } else {
                LogUtil.e("宝宝信息审核", "isContainsReviewNickName $babyId")
                return false
            }
        } else {
            LogUtil.e("宝宝信息审核", "isContainsReviewNickName null")
            return false
        }
    }

    /**
     * Follows the same rule as reviewNickName but keys on avatarStatus 1 and uses a separate
     * stored list, so a baby can appear in one list without the other.
     */
    fun reviewAvatarUrl(babyInfo: BabyInfo?) {
        if (babyInfo == null) {
            return
        }
        LogUtil.e("宝宝信息审核", "reviewAvatarUrl ${GsonUtils.toJson(babyInfo)}")
        if (babyInfo.avatarStatus == 1) {
            LogUtil.e("宝宝信息审核", "avatarStatus 1")
            val reviewAvatarUrlList = getReviewAvatarUrlList() ?: ArrayList<Long>()
            if (!reviewAvatarUrlList.contains(babyInfo.babyID)) {
                reviewAvatarUrlList.add(babyInfo.babyID)
                LogUtil.e("宝宝信息审核", "REVIEW_AVATAR_URL ${babyInfo.babyID}")
                SpUtil.getInstance().putString(SpUtil.REVIEW_AVATAR_URL, GsonUtils.toJson(reviewAvatarUrlList))
            }
        }
    }

    /**
     * Mirrors getReviewNickNameList for the avatar list, including returning null when parsing
     * fails.
     */
    fun getReviewAvatarUrlList(): MutableList<Long>? {
        val reviewNickName = SpUtil.getInstance().getString(SpUtil.REVIEW_AVATAR_URL, null)
        try {
            if (reviewNickName != null && reviewNickName.isNotEmpty()) {
                return GsonUtils.fromJson(
                    reviewNickName,
                    object : TypeToken<MutableList<Long>>() {}.type
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same lookup rule as isContainsReviewNickName, applied to the avatar list.
     */
    fun isContainsReviewAvatarUrl(babyId: Long): Boolean {
        val reviewNickNameList = getReviewAvatarUrlList()
        if (reviewNickNameList != null && reviewNickNameList.isNotEmpty()) {
            if (reviewNickNameList.contains(babyId)) {
                LogUtil.e("宝宝信息审核", "isContainsReviewAvatarUrl contains $babyId")
                return true
            } else {
                LogUtil.e("宝宝信息审核", "isContainsReviewAvatarUrl $babyId")
                return false
            }
        } else {
            LogUtil.e("宝宝信息审核", "isContainsReviewAvatarUrl null")
            return false
        }
    }

    /**
     * Removes both review lists together; no method here removes a single ID, so clearing is all
     * or nothing.
     */
    fun cleanReview() {
        LogUtil.e("宝宝信息审核", "cleanReview")
        SpUtil.getInstance().remove(SpUtil.REVIEW_NICK_NAME)
        SpUtil.getInstance().remove(SpUtil.REVIEW_AVATAR_URL)
    }
}
