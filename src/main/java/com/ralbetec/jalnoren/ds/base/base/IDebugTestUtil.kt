/*
 * Contract for starting and reporting a performance timing; Default ignores both calls.
 */
package com.ralbetec.jalnoren.ds.base.base

interface IDebugTestUtil {

    fun startPerformTime()

    fun showPerformTime(log: String?)

    object Default : IDebugTestUtil {
        override fun startPerformTime() {

        }

        override fun showPerformTime(log: String?) {

        }
    }
}
