/*
 * Builds a display-ready BabyInfoBean from an account-centre BabyInfo. For the avatar and the
 * nickname it picks which value to show from the review status. The single-baby bean is stored as
 * JSON in SpUtil under "account_babyinfo_data". Every local save and read here does nothing or
 * returns null while AccountConfig.enableMoreBaby is on, so stored data only exists in single-baby
 * mode. The account-centre accessors read BBAccountCenter directly, and the single-baby accessor
 * takes the first entry of its list.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import android.text.TextUtils
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.BabyInfo
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.account.jalnoren.business.BabyInfoBusiness
import com.ralbetec.jalnoren.account.base.AccountConfig
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.account.core.utils.SpUtil
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil

/**
 * 宝宝信息仓库类
 */
object BabyInfoRepository {

    /**
     * 获取宝宝简易信息
     *
     * @return 宝宝信息
     */
    fun getBabyInfoBean(babyInfo: BabyInfo?): BabyInfoBean? {
        if (babyInfo == null) return null
        val babyInfoLocal = BabyInfoBean()
        babyInfoLocal.babyID = babyInfo.babyID

        // Example: status 1 with oldAvatarUrl "a" and avatarUrl "b" shows "a". It sets
        // reviewAvatarUrl to "b" only if BabyInfoBusiness has a review avatar recorded for this
        // babyID; otherwise reviewAvatarUrl keeps its default. Any other status shows avatarUrl
        // directly.
        if (babyInfo.avatarStatus == 1) {
            //状态为1时继续展示旧头像，新头像记为待审核头像
            babyInfoLocal.avatarUrl = babyInfo.oldAvatarUrl
            if (BabyInfoBusiness.isContainsReviewAvatarUrl(babyInfoLocal.babyID)) {
                babyInfoLocal.reviewAvatarUrl = babyInfo.avatarUrl
            }
        } else {
            babyInfoLocal.avatarUrl = babyInfo.avatarUrl
        }

        // Same rule as the avatar: status 1 shows oldNickName and fills reviewNickName only when
        // BabyInfoBusiness has a review nickname for this babyID.
        if (babyInfo.nickNameStatus == 1) {
            //状态为1时继续展示旧昵称，新昵称记为待审核昵称
            babyInfoLocal.name = babyInfo.oldNickName
            if (BabyInfoBusiness.isContainsReviewNickName(babyInfoLocal.babyID)) {
                babyInfoLocal.reviewNickName = babyInfo.nickName
            }
        } else {
            babyInfoLocal.name = babyInfo.nickName
        }
        babyInfoLocal.birthday = babyInfo.birthday
        babyInfoLocal.sex = babyInfo.sex

        // Both statuses are copied so readers of the bean can tell whether name and avatarUrl are
        // the older values.
        babyInfoLocal.nickNameStatus = babyInfo.nickNameStatus
        babyInfoLocal.avatarStatus = babyInfo.avatarStatus
        LogUtil.e("宝宝信息审核", "getBabyInfoBean:${GsonUtils.toJson(babyInfoLocal)}")
        return babyInfoLocal
    }

    fun saveLocalBabyInfo(babyInfo: BabyInfo?) {
        if (AccountConfig.enableMoreBaby) {
            return
        }
        // A null BabyInfo stores an empty string, which clears the saved baby.
        if (babyInfo == null) {
            saveLocalBabyInfoJson(null)
            return
        }
        //本地存储宝宝信息
        saveLocalBabyInfoJson(getBabyInfoBean(babyInfo))
    }

    fun saveLocalBabyInfoJson(babyInfoBean: BabyInfoBean?) {
        if (AccountConfig.enableMoreBaby) {
            //开启多宝时不保存本地宝宝信息
            return
        }
        // The empty string is the "no baby" marker; getLocalBabyInfo turns it back into null
        // without parsing.
        val strJson = if (babyInfoBean == null) "" else JsonUtil.toJson(babyInfoBean)
        SpUtil.getInstance().putString("account_babyinfo_data", strJson, true)
    }

    /**
     * 获取本地的宝宝简易信息
     */
    fun getLocalBabyInfo(): BabyInfoBean? {
        if (AccountConfig.enableMoreBaby) {
            return null
        }
        val strJson = SpUtil.getInstance().getString("account_babyinfo_data", "", true)
        if (!TextUtils.isEmpty(strJson)) {
            return JsonUtil.fromJson(strJson, BabyInfoBean::class.java)
        }
        return null
    }

    fun getAccountCenterBabyInfo(): BabyInfo? {
        val babyInfoList = BBAccountCenter.getDefault().babyInfoList
        // Only the first baby in the account-centre list is returned; a null or empty list gives
        // null.
        if (!babyInfoList.isNullOrEmpty() && babyInfoList.size > 0) {
            return babyInfoList[0]
        }
        return null
    }

    /**
     * Returns the account centre's list itself, which may be null.
     */
    fun getAccountCenterBabyInfoList(): MutableList<BabyInfo>? {
        return BBAccountCenter.getDefault().babyInfoList
    }
}
