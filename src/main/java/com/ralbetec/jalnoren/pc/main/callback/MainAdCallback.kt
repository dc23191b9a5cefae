/*
 * Declares an exit hook whose default body ignores onExit and never calls it.
 */
package com.ralbetec.jalnoren.pc.main.callback

/**
 * 首页广告回调
 */
interface MainAdCallback {

    fun showExitInsert(onExit: () -> Unit) {
    }
}
