/*
 * Names the agreement preference store "AgreementPrefsFile" and turns on the base class's IPC
 * support.
 */
package com.ralbetec.jalnoren.agreement.core.common

import com.ralbetec.jalnoren.base.sp.BaseSpUtil

internal object SpUtil: BaseSpUtil(){

    override fun getSpName(): String {
        return "AgreementPrefsFile"
    }

    override fun supportIPC(): Boolean {
        return true
    }
}
