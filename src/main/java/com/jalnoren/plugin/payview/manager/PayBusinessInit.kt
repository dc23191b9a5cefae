/*
 * Hands PayBusinessHelp the application and a new PayExternalProvider, which the pay module uses
 * to query the host app.
 */
package com.jalnoren.plugin.payview.manager

import com.jalnoren.app.App
import com.ralbetec.jalnoren.business.pay.open.PayBusinessHelp

object PayBusinessInit {

    fun init() {
        val iPayBusinessObtainExternal = PayExternalProvider()
        PayBusinessHelp.init(App.get(), iPayBusinessObtainExternal)
    }

}
