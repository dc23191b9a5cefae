/*
 * Yields a layout callback that sets the receiver BooleanRef to true and ignores the layout passed
 * in.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayout
import kotlin.jvm.internal.Ref

val LayoutFlagSetter: Ref.BooleanRef.() -> (PayMethodLayout) -> Unit =
    { { element = true } }
