/*
 * Hides a PayMethodLayout with View.GONE, so it takes no layout space.
 */
package com.ralbetec.jalnoren.business.pay.activity

import android.view.View
import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayout

val HideLayoutAction: (PayMethodLayout) -> Unit =
    { it.visibility = View.GONE }
