/*
 * Sets the isUnfold flag on every BasePage, ControllerMessages and ControllerRadioButton in a
 * list: unfoldList sets it to true and packUpList sets it to false. Both change the items in place
 * and return the same list instance they were given. Items of any other type pass through
 * untouched. Each method first offers the call to the Robust PatchProxy and returns the redirected
 * result when one is supported.
 */
package com.ralbetec.jalnoren.ds.manager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.ds.base.base.BasePage
import com.ralbetec.jalnoren.ds.base.controller.ControllerMessages
import com.ralbetec.jalnoren.ds.base.controller.ControllerRadioButton

object CommonFunctionManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun unfoldList(list: List<Any>): List<Any> {
        // When a Robust redirect in changeQuickRedirect supports this signature, its result
        // replaces the whole method body.
        val result = PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, "unfoldList(List)", arrayOf<Class<*>>(List::class.java), List::class.java)
        if (result.isSupported) {
            return result.result as List<Any>
        }
        list.forEach {
            list.forEach {
                when(it) {
                    is BasePage -> { it.isUnfold = true }
                    is ControllerMessages -> { it.isUnfold = true }
                    is ControllerRadioButton -> { it.isUnfold = true }
                }
            }
        }
        return list
    }

    /**
     * Same as unfoldList, except that it clears the flag.
     */
    fun packUpList(list: List<Any>): List<Any> {
        val result = PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, "packUpList(List)", arrayOf<Class<*>>(List::class.java), List::class.java)
        if (result.isSupported) {
            return result.result as List<Any>
        }
        list.forEach {
            list.forEach {
                when(it) {
                    is BasePage -> { it.isUnfold = false }
                    is ControllerMessages -> { it.isUnfold = false }
                    is ControllerRadioButton -> { it.isUnfold = false }
                }
            }
        }
        return list
    }
}
