/*
 * Turns OkHttp request and response bodies into strings. A request body is copied into an okio
 * Buffer and read as multipart text, plain text or gunzipped text depending on a quick sniff by
 * isPlaintext; a response body is read from a clone of its source's buffer.
 */
package com.ralbetec.jalnoren.bbnetwork.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public class RequestUtil {

    /**
     * 将请求体转为字符串参数形式
     */
    public static String requestBodyToString(RequestBody requestBody) {
        try {
            // Unknown length is -1, not 0, so such bodies are still read.
            if (requestBody == null || requestBody.contentLength() == 0) {
                return null;
            }

            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            String paramStr;
            if (requestBody instanceof MultipartBody) {
                //multipart/form-data的情况
                paramStr = new String(buffer.readByteArray());
            } else if (isPlaintext(buffer)) {
                paramStr = new String(buffer.readByteArray());
            } else {
                //先解压，再读取
                BufferedSource bufferedSource = Okio.buffer(new GzipSource(buffer));
                // Bodies that fail the text check are assumed to be gzip; if they are not,
                // GzipSource throws and the catch below yields null.
                paramStr = new String(bufferedSource.readByteArray());
                bufferedSource.close();
            }
            return paramStr;
        } catch (Throwable t) {
            NetLog.i(t);
        }
        return null;
    }

    public static String responseBodyToString(ResponseBody responseBody) {
        if (responseBody == null) {
            return null;
        }

        if (responseBody.contentLength() == 0) {
            return null;
        }

        BufferedSource source = responseBody.source();
        // Failing to buffer is only logged; whatever was already buffered is still decoded.
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (Throwable t) {
            NetLog.i(t);
        }
        Buffer buffer = source.buffer();

        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            Charset contentCharset = contentType.charset();
            if (contentCharset != null) {
                charset = contentCharset;
            }
        }
        // Reading a clone leaves the source buffer untouched, so the body can still be consumed
        // later.
        return buffer.clone().readString(charset);
    }

    /**
     * 判断请求体是否是Plaintext文本
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Only the first 64 bytes and at most 16 code points are checked; a NUL byte fails the
            // test, while tab, newline and other whitespace pass.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
