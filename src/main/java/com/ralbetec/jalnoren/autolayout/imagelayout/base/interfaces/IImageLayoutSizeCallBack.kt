/*
 * Receives the width and height found by a size lookup.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces

interface IImageLayoutSizeCallBack {
    fun onResult(width: Int, height: Int)
}
