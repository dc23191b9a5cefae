/*
 * Holds the state of one login run in a single shared object and turns the login control calls
 * into calls on a dialog group. A caller first calls build() to create a fresh Login, then chains
 * the setters to fill it, then calls start(activity). Setters called before build() are dropped,
 * because no Login exists yet. On the UI thread, start() fills in the orientation when it is
 * unset, picks a style config, creates a GeneralLoginGroup, reports onStart and shows the share
 * login dialog. After that, the show methods forward to the dialog group, and onEnd tells the
 * listener and drops the Login.
 */
package com.ralbetec.jalnoren.account.babybusui

import android.app.Activity
import android.content.res.Configuration
import android.view.MotionEvent
import com.ralbetec.jalnoren.account.babybusui.interfaces.ILoginControl
import com.ralbetec.jalnoren.account.babybusui.interfaces.ILoginDialogGroup
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralLoginGroup
import com.ralbetec.jalnoren.account.base.base.BaseLogin
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

/**
 * Because this is a singleton, it holds only one login run at a time, and a second build()
 * replaces the first run's state.
 */
object AccountLogin : BaseLogin(), ILoginControl {

    /**
     * This is null before build() and after onEnd(). Every member reads it with safe calls, so
     * calls made in those periods have no effect.
     */
    var login: Login? = null


    class Login {
        var listener: ILoginListener? = null
        var activity: Activity? = null
        /**
         * In start(), only 2 selects the golden config; any other value, including the default 1,
         * selects the blue one.
         */
        var style = 1
        var analytics: LoginAnalyticsBean? = null
        var isShowTitleLayout = false
        var qrWchatPages: String? = null
        var qrWchatScene: String? = null
        var isPageModel = false
        var dispatchTouchEventAction: ((MotionEvent) -> Boolean)? = null
        /**
         * Null means the caller has not set it, and start() then fills it from the activity's
         * current orientation. A value given through setLandscape is kept.
         */
        var isLandscape: Boolean? = null
        var loginConfig: LoginConfig = LoginConfig()
        /**
         * A new group is created on each start(); the show methods forward to it and do nothing
         * before that.
         */
        var loginDialogGroup: ILoginDialogGroup? = null
    }

    /**
     * 重写修改配置信息方法，用于修改ui模块的一些配置信息
     *
     * @param configType 配置类型
     * @param config 配置信息
     */
    override fun onChangeConfig(@ILoginListener.ConfigType configType: Int, config: Boolean) {
        super<ILoginControl>.onChangeConfig(configType, config)
    }

    /**
     * Returns the run's config and stores a new one if none is held. When no Login exists, it
     * returns a fresh LoginConfig that is not kept, so any changes made to it are lost.
     */
    val loginConfig: LoginConfig
        get() {
            var loginConfig = login?.loginConfig
            if (loginConfig == null) {
                loginConfig = LoginConfig()
                login?.loginConfig = loginConfig
            }
            return loginConfig
        }

    /**
     * Replaces any held Login, so settings from an earlier build are discarded.
     */
    fun build(): BaseLogin = this.also {
        login = Login()//外部参数注入
    }

    /**
     * Returns null when no run is held or when the activity is finishing.
     */
    fun getActivity(): Activity? = login?.activity?.takeIf {
        !it.isFinishing
    }

    override fun setStyle(style: Int): BaseLogin = this.also {
        login?.style = style
    }

    override fun setListener(listener: ILoginListener?): BaseLogin = this.also {
        login?.listener = listener
    }


    override fun setAnalytics(analytics: LoginAnalyticsBean?): BaseLogin = this.also {
        login?.analytics = analytics
    }

    override fun setShowTitleLayout(isShow: Boolean): BaseLogin = this.also {
        login?.isShowTitleLayout = isShow
    }
    override fun setQrWchatPages(qrWchatPages: String): BaseLogin = this.also {
        login?.qrWchatPages = qrWchatPages
    }
    override fun setQrWchatScene(qrWchatScene: String): BaseLogin = this.also {
        login?.qrWchatScene = qrWchatScene
    }

    override fun setPageModel(isPageModel: Boolean): BaseLogin = this.also {
        login?.isPageModel = isPageModel
    }

    override fun setDispatchTouchEventAction(aciton: (motionEvent: MotionEvent) -> Boolean): BaseLogin = this.also {
        login?.dispatchTouchEventAction = aciton
    }

    override fun setLandscape(isLandscape: Boolean): BaseLogin = this.also {
        login?.isLandscape = isLandscape
    }

    override fun start(activity: Activity) {
        // The orientation and the style config are set before the dialog group exists, and
        // onStart() is reported before the first dialog is shown.
        HandlerUtil.runOnUiThread {
            activity.let {
                if (null == login?.isLandscape) {
                    login?.isLandscape = it.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                }
                login?.activity = it
                when (login?.style) {
                    2 -> {
                        // The style is applied through LoginConfig's shared setter, not through
                        // this run's own loginConfig field.
                        LoginConfig.setLoginConfig(
                            LoginConfig.GoldenLoginConfig()
                        )
                    }
                    else -> {
                        LoginConfig.setLoginConfig(
                            LoginConfig.BlueLoginConfig()
                        )
                    }
                }
                login?.loginDialogGroup = GeneralLoginGroup()
                onStart()
                login?.loginDialogGroup?.showShareLogin()
            }
        }
    }

    /**
     * Tells the listener first, then clears the activity reference and the whole Login, so the
     * next run needs build() again.
     */
    override fun onEnd()  {
        LogUtil.e("Account", "Login onEnd")
        login?.let {
            it.listener?.onEnd()
            it.activity = null
        }
        login = null
    }

    /**
     * Only informs the listener; unlike onEnd, it keeps the Login and its activity.
     */
    override fun cancel() {
        LogUtil.e("Account", "Login cancel")
        login?.listener?.cancel()
    }

    override fun onStart(){
        LogUtil.e("Account", "Login onStart")
        login?.listener?.onStart()
    }

    override fun success() {
        LogUtil.e("Account", "Login success")
        login?.listener?.success()
    }

    override fun showAutoLogin() {
        login?.loginDialogGroup?.showAutoLogin()
    }

    override fun showQrcode() {
        login?.loginDialogGroup?.showQrcode()
    }

    override fun showLogin() {
        login?.loginDialogGroup?.showLogin()
    }

    override fun showSmsLogin() {
        login?.loginDialogGroup?.showSmsLogin()
    }

    override fun showSmsCheck(phone: String?) {
        login?.loginDialogGroup?.showSmsCheck(phone)
    }

    override fun showForgetPassword() {
        login?.loginDialogGroup?.showForgetPassword()
    }

    override fun showThirdBind(userCode: String?) {
        login?.loginDialogGroup?.showThirdBind(userCode)
    }

    override fun showOneKeyLoginBind(userCode: String?) {
        login?.loginDialogGroup?.showOneKeyLoginBind(userCode)
    }


}
