/*
 * Logs requests and responses whose URL starts with one of the platform domains collected in the
 * constructor. intercept logs the outgoing request, sends it on unchanged, then logs the response
 * if it succeeded; nothing is modified. With TYPE_COMMON, the request body, the ClientHeaderInfo
 * request header and the response body are also AES-decoded with AES_KEY before logging. Response
 * decoding is skipped when the response carries Content-EncryptType "0". Other types log bodies as
 * sent, and the response is printed as a JSONObject.
 */
package com.ralbetec.jalnoren.pay.http.server;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.util.CodeAES;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformNetApi;
import com.ralbetec.jalnoren.pay.internal.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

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
    /**
     * Only TYPE_COMMON changes behaviour; TYPE_WORLD and TYPE_CHARACTER are handled the same way.
     */
    public static final int TYPE_WORLD = 0;
    public static final int TYPE_CHARACTER = 1;
    public static final int TYPE_COMMON = 2;

    // AES 密钥
    private static final String AES_KEY = "YOUR_AES_KEY";

    private int type = TYPE_WORLD;
    /**
     * Holds the URL prefixes matched with startsWith. The list is filled once in the constructor,
     * so later changes to what PlatformNetApi returns do not affect an existing interceptor.
     */
    private List<String> urlList = new ArrayList<>();

    public LoggerInterceptor(int type) {
        this.type = type;
        urlList.add(PlatformNetApi.getAppOrderDomain());
        urlList.add(PlatformNetApi.getGameGoodsOrderDomain());
        urlList.add(PlatformNetApi.getPaymentDomain());
        urlList.add(PlatformNetApi.getPaymentChannelDomain());
        urlList.add(PlatformNetApi.getOrderDomain());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Runs before proceed. The body is written into a separate Buffer, so logging does not
        // consume the request that is sent on.
        printRequestMessage(request);
        Response response = chain.proceed(request);
        printResponseMessage(response);
        return response;
    }

    private void printRequestMessage(Request request) {
        if (request == null) {
            return;
        }
        try {
            String string = request.url().url().toString();
            boolean isTarget = false;
            // The loop does not stop at the first match; any matching prefix marks the request for
            // logging.
            for (String url : urlList) {
                if (string.startsWith(url)) {
                    isTarget = true;
                }
            }
            if (!isTarget) {
                return;
            }
            LogUtil.i("Url   : " + request.url().url().toString());
            LogUtil.i("Heads : " + request.headers());
            LogUtil.i("Method: " + request.method());
            RequestBody requestBody = request.body();
            if (requestBody == null) {
                return;
            }
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = null;
            String type = null;
            MediaType mediaType = requestBody.contentType();
            if (mediaType != null) {
                charset = mediaType.charset();
                type = mediaType.type();
            }
            // Multipart bodies are only announced, never printed.
            if ("multipart".equals(type)) {
                LogUtil.i("Body is file");
                return;
            }
            // Uses the body's declared charset, or UTF-8 when there is none.
            String bodyString = buffer.readString(charset == null ? Charset.forName("UTF-8") : charset);
            LogUtil.i("Body: " + bodyString);
            // The raw body has already been logged at this point, so a failed decode only adds a
            // stack trace.
            if (this.type == TYPE_COMMON && !TextUtils.isEmpty(bodyString)) {
                try {
                    String decodeBody = decode(bodyString);
                    LogUtil.i("Body decode: " + decodeBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printResponseMessage(Response response) {
        try {
            // Failed or absent responses are not logged at all.
            if (response == null || !response.isSuccessful()) {
                return;
            }
            String string = response.request().url().url().toString();
            boolean isTarget = false;
            for (String url : urlList) {
                if (string.startsWith(url)) {
                    isTarget = true;
                }
            }
            if (!isTarget) {
                return;
            }

            Request request = response.request();
            LogUtil.i("Url   : " + request.url().url().toString());
            LogUtil.i("Heads : " + request.headers());
            if (type == TYPE_COMMON) {
                //客户端自定义的头部信息
                String httpsHead = response.request().headers().get("ClientHeaderInfo");
                TreeMap<String, String> treeMap = null;
                try {
                    if (!TextUtils.isEmpty(httpsHead)) {
                        try {
                            String decodeHead = decode(httpsHead);
                            if (decodeHead != null) {
                                httpsHead = decodeHead;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Gson gson = new Gson();
                    treeMap = gson.fromJson(httpsHead, new TypeToken<TreeMap<String, String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String log = "Heads ClientHeaderInfo: ";
                if (treeMap == null) {
                    LogUtil.i(log + httpsHead);
                } else {
                    Gson gson = new Gson();
                    LogUtil.i(log + gson.toJson(treeMap));
                }
            }
            ResponseBody responseBody = response.body();

            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            try {
                // The whole body is buffered inside the response's source and read through a
                // clone, so the caller can still read the body of the response that intercept
                // returns.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
            } catch (IOException e) {
                e.printStackTrace();
            }
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            // This local variable shadows the field, which is why the code below writes this.type.
            String type = null;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                Charset tempCharset = contentType.charset();
                if (tempCharset != null) {
                    charset = tempCharset;
                }
                type = contentType.type();
            }
            // Only a declared length of 0 stops here; an unknown length of -1 is still read.
            if (contentLength == 0) {
                return;
            }
            String bodyString = buffer.clone().readString(charset);
            if (this.type == TYPE_COMMON) {
                LogUtil.i("Response: " + bodyString);
                // When this response header equals "0", logging stops after the raw body, without
                // decoding.
                if ("0".equals(response.headers().get("Content-EncryptType"))) {
                    return;
                }
                try {
                    // If decoding throws, bodyString keeps the raw text and the JSONObject parse
                    // below is tried on that.
                    bodyString = decode(bodyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(bodyString)) {
                    LogUtil.i("Response wrong,data is empty");
                    return;
                }
                try {
                    LogUtil.i("Response decode: " + new JSONObject(bodyString));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A body that is not a JSON object throws JSONException, which prints only a stack
                // trace, so for these types the body text is never logged.
                try {
                    LogUtil.i("Response: " + new JSONObject(bodyString).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    private Object convertToJson(String data) {
        if (TextUtils.isEmpty(data) || (!data.startsWith("[") && !data.startsWith("{"))) {
            return data;
        }
        try {
            if (data.startsWith("[")) {
                return new JSONArray(data);
            }
            return new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * All decoding in this class goes through CodeAES with the single AES_KEY.
     */
    private String decode(String data) {
        return CodeAES.decode(data, AES_KEY);
    }
}
