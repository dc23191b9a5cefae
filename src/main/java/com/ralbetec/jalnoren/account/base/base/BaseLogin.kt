/*
 * Declares a chainable login configuration: each setter here returns the same instance without
 * storing anything, and start does nothing. A subclass overrides the options it supports, and a
 * caller chains setters before calling start with an activity.
 */
package com.ralbetec.jalnoren.account.base.base

import android.app.Activity
import android.view.MotionEvent
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener

abstract class BaseLogin{

    open fun setPageModel(isPageModel: Boolean): BaseLogin {
        return this
    }

    open fun setListener(listener: ILoginListener?): BaseLogin {
        return this
    }

    open fun setAnalytics(analytics: LoginAnalyticsBean?): BaseLogin {
        return this
    }

    open fun setShowTitleLayout(isShow: Boolean): BaseLogin {
        return this
    }

    open fun setLandscape(isLandscape: Boolean): BaseLogin {
        return this
    }

    open fun setStyle(style: Int): BaseLogin {
        return this
    }

    open fun start(activity: Activity) {}

    /**
     * The base ignores this lambda, so its Boolean result only matters if a subclass forwards
     * touch events to it.
     */
    open fun setDispatchTouchEventAction(aciton: (MotionEvent) -> Boolean): BaseLogin {
        return this
    }

    open fun setQrWchatPages(qrWchatPages: String): BaseLogin {
        return this
    }

    open fun setQrWchatScene(qrWchatScene: String): BaseLogin {
        return this
    }

    /**
     * DEFAULT keeps every no-op, so chaining setters on it and calling start has no effect.
     */
    object DEFAULT: BaseLogin()
}
