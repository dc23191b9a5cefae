package com.ralbetec.jalnoren.pc.core.interfaces

/**
 * 折叠屏转换监听
 */
interface OnScreenFoldListener {

    /**
     * @param isChangeToPad 当前是否变成大屏设备
     */
    fun onFoldChange(isChangeToPad: Boolean)
}
