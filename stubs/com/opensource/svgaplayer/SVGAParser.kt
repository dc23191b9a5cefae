// Stand-in for the SVGA player (com.opensource.svgaplayer), written from this app's calls: reads
// SVGA files (2.x: zlib-deflated protobuf; 1.x: zip with movie.binary or movie.spec) on a
// background thread and reports on the main thread. Audio is not played.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.opensource.svgaplayer.proto.MovieEntity
import com.opensource.svgaplayer.proto.MovieParams
import com.opensource.svgaplayer.proto.SpriteEntity
import com.opensource.svgaplayer.proto.SpriteFrame
import com.opensource.svgaplayer.proto.SpriteLayout
import com.opensource.svgaplayer.proto.FrameTransform
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.Inflater
import java.util.zip.ZipInputStream

class SVGAParser(context: Context?) {

    private var context: Context? = context?.applicationContext ?: context

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    /** Audio callback of the real player; accepted and never called, as no audio is played. */
    interface PlayCallback

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /**
     * The older entry point the app's loading views call: an SVGA file among the assets. The real
     * player's third argument (a cache switch) is accepted; this stand-in caches decoded files always.
     */
    @JvmOverloads
    fun parse(assetsName: String, callback: ParseCompletion?, cache: Boolean = true) {
        decodeFromAssets(assetsName, callback)
    }

