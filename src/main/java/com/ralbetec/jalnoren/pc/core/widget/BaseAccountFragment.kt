/*
 * Connects account events to overridable hooks on a fragment. One private listener object receives
 * each account event from AccountCallback and forwards it to the open method of the same name
 * here. Each hook does nothing until a subclass overrides it, so a subclass overrides only the
 * events it cares about. The listener is registered in onCreate and removed in onDestroy, so the
 * hooks fire only between those two lifecycle calls.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.os.Bundle
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.base.BaseUserData
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter

/**
 * des:账号基类Fragment
 */
abstract class BaseAccountFragment<T : BasePresenter<*>> : BaseFragment<T>() {
    /* 账号登录、退出监听 */
    private val accountListener = object : IAccountListener() {
        //是否登录
        override fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) {
            // The qualified this is needed because the listener has methods with the same names,
            // so an unqualified call would call the listener's own method again and never reach
            // the fragment.
            this@BaseAccountFragment.loginStateChange(isLogin,isLoginStatusChange)
        }

        //儿童信息改变
        override fun onChangeBabyInfo(babyInfoBean: BabyInfoBean?) {
            this@BaseAccountFragment.onChangeBabyInfo(babyInfoBean)
        }

        //登录信息改变
        override fun onChangeUserData(userData: BaseUserData<*>?) {
            this@BaseAccountFragment.onChangeUserData(userData)
        }

        //第三方登录信息改变
        override fun onChangeThirdAccount() {
            this@BaseAccountFragment.onChangeThirdAccount()
        }

        //应用内部订单信息改变
        override fun onChangeInAppOrder() {
            this@BaseAccountFragment.onChangeInAppOrder()
        }

        //配置信息改变
        override fun onChangeConfig() {
            this@BaseAccountFragment.onChangeConfig()
        }

        // Forwards the account-data initialisation event to the fragment's onInitAccountData hook.
        override fun onInitAccountData() {
            this@BaseAccountFragment.onInitAccountData()
        }
    }

    /**
     * 账号信息初始化
     */
    open fun onInitAccountData() {}

    /**
     *　登录改变
     */
    open fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) {
    }

    /**
     * 儿童信息改变
     */
    open fun onChangeBabyInfo(babyInfoBean: BabyInfoBean?) {
    }

    /**
     * 登录信息改变
     */
    open fun onChangeUserData(userData: BaseUserData<*>?) {
    }

    /**
     * 第三方登录信息改变
     */
    open fun onChangeThirdAccount() {
    }

    /**
     * 应用内部订单信息改变
     */
    open fun onChangeInAppOrder() {
    }

    /**
     * 配置信息改变
     */
    open fun onChangeConfig() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing before adding keeps the same listener object from being registered twice if
        // onCreate runs again on this instance.
        AccountCallback.removeAccountListener(accountListener)
        AccountCallback.addAccountListener(accountListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering lets AccountCallback drop its reference to the destroyed fragment and
        // stops the hooks from firing after onDestroy.
        AccountCallback.removeAccountListener(accountListener)
    }

}
