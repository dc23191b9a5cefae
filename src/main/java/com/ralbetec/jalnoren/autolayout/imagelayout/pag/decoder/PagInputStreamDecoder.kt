/*
 * Glide decoder for PAG data that arrives as a stream. handles() peeks at the first three bytes
 * and resets the stream. decode() reads the whole stream into memory and then calls PAGFile.Load
 * on the byte array. If reading throws an IOException, the error is printed and decode() returns
 * null.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.pag.decoder

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLog
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import org.libpag.PAGFile

class PagInputStreamDecoder : ResourceDecoder<InputStream, PAGFile>, IImageLayoutLog {
    override fun showLog(message: String) {
        super.showLog(message)
    }
    override fun handles(source: InputStream, options: Options): Boolean {
        val isPag = isPag(source)
        showLog("handles: source=$source, isPag=$isPag")
        return isPag

    }

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<PAGFile>? {
        showLog("decode: width=$width, height=$height")
        try {
            // available() only sets the starting capacity; the output grows as needed, and use
            // closes it at the end.
            ByteArrayOutputStream(source.available()).use { outPut ->
                val buffer = ByteArray(1024 * 8)
                var len = source.read(buffer)
                // read returns -1 at the end of the stream, so the loop copies every chunk of up
                // to 8192 bytes; for example, 20000 bytes can arrive as 8192 + 8192 + 3616.
                while (len >= 0) {
                    outPut.write(buffer, 0, len)
                    len = source.read(buffer)
                }
                val byteArray = outPut.toByteArray()
                return SimpleResource(PAGFile.Load(byteArray))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    override fun subTag(): String {
        return this.javaClass.simpleName
    }

}
