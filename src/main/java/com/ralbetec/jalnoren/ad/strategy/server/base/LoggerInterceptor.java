/*
 * Logs OkHttp traffic for selected ad hosts without changing it: intercept logs the outgoing
 * request, lets the chain proceed, then logs the response before returning it. Both logging paths
 * first match the URL against the prefix list built in the constructor, plus one CDN URL pattern,
 * and return early for any other host. Request bodies, response bodies and the ClientHeaderInfo
 * header go through decode, which tries AES with NetApi.aes_key and falls back to the raw text, so
 * logs can show both the wire form and the decrypted form.
 */
package com.ralbetec.jalnoren.ad.strategy.server.base;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.util.CodeAES;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.server.NetApi;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoggerInterceptor implements Interceptor {
    private static final String TAG = "Net";
    /**
     * Prefixes matched with startsWith, so each entry must carry the scheme to match; filled only
     * in the constructor and read by both logging paths.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Calls isDebug directly on BBAdPlatform's config, so that config must exist when an
     * interceptor is built; debug builds add two fixed test hosts to the list.
     */
    public LoggerInterceptor() {
        urlList.add(NetApi.getAdConfigDomain());
        urlList.add(NetApi.getAdStatDomain());
        if (BBAdPlatform.getInstance().getAdConfig().isDebug()) {
            urlList.add("https://acd.op.hicloud.com/");
            urlList.add("https://test.huichuan.sm.cn/");
        }

    }

    /**
     * Text starting with [ becomes a JSONArray and text starting with { a JSONObject; empty text,
     * other text, or text that fails to parse comes back as the same String, e.g. "ok" stays "ok".
     */
    private Object convertToJson(String str) {
        if (!TextUtils.isEmpty(str) && (
                str.startsWith("[") || str.startsWith("{"))) {
            try {
                Object json;
                if (str.startsWith("[")) {

                    json = new JSONArray(str);

                } else {

                    json = new JSONObject(str);

                }
                return json;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return str;

    }

    /**
     * Returns str itself when CodeAES throws or yields null or empty, so unencrypted text passes
     * through unchanged.
     */
    private String decode(String str) {

        try {

            String decode = CodeAES.decode(str, NetApi.aes_key);
            return TextUtils.isEmpty(decode) ? str : decode;

        } catch (Exception e) {
            //ignore
        }
        return str;

    }

    /**
     * Copies the body into a local Buffer through writeTo and reads the text from that copy;
     * charset comes from the content type, defaulting to UTF-8.
     */
    private void printRequestBody(Request request) throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return;
        }
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        Charset charset = null;
        String type = null;
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset();
            type = contentType.type();
        }
        // type is only the top-level media type, e.g. "multipart" for multipart/form-data, so
        // uploads are not read as text.
        if ("multipart".equals(type)) {
            LogUtil.i(TAG, () -> "Body is file");

        } else {
            if (charset == null) {
                charset = Charset.forName("UTF-8");
            }
            String body = buffer.readString(charset);
            // body is effectively final, which the logging lambda needs to capture it.
            LogUtil.i(TAG, () -> "Body: " + body);
            if (!TextUtils.isEmpty(body)) {
                try {
                    String result = decode(body);
                    LogUtil.i(TAG, () -> "Body decode: " + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Logs URL, method and body only when the URL starts with a urlList entry or contains both the
     * CDN host marker and the ad_getplacesdata path parameter.
     */
    private void printRequestMessage(Request request) {
        try {
            if (request == null || request.url() == null || request.url().url() == null) {
                return;
            }

            String urlStr = request.url().url().toString();

            boolean flag = false;
            // No break, so flag is true if any entry matches.
            for (String str : urlList) {
                if (urlStr.startsWith(str)
                        || (urlStr.contains("region-cdn.example") && urlStr.contains("CdnPath=ad_getplacesdata"))) {
                    flag = true;
                }

            }

            if (!flag) {

                return;

            }

            LogUtil.i(TAG, () -> "Url   : " + request.url().url().toString());
            LogUtil.i(TAG, () -> "Method: " + request.method());
            // An IOException from copying the body is caught below, so a failed body log does not
            // stop the call.
            printRequestBody(request);
        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Applies the same host filter and skips responses that are not successful (outside 2xx); also
     * logs the ClientHeaderInfo header of the request, not of the response.
     */
    private void printResponseMessage(Response response) {
        try {
            if (response == null || response.request() == null || !response.isSuccessful() || response.request().url() == null) {
                return;
            }
            String urlStr = response.request().url().url().toString();
            boolean flag = false;
            for (String str : urlList) {
                if (urlStr.startsWith(str)
                        || (urlStr.contains("region-cdn.example") && urlStr.contains("CdnPath=ad_getplacesdata"))) {
                    flag = true;
                }
            }
            if (!flag) {

                return;

            }
            LogUtil.i(TAG, () -> "Url   : " + response.request().url().url().toString());

            String headers = response.request().headers().get("ClientHeaderInfo");

            // Stays null when parsing throws; the possibly decrypted header text is then logged as
            // is, otherwise the TreeMap is re-serialized with keys in sorted order.
            TreeMap<String, String> treeMap = null;
            try {
                if (!TextUtils.isEmpty(headers)) {
                    try {
                        String result = decode(headers);
                        if (result != null) {
                            headers = result;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                treeMap = JsonUtil.fromJson(headers, new TypeToken<TreeMap<String, String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (treeMap == null) {
                // Effectively final copies so the logging lambdas can capture them.
                String haderClientHeaderInfo = headers;
                LogUtil.i(TAG, () -> "Heads ClientHeaderInfo: " + haderClientHeaderInfo);
            } else {
                TreeMap<String, String> treeMap1 = treeMap;
                LogUtil.i(TAG, () -> "Heads ClientHeaderInfo: " + JsonUtil.toJson(treeMap1));
            }
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            BufferedSource source = body.source();
            try {
                // Asks okio to buffer the whole body; if reading fails, whatever was buffered so
                // far is used.
                source.request(Long.MAX_VALUE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();

            String type = null;
            if (contentType != null) {
                Charset newCharset = contentType.charset();
                if (newCharset != null) {

                    charset = newCharset;

                }
                type = contentType.type();

            }
            // contentLength is -1 when the length is unknown, so only an explicit zero skips body
            // logging.
            if (contentLength != 0) {
                // Reading a clone leaves the bytes in the source buffer, so whoever later reads
                // response.body() still gets the full content.
                String response2 = buffer.clone().readString(charset);
                if (!TextUtils.isEmpty(response2)) {
                    String response3 = response2;
                    LogUtil.i(TAG, () -> "Response: " + response3);
                    Headers headers2 = response.headers();
                    // Decryption is skipped only when Content-EncryptType is exactly "0"; a
                    // missing header still triggers decode.
                    if (!"0".equals(headers2.get("Content-EncryptType"))) {
                        try {
                            response2 = decode(response2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (TextUtils.isEmpty(response2)) {
                            LogUtil.e(TAG, () -> "Response wrong,data is empty");
                        } else {
                            try {
                                // Only a decoded JSON object is logged; arrays or plain text fail
                                // here and just print a stack trace.
                                JSONObject response33 = new JSONObject(response2);
                                LogUtil.i(TAG, () -> "Response decode: " + response33);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override

    public Response intercept(Chain chain) throws IOException {
        // Request is logged before proceed and the response after, and the same Response object is
        // returned to the chain.
        final Request request = chain.request();
        printRequestMessage(request);
        Response response = chain.proceed(request);
        printResponseMessage(response);
        return response;

    }

}
