/*
 * Abstract on/off controller whose subclasses expose the current state and apply changes through
 * changeSwitch.
 */
package com.ralbetec.jalnoren.ds.base.controller

import com.ralbetec.jalnoren.ds.base.base.BaseController

abstract class ControllerSwitch(name: String, describe: String?) : BaseController(name, describe) {

    abstract val value: Boolean

    abstract fun changeSwitch(value: Boolean)
}