    @JvmOverloads
    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        val ctx = context
        if (ctx == null) {
            Log.e(TAG, "decodeFromAssets: parser has no context")
            deliverError(callback)
            return
        }
        executor.execute {
            try {
                val bytes = ctx.assets.open(name).use { readAll(it) }
                deliver(decode(bytes, SVGACache.buildCacheKey("file:///assets/$name")), callback)
            } catch (e: Exception) {
                Log.e(TAG, "decodeFromAssets $name failed", e)
                deliverError(callback)
            }
        }
    }

    @JvmOverloads
    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean = false,
        playCallback: PlayCallback? = null,
        alias: String? = null
    ) {
        executor.execute {
            try {
                val bytes = try {
                    readAll(inputStream)
                } finally {
                    if (closeInputStream) inputStream.close()
                }
                deliver(decode(bytes, cacheKey), callback)
            } catch (e: Exception) {
                Log.e(TAG, "decodeFromInputStream ${alias ?: cacheKey} failed", e)
                deliverError(callback)
            }
        }
    }

    @JvmOverloads
    fun decodeFromURL(url: URL, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        executor.execute {
            try {
                val connection = url.openConnection()
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                val bytes = try {
                    connection.getInputStream().use { readAll(it) }
                } finally {
                    (connection as? HttpURLConnection)?.disconnect()
                }
                deliver(decode(bytes, SVGACache.buildCacheKey(url.toString())), callback)
            } catch (e: Exception) {
                Log.e(TAG, "decodeFromURL $url failed", e)
                deliverError(callback)
            }
        }
    }

    private fun deliver(entity: SVGAVideoEntity, callback: ParseCompletion?) {
        mainHandler.post { callback?.onComplete(entity) }
    }

    private fun deliverError(callback: ParseCompletion?) {
        mainHandler.post { callback?.onError() }
    }

    @Throws(IOException::class)
    private fun decode(bytes: ByteArray, cacheKey: String): SVGAVideoEntity {
        val cacheDir = File(cacheRoot(), cacheKey)
        val movie = when {
            isZip(bytes) -> decodeZip(bytes, cacheDir)
            else -> MovieEntity.ADAPTER.decode(inflate(bytes))
        }
        return SVGAVideoEntity(
            movie,
            width = movie.params.viewBoxWidth.toInt(),
            height = movie.params.viewBoxHeight.toInt(),
            cacheDir = cacheDir
        )
    }

    private fun cacheRoot(): File {
        val base = context?.cacheDir ?: File(System.getProperty("java.io.tmpdir") ?: "/tmp")
        return File(base, "svga")
    }

    /** Unpacks an SVGA 1.x zip into [dir] and reads its movie description. */
    @Throws(IOException::class)
    private fun decodeZip(bytes: ByteArray, dir: File): MovieEntity {
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create $dir")
        ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val out = File(dir, entry.name)
                if (entry.isDirectory || !out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) continue
                out.parentFile?.mkdirs()
                FileOutputStream(out).use { zip.copyTo(it) }
            }
        }
        val binary = File(dir, "movie.binary")
        if (binary.isFile) return MovieEntity.ADAPTER.decode(binary.readBytes())
        val spec = File(dir, "movie.spec")
        if (spec.isFile) return decodeSpec(JSONObject(spec.readText()))
        throw IOException("zip holds neither movie.binary nor movie.spec")
    }

    private fun decodeSpec(json: JSONObject): MovieEntity {
        val movie = MovieEntity()
        val params = MovieParams()
        json.optJSONObject("movie")?.let { m ->
            m.optJSONObject("viewBox")?.let {
                params.viewBoxWidth = it.optDouble("width", 0.0).toFloat()
                params.viewBoxHeight = it.optDouble("height", 0.0).toFloat()
            }
            params.fps = m.optInt("fps", 20)
            params.frames = m.optInt("frames", 0)
        }
        movie.params = params
        json.optJSONObject("images")?.let { images ->
            for (key in images.keys()) movie.images[key] = images.getString(key).toByteArray(Charsets.UTF_8)
        }
        val sprites = json.optJSONArray("sprites")
        for (i in 0 until (sprites?.length() ?: 0)) {
            val s = sprites!!.getJSONObject(i)
            val sprite = SpriteEntity()
            sprite.imageKey = s.optString("imageKey", "")
            val frames = s.optJSONArray("frames")
            for (j in 0 until (frames?.length() ?: 0)) {
                val f = frames!!.getJSONObject(j)
                val frame = SpriteFrame()
                frame.alpha = f.optDouble("alpha", 0.0).toFloat()
                f.optJSONObject("layout")?.let {
                    frame.layout = SpriteLayout(it.num("x"), it.num("y"), it.num("width"), it.num("height"))
                }
                f.optJSONObject("transform")?.let {
                    frame.transform = FrameTransform(it.num("a"), it.num("b"), it.num("c"), it.num("d"), it.num("tx"), it.num("ty"))
                }
                sprite.frames.add(frame)
            }
            movie.sprites.add(sprite)
        }
        return movie
    }

    private fun JSONObject.num(name: String): Float = optDouble(name, 0.0).toFloat()

    companion object {
        private const val TAG = "SVGAParser"
        private const val TIMEOUT_MS = 20_000

        private val executor: ExecutorService = Executors.newFixedThreadPool(3) { r ->
            Thread(r, "SVGAParser").apply { isDaemon = true }
        }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private var shared: SVGAParser? = null

        /** One parser for the whole app; it needs [init] before decoding. */
        @Synchronized
        fun shareParser(): SVGAParser = shared ?: SVGAParser(null).also { shared = it }

        private fun readAll(input: InputStream): ByteArray {
            val out = ByteArrayOutputStream()
            input.copyTo(out)
            return out.toByteArray()
        }

        private fun isZip(bytes: ByteArray) =
            bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte() &&
                    bytes[2] == 3.toByte() && bytes[3] == 4.toByte()

        @Throws(IOException::class)
        private fun inflate(bytes: ByteArray): ByteArray {
            val inflater = Inflater()
            try {
                inflater.setInput(bytes)
                val out = ByteArrayOutputStream()
                val buffer = ByteArray(4096)
                while (!inflater.finished()) {
                    val n = inflater.inflate(buffer)
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        throw IOException("not an SVGA file: incomplete deflate data")
                    }
                    out.write(buffer, 0, n)
                }
                return out.toByteArray()
            } catch (e: java.util.zip.DataFormatException) {
                throw IOException("not an SVGA file", e)
            } finally {
                inflater.end()
            }
        }
    }
}
