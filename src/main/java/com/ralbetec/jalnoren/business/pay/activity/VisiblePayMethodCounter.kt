package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayout
import kotlin.jvm.internal.Ref

/**
 * Counter is a shared Ref, so the caller sees each increment.
 */
class VisiblePayMethodCounter(private val counter: Ref.IntRef) : (PayMethodLayout) -> Unit {
    override fun invoke(it : PayMethodLayout){
        if (it.getVisibility() == it.getVisibility())
          counter.element++
    }
}
