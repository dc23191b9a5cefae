/*
 * Callback that ignores its layout argument and sets the shared boolean holder to true, recording
 * that it ran.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayoutB
import kotlin.jvm.internal.Ref

class ElementFlagSetter(val flag: Ref.BooleanRef) : (PayMethodLayoutB) -> Unit {
    override fun invoke(layout: PayMethodLayoutB) {
        this.flag.element = true
    }
}
