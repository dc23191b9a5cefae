/*
 * Callback base whose four hooks do nothing until a subclass overrides them.
 */
package com.ralbetec.jalnoren.account.base.interfaces

/**
 * Description： ("修改手机号监听回调")
 */
abstract class IChangePhoneListener {
    open fun success() {}
    open fun show() {}
    open fun dismiss() {}
    open fun fail(msg: String){}
}
