package com.ralbetec.jalnoren.business.pay.activity

import android.view.View
import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayout
import kotlin.jvm.internal.Ref

/**
 * Adds one to the shared IntRef for each VISIBLE layout it is given, so INVISIBLE and GONE layouts
 * are skipped and a pass leaves the visible count.
 */
class VisiblePayMethodCounter(private val counter: Ref.IntRef) : (PayMethodLayout) -> Unit {
    override fun invoke(it : PayMethodLayout){
        if (it.getVisibility() == View.VISIBLE)
          counter.element++
    }
}
