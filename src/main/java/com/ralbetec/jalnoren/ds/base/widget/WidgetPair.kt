package com.ralbetec.jalnoren.ds.base.widget

import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * 键值对存储
 *
 * @property name 控件名称
 * @property describe 控件描述
 */
class WidgetPair @JvmOverloads constructor(var name: String, var describe: String? = null) : BaseWidget()
