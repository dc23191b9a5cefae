/*
 * Lets the host project supply the logged-out hint text, which may be null.
 */
package com.ralbetec.jalnoren.pc.account.callback

interface AccountViewSetCallback {
    /**
     * 未登录状态的提示文案
     */
    fun unLoginHint(): String?
}
