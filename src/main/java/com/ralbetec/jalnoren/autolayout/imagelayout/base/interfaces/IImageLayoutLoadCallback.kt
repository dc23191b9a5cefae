/*
 * Reports the load outcome, echoing the requested url with the drawable or failure.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces

import android.graphics.drawable.Drawable

interface IImageLayoutLoadCallback {
    fun onSuccess(url: String?, resource: Drawable)
    fun onError(url: String?)

}
