/*
 * Exposes the logged-in user's profile through the BaseUserData contract by reading the UserBean
 * from BBAccountCenter's default instance on every access, so nothing but the login method is held
 * here. A null UserBean means logged out: accountId falls back to 0, string fields to null,
 * isLogin and isPayVip to false, isNotSetPassword to true, and both JSON views to an empty string.
 * The web view flattens the profile and the first VIP entry into a string map before serializing
 * it with JsonUtil.
 */
package com.ralbetec.jalnoren.account.jalnoren.data

import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.base.bean.VipTypeInfoBean
import com.ralbetec.jalnoren.account.base.base.BaseUserData
import com.ralbetec.jalnoren.base.proxy.JsonUtil

object AccountUserData : BaseUserData<UserBean?>() {


    /**
     * Set by callers and returned unchanged by loginMethod; it is not reset when the UserBean
     * becomes null.
     */
    var mLoginMethod:Int=0

    override val userInfo: UserBean? get(){
        return BBAccountCenter.getDefault().userBean
    }

    override val accountId: Long get(){
        return userInfo?.accountID ?: 0L
    }

    override val accountSign: String? get(){
        return userInfo?.shareSign
    }

    override val accountSignType: String? get(){
        return userInfo?.shareSignType
    }

    override val phone: String? get(){
        return userInfo?.phone
    }

    override val nickName: String? get(){
        return userInfo?.nickName

    }

    override val avatarUrl: String? get(){
        return userInfo?.avatarUrl
    }

    override val isLogin: Boolean get(){
        return userInfo != null
    }

    /**
     * 判断用户是否设置过密码
     * @return .isPassword 0:密码为空     1:有密码
     * @return true :密码为空     false:有密码
     */
    override val isNotSetPassword: Boolean get(){
        // A null userInfo or null isPassword also counts as not set, because only an exact 1
        // yields false.
        return userInfo?.isPassword != 1
    }

    override val loginMethod: Int get(){
        return  mLoginMethod
    }

    override val isPayVip: Boolean get(){
        return userInfo?.isPayVip == 1
    }

    override val userInfoJson: String get(){
        return userInfo?.let {
            JsonUtil.toJson(it)
        } ?: ""
    }

    /**
     * Every value is stored as a string, so numbers such as accountID 42 become "42" in the JSON.
     */
    override val userInfoForWeb: String get(){
        return userInfo?.let { userInfo ->
            val map = mutableMapOf<String, String>()
            map["accountID"] = userInfo.accountID.toString()
            map["avatar"] = userInfo.avatarUrl
            map["nickName"] = userInfo.nickName
            map["sex"] = userInfo.sex.toString()
            map["phone"] = userInfo.phone
            map["isCodeCreate"] = userInfo.isCodeCreate.toString()
            val vipTypeList = userInfo.vipTypeList
            val vipTypeInfoBean: VipTypeInfoBean? =
                if (vipTypeList.isNullOrEmpty()) null else vipTypeList[0]!!
            // With no VIP entry, all five VIP keys are still written as "0" so the web side always
            // sees the same key set.
            vipTypeInfoBean ?: run {
                map["isVip"] = "0"
                map["vipType"] = "0"
                map["vipExpiry"] = "0"
                map["vipStartTime"] = "0"
                map["vipEndTime"] = "0"
                return@let map;
            }
            // isVip is "1" only for vipType 1 with vipExpiry 0, e.g. vipType 1 with vipExpiry 1
            // gives "0".
            map["isVip"] = if (isMembers(vipTypeInfoBean)) "1" else "0"
            map["vipType"] = vipTypeInfoBean.vipType.toString()
            map["vipExpiry"] = vipTypeInfoBean.vipExpiry.toString()
            map["vipStartTime"] = vipTypeInfoBean.vipStartTime.toString()
            map["vipEndTime"] = vipTypeInfoBean.vipEndTime.toString()
            return@let map
        }?.run {
            JsonUtil.toJson(this)
        } ?: ""
    }

    private fun getVipTypeInfoBean(): VipTypeInfoBean? {
        userInfo?.let {
            val list = it.vipTypeList
            if (!list.isNullOrEmpty()) {
                return list[0]
            }
        }
        return null
    }

    /**
     * 是否成员
     */
    fun isMembers(vipData: VipTypeInfoBean): Boolean {
        return vipData.vipType == 1 && vipData.vipExpiry == 0
    }

    /**
     * VIP是否过期
     */
    fun isMembersOverdue(vipData: VipTypeInfoBean):Boolean{
        // Differs from isMembers only in needing vipExpiry 1, so a given entry never satisfies
        // both.
        return vipData.vipType == 1 && vipData.vipExpiry ==1
    }

}
