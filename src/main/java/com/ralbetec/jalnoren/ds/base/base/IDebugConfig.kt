package com.ralbetec.jalnoren.ds.base.base

interface IDebugConfig {

    /**
     * The ids may be null.
     */
    fun setDebugIds(ids: List<String>?)
}
