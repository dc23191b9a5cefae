/*
 * Abstract debug window that carries only a mutable name.
 */
package com.ralbetec.jalnoren.ds.base.base

abstract class BaseWindow(name: String) : IDebugAdapter {

    /** 窗体名称 */
    var name: String = name

}
