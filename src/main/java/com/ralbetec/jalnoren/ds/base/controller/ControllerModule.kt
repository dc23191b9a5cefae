/*
 * Debug entry keyed by a mutable string that carries untyped module data, null at first.
 */
package com.ralbetec.jalnoren.ds.base.controller

import com.ralbetec.jalnoren.ds.base.base.IDebugAdapter

class ControllerModule(key: String) : IDebugAdapter {
    /** 模块 Key */
    var key: String = key

    var moduleData: Any? = null
}
