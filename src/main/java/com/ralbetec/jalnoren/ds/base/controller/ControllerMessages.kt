/*
 * Abstract controller exposing a nullable map of nullable string values and an unfold flag that
 * defaults to false.
 */
package com.ralbetec.jalnoren.ds.base.controller

import com.ralbetec.jalnoren.ds.base.base.BaseController

abstract class ControllerMessages(
    name: String,
    describe: String? = null
) : BaseController(name, describe) {

    /** 默认是否展开 */
    var isUnfold = false

    abstract val messages: Map<String, String?>?

}
