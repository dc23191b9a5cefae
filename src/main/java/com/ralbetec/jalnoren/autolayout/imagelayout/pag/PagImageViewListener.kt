/*
 * Forwards each PAGImageView animation event to the provider's animCallback. The callback is read
 * when each event fires, so replacing it on the provider takes effect without registering again. A
 * null callback simply drops the events.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.pag

import org.libpag.PAGImageView

class PagImageViewListener(private val provider: PagImageProvider) :
    PAGImageView.PAGImageViewListener {
    override fun onAnimationStart(view: PAGImageView) {
       provider.animCallback?.onStart()
    }

    override fun onAnimationEnd(view: PAGImageView) {
        provider.animCallback?.onComplete()
    }

    override fun onAnimationCancel(view: PAGImageView) {
        provider.animCallback?.onCancel()
    }

    override fun onAnimationRepeat(view: PAGImageView) {
        provider.animCallback?.onRepeat()
    }

    override fun onAnimationUpdate(view: PAGImageView) {
        provider.animCallback?.onProgress(0, 0.0)
    }

}
