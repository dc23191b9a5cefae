/*
 * Turns the decoded SVGA entity resource into a drawable resource for Glide, logging each call
 * under the class's simple name.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.svga.decoder

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLog

/**
 * SvgaDrawableTranscoder
 */
class SvgaDrawableTranscoder : ResourceTranscoder<SVGAVideoEntity, SvgaDrawable>, IImageLayoutLog {

    override fun showLog(s: String) {
        super.showLog(s)
    }

    override fun subTag(): String {
        return this::class.java.simpleName
    }

    override fun transcode(
        toTranscode: Resource<SVGAVideoEntity>,
        options: Options
    ): Resource<SvgaDrawable> {
        showLog("transcode")
        val entity = toTranscode.get()
        // The original resource is kept inside the wrapper so size and recycling still go through
        // it, and the drawable holds the same entity reference.
        return SvgaDrawableResource(SvgaDrawable(entity), toTranscode)
    }
}
