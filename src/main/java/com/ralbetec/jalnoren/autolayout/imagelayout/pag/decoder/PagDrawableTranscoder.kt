/*
 * Second stage of the Glide pipeline. It takes the PAGFile produced by one of the decoders and
 * wraps it in a PagDrawable. It returns a PagFileResource that keeps the original resource, so
 * size and recycling still refer to the decoded file.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.pag.decoder

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLog
import org.libpag.PAGFile

class PagDrawableTranscoder : ResourceTranscoder<PAGFile, PagDrawable>, IImageLayoutLog {
    override fun showLog(message: String) {
        super.showLog(message)
    }
    override fun transcode(
        toTranscode: Resource<PAGFile>,
        options: Options
    ): Resource<PagDrawable> {
        showLog("transcode")
        val pagFile = toTranscode.get()
        val pagDrawable = PagDrawable(pagFile)
        return PagFileResource(pagDrawable, toTranscode)
    }

    override fun subTag(): String {
        return this.javaClass.simpleName
    }
}
