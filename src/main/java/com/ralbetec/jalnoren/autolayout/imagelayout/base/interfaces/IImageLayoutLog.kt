/*
 * Logs under a fixed tag, with each implementer supplying its own subTag.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces

import com.ralbetec.jalnoren.utils.Utils

interface IImageLayoutLog {
    fun showLog(msg: String) {
        Utils.log("bb_image_tag", msg, subTag())
    }

    fun subTag(): String
}
