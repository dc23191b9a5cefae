package com.ralbetec.jalnoren.ds.base.base

interface IDebugConfig {

    /**
     * Typed MutableList, so an implementation is allowed to modify the ids.
     */
    fun setDebugIds(ids: MutableList<String>)
}
