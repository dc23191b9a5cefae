/*
 * Callback base; its four hooks, including fail with a message, default to no-ops.
 */
package com.ralbetec.jalnoren.account.base.interfaces

/**
 * Description： ("账号退出监听事件")
 */
abstract class ILogoutListener {
    open fun success() {}
    open fun show() {}
    open fun dismiss() {}
    open fun fail(msg: String){}

}
