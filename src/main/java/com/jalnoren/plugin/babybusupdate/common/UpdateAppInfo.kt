/*
 * Builds the OpenAppBean that describes the running app, with type set, appKey taken from the
 * package name and appName taken from App.get(), unless a Robust patch supplies the bean.
 * checkState does nothing beyond offering its call to a patch.
 */
package com.jalnoren.plugin.babybusupdate.common

import com.jalnoren.app.App
import com.jalnoren.bean.OpenAppBean
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object UpdateAppInfo {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private const val token = "850859751F51C1E717DB09B81A563F91"

    /*获取相关数据*/
    fun getOpenAppBean(): OpenAppBean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "do()", arrayOf<Class<*>>(), OpenAppBean::class.java)
        if (result.isSupported) {
            return result.result as OpenAppBean
        }
        // A fresh bean is built on every call, so changes a caller makes to it do not reach later
        // callers.
        val openAppBean = OpenAppBean()
        openAppBean.type = "36"
        openAppBean.appKey = App.get().packageName
        openAppBean.appName = App.get().packName
        return openAppBean
    }

    fun checkState(state: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, "do(String)", arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
    }

}
