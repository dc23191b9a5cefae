/*
 * Helpers that recognise PAG data by comparing its first three bytes with HEADER, with one
 * overload each for streams, files and byte buffers; the decoders' handles() methods call them.
 * The stream and buffer versions move the read position back afterwards. The file version opens
 * and closes its own stream. Each returns false on an IOException.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.pag.decoder

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Arrays

val HEADER = byteArrayOf('P'.code.toByte(), 'A'.code.toByte(), 'G'.code.toByte())

var imageDecodeRatio = 0f

fun isPag(inputStream: InputStream): Boolean {
    try {
        val temp = ByteArray(3)
        // mark and reset put the stream back, so decode() later reads from the first byte; the
        // stream must support mark.
        inputStream.mark(3)
        inputStream.read(temp)
        inputStream.reset()
        return Arrays.equals(temp, HEADER)
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    }
}

fun isPag(source: File): Boolean {
    try {
        FileInputStream(source).use { inputStream ->

            val temp = ByteArray(3)
            inputStream.read(temp)
            return Arrays.equals(temp, HEADER)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    }
}

fun isPag(byteBuffer: ByteBuffer): Boolean {
    try {
        byteBuffer.rewind()
        val temp = ByteArray(3)
        byteBuffer.get(temp)
        byteBuffer.rewind()
        return Arrays.equals(temp, HEADER)
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    }
}
