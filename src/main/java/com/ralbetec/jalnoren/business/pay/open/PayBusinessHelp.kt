/*
 * Wires the pay module at startup. PayManager2's pay logic first builds the business object from
 * the application and the external implementation, and only then is it stored in PayManager, so
 * init must run before PayManager's business is read.
 */
package com.ralbetec.jalnoren.business.pay.open

import android.app.Application
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusinessObtainExternal
import com.ralbetec.jalnoren.business.pay.manager.PayManager2

object PayBusinessHelp {

    /**
     * 初始化
     *
     * @param application
     * @param business  业务实现
     */
    fun init(application: Application, business: IPayBusinessObtainExternal) {
        val iPayLogic = PayManager2.payLogic
        val iPayBusiness = iPayLogic.init(application, business)
        PayManager.get()
            .setPayBusiness(iPayBusiness)
    }
}
