/*
 * OkHttp interceptor that logs traffic for URLs starting with the promote or app-data base URLs.
 * Before the call it logs the URL, the method and the request body, with an attempted AES
 * decryption of the body. After a successful response it logs the decrypted ClientHeaderInfo
 * header of the sent request and the decrypted response body. Request and response pass through
 * unchanged, and the response is read from a cloned buffer so the body stays available to the
 * Retrofit converters. Most logging steps catch and print their own exceptions, so a failed
 * decryption or parse only loses a log line.
 */
package com.ralbetec.jalnoren.bbmarket.network.base;

import android.text.TextUtils;

import com.ralbetec.android.base.BaseBB;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.JsonUtil2;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

/**
 * 打印指定地址的请求和解密后的响应日志
 */
public final class EncryptionLogInterceptor implements Interceptor {

    /**
     * The prefixes are fixed at construction, so later changes in BBMApiManager are not seen.
     */
    public EncryptionLogInterceptor() {
        urlPrefixes.add(BBMApiManager.buildPromoteUrl());
        urlPrefixes.add(BBMApiManager.buildAppDataUrl());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Request-side logging runs inside its own catch, so a failure while reading the body does
        // not stop chain.proceed below.
        Request request = chain.request();
        try {
            if (request != null) {
                String url = request.url().url().toString();
                // The first matching prefix logs and then breaks, so overlapping prefixes do not
                // repeat the lines.
                for (String urlPrefix : urlPrefixes) {
                    if (url.startsWith(urlPrefix)) {
                        LogUtil2.logMessage("i", "BBM_请求", "Url   : " + request.url().url().toString());
                        LogUtil2.logMessage("i", "BBM_请求", "Method   : " + request.method());
                        logRequestBody(request);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exceptions from the network call itself are not caught here and reach the caller.
        Response response = chain.proceed(request);
        try {
            if (response != null) {
                // Responses with a failed HTTP status are returned without logging.
                if (response.isSuccessful()) {
                    String url = response.request().url().url().toString();
                    boolean isNeedLog = false;
                    for (String urlPrefix : urlPrefixes) {
                        if (url.startsWith(urlPrefix)) {
                            isNeedLog = true;
                            break;
                        }
                    }

                    if (isNeedLog) {
                        TreeMap treeMap = null;
                        // Reads the header from response.request(), which is the request actually
                        // sent, not from the response headers.
                        String headInfoReponseData = response.request().headers().get("ClientHeaderInfo");
                        try {
                            if (!TextUtils.isEmpty(headInfoReponseData)) {
                                try {
                                    // Decrypts the header in place. If decryption returns null or
                                    // throws, the raw value is kept and logged as it is.
                                    String decryptedHeadInfo = BaseBB.getSignature().decryptByAes(headInfoReponseData, BaseBB.getSignature().getAesKey(BBMCoreUtil.getContext(), ""));
                                    if (decryptedHeadInfo != null) {
                                        headInfoReponseData = decryptedHeadInfo;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Parsing into a TreeMap puts the keys in sorted order in the log. If
                            // parsing fails or yields null, the string itself is logged instead.
                            treeMap = JsonUtil2.JsonSerializer.fromJson(headInfoReponseData, new HeaderMapTypeToken().getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (treeMap == null) {
                            LogUtil2.logMessage("i", "BBM_请求", "Heads ClientHeaderInfo: " + headInfoReponseData);
                        } else {
                            LogUtil2.logMessage("i", "BBM_请求", "Heads ClientHeaderInfo: " + JsonUtil2.JsonSerializer.toJson(treeMap));
                        }

                        ResponseBody responseBody = response.body();
                        final long contentLength = responseBody.contentLength();
                        BufferedSource source = responseBody.source();
                        try {
                            // Buffers the whole body inside the source so it can be inspected
                            // without consuming it. A read failure is printed, and logging
                            // continues with whatever was buffered.
                            source.request(Long.MAX_VALUE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Buffer buffer = source.buffer();
                        // UTF-8 is the fallback when the Content-Type has no charset parameter.
                        Charset charset = Charset.forName("UTF-8");
                        MediaType contentType = responseBody.contentType();
                        if (contentType != null) {
                            contentType.type();
                            charset = contentType.charset(charset);
                        }
                        // contentLength is -1 when the length is unknown, so only a body declared
                        // as empty is skipped here.
                        if (contentLength != 0) {
                            boolean isDecryptData = true;
                            // Reads from a clone so the original buffer still holds the bytes for
                            // the downstream converter.
                            String contentData = buffer.clone().readString(charset);
                            if (!TextUtils.isEmpty(contentData)) {
                                // A Content-EncryptType of "0" marks a plaintext body. Any other
                                // value, or a missing header, means the body is decrypted.
                                if ("0".equals(response.headers().get("Content-EncryptType"))) {
                                    isDecryptData = false;
                                }

                                if (isDecryptData) {
                                    try {
                                        contentData = BaseBB.getSignature().decryptByAes(contentData, BaseBB.getSignature().getAesKey(BBMCoreUtil.getContext(), ""));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (TextUtils.isEmpty(contentData)) {
                                    LogUtil2.logMessage("i", "BBM_请求", "Response wrong,data is empty");
                                } else {
                                    try {
                                        // Body text that is not a JSON object throws here and is
                                        // only printed, so no response line is logged for it.
                                        LogUtil2.logMessage("i", "BBM_请求", "Response decode: " + new JSONObject(contentData));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Error e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Filled once in the constructor, and matched with a plain startsWith on the full URL string.
     */
    public final ArrayList<String> urlPrefixes = new ArrayList<>();

    /**
     * Copies the body into a local buffer through writeTo so it can be read back as text.
     */
    public static void logRequestBody(Request request) throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody == null) return;
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);

        Charset charset = null;
        String fileType = "";
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset();
            fileType = contentType.type();
        }

        // Multipart bodies are not read back as text; only a marker line is logged for them.
        if ("multipart".equals(fileType)) {
            LogUtil2.logMessage("i", "BBM_请求", "Body is file");
        } else {
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
            }

            String params = buffer.readString(charset);
            LogUtil2.logMessage("i", "BBM_请求", "Body: " + params);
            if (!TextUtils.isEmpty(params)) {
                try {
                    // Every non-empty body gets a decryption attempt, plaintext ones included; a
                    // failure is only printed.
                    LogUtil2.logMessage("i", "BBM_请求", "Body decode: " + BaseBB.getSignature().decryptByAes(params, BaseBB.getSignature().getAesKey(BBMCoreUtil.getContext(), "")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
