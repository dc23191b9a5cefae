/*
 * Registers the WelcomeInsert module. It acts as its own IWelcomeInsert implementation, uses the
 * same name for its description and module name, and asks for callbacks on the UI thread.
 */
package com.jalnoren.plugin.welcomeinsert

import android.content.Context
import com.jalnoren.base.AppModule
import com.jalnoren.plugins.interfaces.IWelcomeInsert

class PluginWelcomeInsert(context: Context) : AppModule<IWelcomeInsert>(context), IWelcomeInsert {

    override fun callbackOnUIThread(): Boolean {
        return true
    }

    override fun desc(): String {
        return "WelcomeInsert"
    }

    override fun getModuleImpl(): IWelcomeInsert {
        return this
    }

    override fun getModuleName(): String {
        return "WelcomeInsert"
    }

}
