package com.jalnoren.plugins.pao

import com.jalnoren.base.constants.AppModuleName
import com.jalnoren.plugins.interfaces.ISentry

/**
 * 描述：Sentry 错误上报插件门面
 */
class SentryPao : BasePao() {

    companion object {
        private fun getPlugin(): ISentry? {
            return BasePao.getPlugin<Any>(AppModuleName.Sentry) as ISentry?
        }

        fun caughtLuaError(error: String?) {
            getPlugin()?.caughtLuaError(error)
        }

        fun caughtU3dError(error: String?) {
            getPlugin()?.caughtU3dError(error)
        }
    }
}
