/*
 * Glide decoder for PAG content that is already a file on disk. handles() checks the file's first
 * three bytes against the PAG header. decode() passes the file's absolute path to PAGFile.Load, so
 * the library reads the bytes rather than this class copying them. The requested width and height
 * are only logged.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.pag.decoder

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLog
import java.io.File
import org.libpag.PAGFile

class PagFileDecoder : ResourceDecoder<File, PAGFile>, IImageLayoutLog {
    override fun showLog(message: String) {
        super.showLog(message)
    }
    override fun handles(source: File, options: Options): Boolean {
        val isPag = isPag(source)
        showLog("handles: source=$source, isPag=$isPag")
        return isPag

    }

    override fun decode(
        source: File,
        width: Int,
        height: Int,
        options: Options
    ): Resource<PAGFile> {
        showLog("decode: width=$width, height=$height")
        return SimpleResource(PAGFile.Load(source.absolutePath))
    }

    override fun subTag(): String {
        return this.javaClass.simpleName
    }

}
