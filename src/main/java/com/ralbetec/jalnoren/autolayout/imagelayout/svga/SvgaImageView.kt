/*
 * Extends the SVGA player view with an isPaused flag, and each attach to a window restarts
 * playback unless that flag is set.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.svga

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView

class SvgaImageView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : SVGAImageView(context, attrs, defStyleAttr) {

    var isPaused = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isPaused) {
            return
        }
        startAnimation()
    }
}
