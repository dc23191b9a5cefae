// Stand-in for the SVGA player (com.opensource.svgaplayer), written from this app's calls: the
// decoded SVGA 2.x movie message. A small protobuf reader fills the fields the player draws with.
package com.opensource.svgaplayer.proto

import java.io.IOException

class MovieParams {
    var viewBoxWidth: Float = 0f
    var viewBoxHeight: Float = 0f
    internal var fps: Int = 0
    internal var frames: Int = 0
}

internal class SpriteLayout(val x: Float, val y: Float, val width: Float, val height: Float)

internal class FrameTransform(val a: Float, val b: Float, val c: Float, val d: Float, val tx: Float, val ty: Float)

internal class SpriteFrame {
    var alpha: Float = 0f
    var layout: SpriteLayout? = null
    var transform: FrameTransform? = null
}

internal class SpriteEntity {
    var imageKey: String? = null
    val frames = ArrayList<SpriteFrame>()
}

class MovieEntity {
    var params: MovieParams = MovieParams()
    internal val images = LinkedHashMap<String, ByteArray>()
    internal val sprites = ArrayList<SpriteEntity>()

    class Adapter internal constructor() {
        /**
         * Reads a MovieEntity message (fields: 2 params, 3 images, 4 sprites; others skipped).
         */
        @Throws(IOException::class)
        fun decode(bytes: ByteArray): MovieEntity {
            val movie = MovieEntity()
            val r = ProtoReader(bytes, 0, bytes.size)
            while (r.hasMore()) {
                val tag = r.varint().toInt()
                when (tag ushr 3) {
                    2 -> movie.params = readParams(r.sub())
                    3 -> readImage(r.sub(), movie.images)
                    4 -> movie.sprites.add(readSprite(r.sub()))
                    else -> r.skip(tag and 7)
                }
            }
            return movie
        }

        private fun readParams(r: ProtoReader): MovieParams {
            val p = MovieParams()
            while (r.hasMore()) {
                val tag = r.varint().toInt()
                when (tag ushr 3) {
                    1 -> p.viewBoxWidth = r.float32()
                    2 -> p.viewBoxHeight = r.float32()
                    3 -> p.fps = r.varint().toInt()
                    4 -> p.frames = r.varint().toInt()
                    else -> r.skip(tag and 7)
                }
            }
            return p
        }

        private fun readImage(r: ProtoReader, into: MutableMap<String, ByteArray>) {
            var key: String? = null
            var value = ByteArray(0)
            while (r.hasMore()) {
                val tag = r.varint().toInt()
                when (tag ushr 3) {
                    1 -> key = String(r.bytes(), Charsets.UTF_8)
                    2 -> value = r.bytes()
                    else -> r.skip(tag and 7)
                }
            }
            if (key != null) into[key] = value
        }

        private fun readSprite(r: ProtoReader): SpriteEntity {
            val s = SpriteEntity()
            while (r.hasMore()) {
                val tag = r.varint().toInt()
                when (tag ushr 3) {
                    1 -> s.imageKey = String(r.bytes(), Charsets.UTF_8)
                    2 -> s.frames.add(readFrame(r.sub()))
                    else -> r.skip(tag and 7)
                }
            }
            return s
        }

        private fun readFrame(r: ProtoReader): SpriteFrame {
            val f = SpriteFrame()
            while (r.hasMore()) {
                val tag = r.varint().toInt()
                when (tag ushr 3) {
                    1 -> f.alpha = r.float32()
                    2 -> f.layout = readFloats(r.sub(), 4).let { SpriteLayout(it[0], it[1], it[2], it[3]) }
                    3 -> f.transform = readFloats(r.sub(), 6).let { FrameTransform(it[0], it[1], it[2], it[3], it[4], it[5]) }
                    else -> r.skip(tag and 7)
                }
            }
            return f
        }

        /** Reads float fields 1..count of a message; a missing field stays 0. */
        private fun readFloats(r: ProtoReader, count: Int): FloatArray {
            val values = FloatArray(count)
            while (r.hasMore()) {
                val tag = r.varint().toInt()
                val field = tag ushr 3
                if (field in 1..count && (tag and 7) == 5) values[field - 1] = r.float32() else r.skip(tag and 7)
            }
            return values
        }
    }

    companion object {
        @JvmField
        val ADAPTER = Adapter()
    }
}

/** Protobuf wire-format reader over a byte range. */
internal class ProtoReader(private val buf: ByteArray, private var pos: Int, private val end: Int) {

    fun hasMore() = pos < end

    @Throws(IOException::class)
    fun varint(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            if (pos >= end) throw IOException("truncated varint")
            val b = buf[pos++].toInt()
            result = result or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw IOException("malformed varint")
    }

    @Throws(IOException::class)
    fun float32(): Float {
        if (pos + 4 > end) throw IOException("truncated fixed32")
        val bits = (buf[pos].toInt() and 0xff) or
                ((buf[pos + 1].toInt() and 0xff) shl 8) or
                ((buf[pos + 2].toInt() and 0xff) shl 16) or
                ((buf[pos + 3].toInt() and 0xff) shl 24)
        pos += 4
        return java.lang.Float.intBitsToFloat(bits)
    }

    @Throws(IOException::class)
    fun bytes(): ByteArray {
        val len = length()
        return buf.copyOfRange(pos, pos + len).also { pos += len }
    }

    @Throws(IOException::class)
    fun sub(): ProtoReader {
        val len = length()
        return ProtoReader(buf, pos, pos + len).also { pos += len }
    }

    @Throws(IOException::class)
    fun skip(wireType: Int) {
        when (wireType) {
            0 -> varint()
            1 -> pos += 8
            2 -> {
                val len = length()
                pos += len
            }
            5 -> pos += 4
            else -> throw IOException("unsupported wire type $wireType")
        }
        if (pos > end) throw IOException("truncated field")
    }

    private fun length(): Int {
        val len = varint().toInt()
        if (len < 0 || pos + len > end) throw IOException("bad length $len")
        return len
    }
}
