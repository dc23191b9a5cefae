/*
 * Gives access to the pay view module named "PayView" through BaseModulePao, plus a helper that
 * builds payment method data for a module id. Both static entry points are offered to the Robust
 * PatchProxy first. Otherwise getInstance returns getModule() and createPayMethodData delegates to
 * that instance.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IPayView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import kotlin.jvm.JvmStatic

/**
 * 支付界面
 */
object PayViewPao : BaseModulePao<IPayView>() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getModuleName(): String {
        return "PayView"
    }

    /**
     * 创建默认的模块
     */
    override fun createDefaultModule(): IPayView? {
        // This object supplies no default module of its own.
        return null
    }

    @JvmStatic
    fun createPayMethodData(moduleId: String): PayMethodData? {
        // Called as a static method: the receiver is null, and the flag that the other wrappers
        // pass as false is true here, matching the JvmStatic declaration.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(moduleId),
                        null, changeQuickRedirect, true,
                        "createPayMethodData(String)",
                        arrayOf<Class<*>>(String::class.java),
                        PayMethodData::class.java)
        if (result.isSupported) {
            return result.result as PayMethodData?
        }
        return getInstance()?.createPayMethodData(moduleId)
    }

    @JvmStatic
    fun getInstance(): IPayView? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(),
                        null, changeQuickRedirect, true,
                        "getInstance()",
                        arrayOf<Class<*>>(),
                        IPayView::class.java)
        if (result.isSupported) {
            return result.result as IPayView?
        }
        return getModule()
    }
}
