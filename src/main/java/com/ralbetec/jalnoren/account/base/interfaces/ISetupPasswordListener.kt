/*
 * Callback base; subclasses override only the hooks they need, others stay no-ops.
 */
package com.ralbetec.jalnoren.account.base.interfaces

/**
 * Description： ("设置密码监听事件")
 */
abstract class ISetupPasswordListener {
    open fun success() {}
    open fun show() {}
    open fun dismiss() {}
    open fun fail(msg: String){}

}
