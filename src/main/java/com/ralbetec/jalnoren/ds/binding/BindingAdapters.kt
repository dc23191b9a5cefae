package com.ralbetec.jalnoren.ds.binding

/**
 * 自定义的数据绑定
 */
object BindingAdapters {
}
