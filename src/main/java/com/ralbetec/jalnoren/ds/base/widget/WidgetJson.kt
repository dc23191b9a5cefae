package com.ralbetec.jalnoren.ds.base.widget

import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * JSON
 */
class WidgetJson @JvmOverloads constructor(var name: String, var json: String? = null) : BaseWidget()
