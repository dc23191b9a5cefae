/*
 * Looks up the plugin registered under "WelcomeInsert" and returns it as IWelcomeInsert, or null
 * if none is registered.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IWelcomeInsert

class WelcomeInsertPao : BasePao() {
    companion object {
        private fun getPlugin(): IWelcomeInsert? {
            val pao = BasePao.getPlugin<Any>("WelcomeInsert")
            if (pao == null) return null
            return pao as IWelcomeInsert
        }
    }
}
