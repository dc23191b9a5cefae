/*
 * Builds a transform mapping a source image size onto a view size.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces

import android.graphics.Matrix

interface IImageLayoutMatrix {
    fun getMatrix(viewW: Int, viewH: Int, sourceWidth: Int, sourceHeight: Int): Matrix
}
