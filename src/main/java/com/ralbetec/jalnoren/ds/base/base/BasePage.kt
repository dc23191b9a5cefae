/*
 * Abstract debug page with a mutable name, optional description and two flags defaulting to false.
 */
package com.ralbetec.jalnoren.ds.base.base

abstract class BasePage(name: String, var describe: String?) : IDebugAdapter {

    /** 页面名称 */
    var name: String = name

    /** 是否快捷操作 */
    var isOuickAction = false

    /** 默认是否展开 */
    var isUnfold = false
}
