/*
 * Decodes a compressed SVGA stream into an SVGAVideoEntity for Glide. Glide first calls handles(),
 * which peeks at the first two bytes. It then calls decode(), which reads the whole stream into
 * memory, inflates it, parses the result as a MovieEntity and builds the entity with the cache
 * directory given at construction. The entity comes back as a plain SimpleResource, which
 * SvgaDrawableTranscoder later wraps in a drawable.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.svga.decoder

import android.annotation.SuppressLint
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.proto.MovieEntity
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLog

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.Inflater

/**
 * SvgaInputStreamDecoder
 */
@SuppressLint("LongLogTag")
class SvgaInputStreamDecoder(private val cacheDir: File) :
    ResourceDecoder<InputStream, SVGAVideoEntity>, IImageLayoutLog {

    override fun showLog(s: String) {
        super.showLog(s)
    }

    override fun subTag(): String {
        return this::class.java.simpleName
    }

    override fun handles(source: InputStream, options: Options): Boolean {
        val isSvga = isSvga(source)
        showLog("handles: isSvga=$isSvga")
        return isSvga
    }

    @Throws(IOException::class)
    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SVGAVideoEntity>? {
        showLog("decode")
        val bytes = readAsBytes(source)
        // A null from either step ends decoding with null, so Glide treats this decoder as having
        // produced nothing.
        val inflateByte = inflate(bytes ?: return null) ?: return null
        val videoItem = MovieEntity.ADAPTER.decode(inflateByte)
        // The width and height passed in are ignored, and the entity's size comes from the movie's
        // viewBox parameters.
        val entity = SVGAVideoEntity(
            videoItem,
            width = videoItem.params.viewBoxWidth.toInt(),
            height = videoItem.params.viewBoxHeight.toInt(),
            cacheDir = cacheDir
        )
        return SimpleResource(entity)
    }

    /**
     * 判断输入流是否为 Svga
     * Svg 流前两个字节为： 120 &156
     */
    private fun isSvga(inputStream: InputStream): Boolean {
        try {
            val bufferedInputStream = BufferedInputStream(inputStream)
            bufferedInputStream.mark(2)
            val byte = ByteArray(2)
            bufferedInputStream.read(byte)
            bufferedInputStream.reset()
            // The two bytes are combined low byte first, each masked to 0..255 so negative signed
            // bytes do not spread. With 120 and 156 this gives 120 or (156 shl 8) = 40056.
            val head = ((byte[0].toInt() and 0xff) or ((byte[1].toInt() and 0xff) shl 8))
            if (head == 40056) {
                return true
            }
        } catch (e: IOException) {
            return false
        }
        return false
    }

    @Throws(IOException::class)
    private fun readAsBytes(inputStream: InputStream): ByteArray? {
        // Copies the stream in 2048-byte chunks until read returns zero or less, so the whole file
        // is held in memory at once.
        val byteArrayOutputStream = ByteArrayOutputStream().use {
            val byte = ByteArray(2048)
            while (true) {
                val read = inputStream.read(byte, 0, 2048)
                if (read <= 0) {
                    break
                }
                it.write(byte, 0, read)
            }
            it.toByteArray()
        }
        return byteArrayOutputStream
    }

    private fun inflate(byteArray: ByteArray): ByteArray? {
        val inflater = Inflater()
        inflater.setInput(byteArray, 0, byteArray.size)
        return try { ByteArrayOutputStream().use {
            val byte = ByteArray(2048)
            while (true) {
                // Output is drained 2048 bytes at a time, and a return of zero ends the loop,
                // which happens once the inflater has finished or needs more input or a
                // dictionary.
                val readByte = inflater.inflate(byte, 0, byte.size)
                if (readByte <= 0) {
                    inflater.end()
                    break
                }
                it.write(byte, 0, readByte)
            }
            it.toByteArray()
        } } finally {
            inflater.end()
        }
    }
}
