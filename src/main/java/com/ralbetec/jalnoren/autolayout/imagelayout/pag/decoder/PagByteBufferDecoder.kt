/*
 * Glide decoder that turns an in-memory byte buffer into a PAGFile. handles() accepts the buffer
 * only when its first three bytes match the PAG header. decode() copies the buffer's bytes into an
 * array and passes them to PAGFile.Load. Both steps rewind the buffer, so a later reader still
 * starts at byte zero.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.pag.decoder

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLog
import java.nio.ByteBuffer
import org.libpag.PAGFile

class PagByteBufferDecoder : ResourceDecoder<ByteBuffer, PAGFile>, IImageLayoutLog {
    override fun showLog(message: String) {
        super.showLog(message)
    }
    override fun handles(source: ByteBuffer, options: Options): Boolean {
        val isPag = isPag(source)
        showLog("handles: source=$source, isPag=$isPag")
        return isPag
    }

    override fun decode(
        source: ByteBuffer,
        width: Int,
        height: Int,
        options: Options
    ): Resource<PAGFile> {
        showLog("decode: width=$width, height=$height")
        // The array is sized by limit() and filled from position zero, so it holds bytes 0 up to
        // limit; for example, a limit of 1200 gives 1200 bytes.
        val byteArray = ByteArray(source.limit())
        //重置到头部
        source.rewind()
        source.get(byteArray)
        //恢复到头部
        source.rewind()
        return SimpleResource(PAGFile.Load(byteArray))
    }

    override fun subTag(): String {
        return this.javaClass.simpleName
    }

}
