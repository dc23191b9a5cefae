/*
 * Builds a layout callback that copies a selected layout's mPayMethodType into the activity's
 * payMethodType. Unselected layouts leave it unchanged.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.business.pay.widget.PayMethodLayout

val SelectedMethodUpdater: PayMethodActivity.() -> (PayMethodLayout) -> Unit =
    { { layout -> if (layout.isSelected) payMethodType = layout.mPayMethodType } }
