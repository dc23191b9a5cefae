/*
 * An OkHttp interceptor that logs traffic only for URLs starting with one of the three
 * app-promotion endpoints from AppPromoteApi. For a matching request it logs the URL, the method
 * and the body, and tries an AES decode of the body. After proceeding, for a successful matching
 * response it logs the ClientHeaderInfo request header, decoded and re-serialised when possible.
 * It also logs the response body, AES-decoded unless Content-EncryptType is "0". Request-side
 * failures are caught and printed, and the response is returned to the chain unchanged.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network.base;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMREncryptUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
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
 * OkHttp拦截器
 */
public final class HttpLogInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once in the constructor, so later changes to the debug flag, HTTP mode or domain do
     * not change which URLs match.
     */
    public final ArrayList<String> urlPrefixes = new ArrayList<>();

    /**
     * Writes the body into a separate Buffer and reads text from that copy. The raw text is logged
     * first, then an AES decode is tried, and a decode failure is only printed.
     */
    public static void logRequestBody(Request request) throws IOException {
        if (PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, "a(Request)", new Class[]{Request.class}, Void.TYPE).isSupported) {
            return;
        }
        RequestBody body = request.body();
        if (body == null) {
            return;
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        MediaType contentType = body.contentType();
        Charset forName = contentType != null ? contentType.charset() : null;
        // Multipart bodies are only reported as files, although they have already been written
        // into the buffer.
        if ("multipart".equals(contentType != null ? contentType.type() : null)) {
            com.ralbetec.jalnoren.wmrecommend.base.WMRLog.i("WMR_请求", "Body is file");
            return;
        }
        // Uses the content type's charset when it declares one, otherwise UTF-8.
        String readString = buffer.readString(forName == null ? StandardCharsets.UTF_8 : forName);
        com.ralbetec.jalnoren.wmrecommend.base.WMRLog.i("WMR_请求", "Body: " + readString);
        // Empty text skips the decode attempt.
        if (TextUtils.isEmpty(readString)) {
            return;
        }
        try {
            com.ralbetec.jalnoren.wmrecommend.base.WMRLog.i("WMR_请求", "Body decode: " + WMREncryptUtil.deCodeAes(readString));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public HttpLogInterceptor() {
        urlPrefixes.add(AppPromoteApi.getPromoteRecommendsUrl());
        urlPrefixes.add(AppPromoteApi.getPromoteStatsUrl());
        urlPrefixes.add(AppPromoteApi.getAgdDataUrl());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, "intercept(Interceptor$Chain)", new Class[]{Interceptor.Chain.class}, Response.class);
        if (proxy.isSupported) {
            return (Response) proxy.result;
        }
        Request request = chain.request();
        // Logs once for the first matching prefix and stops scanning; a request with no match is
        // passed on silently.
        if (request != null) {
            try {
                String url = request.url().url().toString();
                Iterator<String> it = urlPrefixes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (url.startsWith(it.next())) {
                        com.ralbetec.jalnoren.wmrecommend.base.WMRLog.i("WMR_请求", "Url   : " + request.url().url().toString());
                        com.ralbetec.jalnoren.wmrecommend.base.WMRLog.i("WMR_请求", "Method   : " + request.method());
                        logRequestBody(request);
                        break;
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Called outside the try blocks, so a network IOException from the chain reaches the
        // caller.
        Response proceed = chain.proceed(request);
        if (proceed != null) {
            try {
                // OkHttp counts codes 200 to 299 as successful, so error responses are never
                // logged.
                if (proceed.isSuccessful()) {
                    boolean matchesPrefix = false;
                    String url2 = proceed.request().url().url().toString();
                    Iterator<String> it2 = urlPrefixes.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (url2.startsWith(it2.next())) {
                            matchesPrefix = true;
                        }
                    }
                    if (matchesPrefix) {
                        // The header is read from the request that produced this response. When it
                        // is non-empty, an AES decode is tried and its result is kept only if
                        // non-null.
                        String headerInfo = proceed.request().headers().get("ClientHeaderInfo");
                        TreeMap treeMap = null;
                        try {
                            if (!TextUtils.isEmpty(headerInfo)) {
                                try {
                                    String deCodeAes = WMREncryptUtil.deCodeAes(headerInfo);
                                    if (deCodeAes != null) {
                                        headerInfo = deCodeAes;
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            // Parsing into a TreeMap makes the keys log in sorted order; if
                            // parsing fails, the header text is logged as it stands.
                            treeMap = (TreeMap) WMRGsonUtil.getGson().fromJson(headerInfo, new HeadersTypeToken().getType());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        com.ralbetec.jalnoren.wmrecommend.base.WMRLog.i("WMR_请求", treeMap == null ? "Heads ClientHeaderInfo: " + headerInfo : "Heads ClientHeaderInfo: " + WMRGsonUtil.getGson().toJson(treeMap));
                        ResponseBody body = proceed.body();
                        // Read before buffering; OkHttp returns -1 for an unknown length, so only
                        // a declared length of 0 skips body logging.
                        long contentLength = body.contentLength();
                        BufferedSource source = body.source();
                        try {
                            // Buffers the whole body. Reading a clone below leaves the buffer
                            // intact, so the caller still gets the full body.
                            source.request(Long.MAX_VALUE);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        Buffer buffer = source.buffer();
                        Charset forName = Charset.forName("UTF-8");
                        MediaType contentType = body.contentType();
                        if (contentType != null) {
                            Charset charset = contentType.charset();
                            if (charset != null) {
                                forName = charset;
                            }
                            contentType.type();
                        }
                        if (contentLength != 0) {
                            String readString = buffer.clone().readString(forName);
                            if (!TextUtils.isEmpty(readString)) {
                                // Any other value, including an absent header, leads to an AES
                                // decode attempt.
                                if (!"0".equals(proceed.headers().get("Content-EncryptType"))) {
                                    try {
                                        readString = WMREncryptUtil.deCodeAes(readString);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                // A decode that yields empty text is logged as wrong. Otherwise
                                // the text must parse as a JSONObject; non-JSON text only prints
                                // the exception and nothing is logged.
                                if (TextUtils.isEmpty(readString)) {
                                    com.ralbetec.jalnoren.wmrecommend.base.WMRLog.i("WMR_请求", "Response wrong,data is empty");
                                } else {
                                    try {
                                        com.ralbetec.jalnoren.wmrecommend.base.WMRLog.i("WMR_请求", "Response decode: " + new JSONObject(readString));
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        }

                    }
                }
            } catch (Error e1) {
                e1.printStackTrace();
            }
        }
        // The response keeps its body readable because only a clone of the buffer was consumed.
        return proceed;
    }

}
