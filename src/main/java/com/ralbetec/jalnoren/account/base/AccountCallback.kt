/*
 * A single shared account-event hub that is itself an IAccountListener and passes each event it
 * receives to every registered listener. Callers register and unregister through
 * addAccountListener and removeAccountListener. Each dispatch method holds the object's lock and
 * walks a copy of the list, so registration changes made during a dispatch apply only from the
 * next event. Only loginStateChange guards against listener exceptions; in every other method an
 * exception stops delivery to the listeners that follow.
 */
package com.ralbetec.jalnoren.account.base

import com.ralbetec.jalnoren.account.base.base.BaseUserData
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener

/**
 * As a Kotlin object there is exactly one instance, and its monitor is the lock used by every
 * method below.
 */
object AccountCallback : IAccountListener() {

    /**
     * 用户状态监听回调
     */
    private var accountListeners: MutableList<IAccountListener> = ArrayList()

    /**
     * 初始化账户数据回调
     */
    override fun onInitAccountData() {
        // The lock is reentrant, so a listener that adds or removes listeners from inside a
        // callback on the same thread does not deadlock.
        synchronized(this) {
            // toList copies the list, so changes made by listeners during the loop do not cause a
            // ConcurrentModificationException on the list being iterated.
            for (listener in accountListeners.toList()) {
                // There is no try/catch here, so an exception from one listener reaches the caller
                // and later listeners miss the event.
                listener.onInitAccountData()
            }
        }
    }

    /**
     * 用户登录状态改变回调，包括登录状态变化，用户信息变化，会员状态变化
     *
     * @param isLogin：Boolean
     * @param isLoginStatusChange：Boolean，是否登录状态变化
     * @param isUserInfoChange：Boolean，是否用户信息变化
     * @param isMembersStatusChange：Boolean，是否会员状态变化
     */
    override fun loginStateChange(
        isLogin: Boolean,
        isLoginStatusChange: Boolean,
        isUserInfoChange: Boolean,
        isMembersStatusChange: Boolean
    ) {
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                // Every listener receives all three overloads in order: two, three, then four
                // arguments. A listener that overrides more than one of them handles the event
                // more than once. Any exception is swallowed, which skips that listener's
                // remaining overloads but lets the loop go on to the next listener.
                try {
                    listener.loginStateChange(isLogin, isLoginStatusChange)
                    listener.loginStateChange(isLogin, isLoginStatusChange, isUserInfoChange)
                    listener.loginStateChange(
                        isLogin,
                        isLoginStatusChange,
                        isUserInfoChange,
                        isMembersStatusChange
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 用户信息变更回调
     *
     * @param userData：用户数据
     */
    override fun onChangeUserData(userData: BaseUserData<*>?) {
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                // userData is passed through unchanged and may be null.
                listener.onChangeUserData(userData)
            }
        }
    }

    /**
     * 宝宝用户信息变更回调
     *
     * @param babyInfoBean：BabyInfo，宝宝用户数据
     */
    override fun onChangeBabyInfo(babyInfoBean: BabyInfoBean?) {
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onChangeBabyInfo(babyInfoBean)
            }
        }
    }

    /**
     * 配置更新回调
     */
    override fun onChangeConfig() {
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onChangeConfig()
            }
        }
    }

    /**
     * 内购订单变更回调
     */
    override fun onChangeInAppOrder() {
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onChangeInAppOrder()
            }
        }
    }

    /**
     * Uses the same locked snapshot dispatch as the other events, with no exception guard.
     */
    override fun onChangeThirdAccount() {
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onChangeThirdAccount()
            }
        }
    }

    /**
     * 添加回调到回调队列
     *
     * @param listener : IAccountListener
     */
    fun addAccountListener(listener: IAccountListener?) {
        synchronized(this) {
            // A null listener is ignored. There is no duplicate check, so a listener added twice
            // gets every event twice. Listeners are called in the order they were added.
            if (listener != null) accountListeners.add(listener)
        }
    }

    /**
     * 从回调队列中移除回调
     *
     * @param listener : IAccountListener
     */
    fun removeAccountListener(listener: IAccountListener?) {
        synchronized(this) {
            // ArrayList.remove takes out only the first equal entry, so a listener added twice
            // needs two removals. An unknown listener is a no-op.
            if (listener != null) accountListeners.remove(listener)
        }
    }

    /**
     * 登录弹窗的展示
     * @param source 登录行为来源信息
     * @param loginMethod 点击方式
     */
    override fun onLoginDialogExposure(source: LoginAnalyticsBean?, loginMethod: Int) {
        // source and loginMethod are forwarded as received, without checks.
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onLoginDialogExposure(source, loginMethod)
            }
        }
    }

    /**
     * 登录方式的切换
     * @param source 登录行为来源信息
     * @param loginMethod 登录方式
     */
    override fun onLoginMethodSwitch(source: LoginAnalyticsBean?, loginMethod: Int) {
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onLoginMethodSwitch(source, loginMethod)
            }
        }
    }

    /**
     * 登录成功
     * @param source 登录行为来源信息
     * @param loginMethod 登录方式
     */
    override fun onLoginSuccess(source: LoginAnalyticsBean?, loginMethod: Int) {

        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onLoginSuccess(source, loginMethod)
            }
        }
    }

    /**
     * 登录失败
     * @param source 登录行为来源信息
     * @param loginMethod 登录方式
     */
    override fun onLoginFail(source: LoginAnalyticsBean?, loginMethod: Int, message: String?) {
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                // The failure message is forwarded as given and may be null.
                listener.onLoginFail(source, loginMethod, message)
            }
        }
    }

    /**
     * 登录取消
     * @param source 登录行为来源信息
     * @param loginMethod 登录方式
     */
    override fun onLoginCancel(source: LoginAnalyticsBean?, loginMethod: Int) {

        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onLoginCancel(source, loginMethod)
            }
        }
    }

    /**
     * 隐私政策弹窗曝光
     * @param source 登录行为来源信息
     * @param loginMethod 登录方式
     */
    override fun onAgreementDialogExposure(source: LoginAnalyticsBean?, loginMethod: Int) {

        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onAgreementDialogExposure(source, loginMethod)
            }
        }
    }

    /**
     * 隐私政策弹窗 用户点击了同意
     * @param source 登录行为来源信息
     * @param loginMethod 登录方式
     */
    override fun onAgreementDialogClick(source: LoginAnalyticsBean?, loginMethod: Int) {

        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onAgreementDialogClick(source, loginMethod)
            }
        }
    }

    /**
     * 隐私政策弹窗 用户点击了取消
     * @param source 登录行为来源信息
     * @param loginMethod 登录方式
     */
    override fun onAgreementDialogCancel(source: LoginAnalyticsBean?, loginMethod: Int) {
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onAgreementDialogCancel(source, loginMethod)
            }
        }
    }

    override fun onAccountOffline() {
        // Dispatched the same way as the other events, so an exception from one listener here also
        // stops delivery to the rest.
        synchronized(this) {
            for (listener in accountListeners.toList()) {
                listener.onAccountOffline()
            }
        }
    }

}
