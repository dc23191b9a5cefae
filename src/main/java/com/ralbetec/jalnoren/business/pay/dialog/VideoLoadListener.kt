/*
 * Receives the decoded SVGA animation for LoadingDialog2, turns on anti-aliasing and starts it in
 * the dialog's loadingSvgView; a decode error leaves the view empty.
 */
package com.ralbetec.jalnoren.business.pay.dialog

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class VideoLoadListener(private val loadingDialog: LoadingDialog2) : SVGAParser.ParseCompletion {
   override fun onComplete(videoItem: SVGAVideoEntity) {
      videoItem.antiAlias = true
      loadingDialog.binding.loadingSvgView.setVideoItem(videoItem)
      loadingDialog.binding.loadingSvgView.startAnimation()
   }

   override fun onError() {
   }
}
