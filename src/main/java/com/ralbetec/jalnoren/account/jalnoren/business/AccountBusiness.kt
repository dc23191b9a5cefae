package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.interfaces.business.IAccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.data.AccountMemberData
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.account.jalnoren.repository.InAppPurchasingRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.RestConfigRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.UserExpandDataRepository
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * 帐号数据的总流程：初始化、登录状态变化后的同步与通知、登录失效（踢下线）、清除、同步与上传
 */
object AccountBusiness : IAccountBusiness {

    /**
     * 上一次通知时的用户信息与会员状态，用来判断这次是否变化
     */
    private var lastUserInfoJson: String? = null
    private var lastMembers = false

    override fun initAccountData() {
        LogManager.logCallback("initAccountData")
        rememberState()
        AccountCallback.onInitAccountData()
        if (AccountUserData.isLogin) {
            synAccountData()
        }
    }

    /**
     * 登录状态变化（登录、退出、刷新用户信息）后：同步帐号数据，再跑扩展数据，最后通知监听
     *
     * @param isLoginStatusChange 是否登录状态变化，刷新已登录用户时为 false
     * @param funEnd 通知完成后回调
     */
    fun loginStateChange(isLoginStatusChange: Boolean = true, funEnd: (() -> Unit)? = null) {
        val isLogin = AccountUserData.isLogin
        val userInfoJson = AccountUserData.userInfoJson
        val isMembers = AccountMemberData.isMembers
        val isUserInfoChange = userInfoJson != lastUserInfoJson
        val isMembersStatusChange = isMembers != lastMembers
        lastUserInfoJson = userInfoJson
        lastMembers = isMembers
        LogManager.logCallback("loginStateChange isLogin:$isLogin isLoginStatusChange:$isLoginStatusChange")
        val notify = {
            UserExpandDataRepository.initUserExpandData(
                isLogin, isLoginStatusChange, isUserInfoChange, isMembersStatusChange
            ) {
                AccountCallback.onChangeUserData(AccountUserData)
                AccountCallback.loginStateChange(isLogin, isLoginStatusChange, isUserInfoChange, isMembersStatusChange)
                funEnd?.invoke()
            }
        }
        synAccountData(notify, notify)
    }

    /**
     * 登录失效（服务端要求重新登录、被踢下线）：清除本地帐号，记下失效提示，通知登录状态变化
     *
     * @param msg 服务端的提示，为空时用默认提示
     */
    fun logout(msg: String?, funEnd: (() -> Unit)? = null) {
        LogManager.logCallback("logout msg:$msg")
        if (!AccountUserData.isLogin) {
            funEnd?.invoke()
            return
        }
        val tip = if (msg.isNullOrEmpty()) CommonAccountConfig.DEFAULT_TIP else msg
        CommonAccountConfig.setLoginHasExpiredTip(tip)
        if (CommonAccountConfig.isEnableLoginHasExpiredToast()) {
            ToastUtil.showToastLong(tip)
        }
        clearLocal()
        loginStateChange(true, funEnd)
    }

    /**
     * 只清除本地的帐号数据（不请求服务端）
     */
    override fun clearUserData(funSuccess: (() -> Unit)?, funFail: ((msg: String) -> Unit)?) {
        clearLocal()
        loginStateChange(true, funSuccess)
    }

    override fun synUserInfo(source: String?, funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        CheckUserBusiness.synUserInfo(source, funSuccess, funFail)
    }

    /**
     * 依次同步宝宝信息、防沉迷配置、已购商品；全部成功才算成功
     */
    override fun synAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        BabyInfoBusiness.synBabyInfo { babyOk ->
            RestConfigRepository.updateRestConfig { restOk ->
                InAppPurchasingRepository.updateVipGoodsList { goodsOk ->
                    if (babyOk && restOk && goodsOk) funSuccess?.invoke() else funFail?.invoke()
                }
            }
        }
    }

    /**
     * 上传本地的帐号数据（防沉迷配置）；未登录时失败
     */
    override fun submitAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        if (!AccountUserData.isLogin) {
            funFail?.invoke()
            return
        }
        RestConfigRepository.postRestConfig(funSuccess, funFail)
    }

    private fun clearLocal() {
        BBAccountCenter.getDefault().updateUserInfo(null)
        BBAccountCenter.getDefault().updateBabyInfoInfo(null)
        BabyInfoBusiness.cleanReview()
    }

    private fun rememberState() {
        lastUserInfoJson = AccountUserData.userInfoJson
        lastMembers = AccountMemberData.isMembers
    }
}
