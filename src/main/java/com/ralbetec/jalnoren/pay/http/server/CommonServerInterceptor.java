/*
 * Signs, encrypts and decrypts HTTP traffic as an OkHttp interceptor. intercept first replaces the
 * request body with its AES-encoded form. It then rewrites the URL query so it carries a header
 * type, an MD5 of the encoded body, a seconds timestamp and an MD5 signature over all those
 * parameters. After the call proceeds, a successful JSON response whose "data" field is set has
 * that field AES-decoded and put back as JSON where it parses. Most steps log failures and pass
 * the request or response on unchanged. Every method first offers its call to PatchProxy and
 * returns that result instead when it is reported as supported.
 */
package com.ralbetec.jalnoren.pay.http.server;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.util.CodeAES;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.MD5;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端拦截器：由3部分组成
 * 1、url处理，将请求参数使用属性序签名，然后通过链接携带参数传给服务端。2、对请求body加密 3、对返回结果body解密。
 */
@Deprecated
public class CommonServerInterceptor implements Interceptor {

    /**
     * Salt appended to the lowercased parameter string before hashing in getSignatureMD5.
     */
    private static final String MD5_KEY = "YOUR_MD5_KEY";

    /**
     * These names are added as URL query parameters by setUrlAndHeader, not as HTTP headers.
     */
    private static final String HEADER_CONTENTMD5 = "ContentMD5";
    private static final String HEADER_SIGNATURESTAMP = "SignatureStamp";
    private static final String HEADER_SIGNATUREMD5 = "SignatureMD5";
    private static final String HEADER_HEADERTYPE = "HeaderType";
    private static final String HEADER_TYPE_DEFAULT = "1";//通用加密的标示
    /**
     * Handed to PatchProxy by every method; a static field, so it is shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns "" for a null body. An IOException while writing the body is rethrown as
     * IllegalStateException, which processBody turns into an IOException that fails the call.
     */
    private String bodyToString(RequestBody request) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, "bodyToString(RequestBody)", new Class[]{RequestBody.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        try {
            Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * Text starting with "[" becomes a JSONArray and text starting with "{" a JSONObject. Empty
     * text, any other text, or text that fails to parse is returned as the original String.
     */
    private Object convertToJson(String data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, "convertToJson(String)", new Class[]{String.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        if (!TextUtils.isEmpty(data) && (data.startsWith("[") || data.startsWith("{"))) {
            try {
                if (data.startsWith("[")) {
                    return new JSONArray(data);
                } else {
                    return new JSONObject(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }


    /**
     * The new body keeps the original content type, but its content is the encoded text of the
     * original body read as UTF-8.
     */
    private RequestBody encryptBody(RequestBody body) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, "encryptBody(RequestBody)", new Class[]{RequestBody.class}, RequestBody.class);
        if (patchProxyResult.isSupported) {
            return (RequestBody) patchProxyResult.result;
        }
        String str = bodyToString(body);
        String encryptStr = CodeAES.encode(str, "YOUR_AES_KEY");
        return RequestBody.create(body.contentType(), encryptStr);
    }

    /**
     * Despite its name, the result is the MD5 of the body text, not the text itself. It returns ""
     * for a null request, a null body, a body with a content length of 0, or any exception. A
     * length of -1 (unknown) is still read.
     */
    public static String getRequestBodyStr(Request request) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, "getRequestBodyStr(Request)", new Class[]{Request.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String requestBodyStr = "";
        if (request == null) {
            return requestBodyStr;
        }
        try {
            RequestBody requestBody = request.body();
            if (requestBody == null || requestBody.contentLength() == 0) {
                return requestBodyStr;
            }

            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            if (requestBody instanceof MultipartBody) {
                // Multipart bodies are decoded directly, skipping the plaintext check.
                requestBodyStr = new String(buffer.readByteArray());
            } else {
                byte[] bytes = null;
                // Bytes that fail the plaintext check are taken as gzip data and decompressed
                // before hashing.
                if (isPlaintext(buffer)) {
                    bytes = buffer.readByteArray();
                } else {
                    GzipSource source = new GzipSource(buffer);
                    BufferedSource bufferedSource = Okio.buffer(source);
                    bytes = bufferedSource.readByteArray();
                    bufferedSource.close();
                }
                requestBodyStr = new String(bytes);
            }
            return MD5.MD5Encode(requestBodyStr);
        } catch (Exception e) {
            e.printStackTrace();
            return requestBodyStr;
        }
    }


    /**
     * The keys come from a case-insensitive TreeMap, so they are already in lowercase order.
     * Example: a=B, HeaderType=1 and SignatureStamp=100 give
     * "a=b&headertype=1&signaturestamp=100", which is hashed with MD5_KEY appended.
     */
    private static String getSignatureMD5(TreeMap<String, String> params, String saltKey) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{params, saltKey}, null, changeQuickRedirect, true, "getSignatureMD5(TreeMap,String)", new Class[]{TreeMap.class, String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Lowercasing covers values as well as keys, so the signature cannot tell case apart in
        // either.
        String head = mapToString(params, false).toLowerCase(Locale.ENGLISH);
        LogUtil.i("getSignatureMD5 head : " + head);
        return MD5.MD5Encode(head + saltKey);
    }


    private static TreeMap<String, String> getUrlParamsFromRequest(Request request) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, "getUrlParamsFromRequest(Request)", new Class[]{Request.class}, TreeMap.class);
        if (patchProxyResult.isSupported) {
            return (TreeMap<String, String>) patchProxyResult.result;
        }
        HttpUrl httpUrl = request.url();
        Set<String> urls = httpUrl.queryParameterNames();
        // Ordering ignores case. Two query names that differ only in case count as one key: the
        // first spelling is kept, and the value read last wins.
        TreeMap<String, String> params = new TreeMap<>(new Comparator<String>() {

            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(String o1, String o2) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, "compare(String,String)", new Class[]{String.class, String.class}, Integer.TYPE);
                if (patchProxyResult.isSupported) {
                    return (int) patchProxyResult.result;
                }
                return o1.toLowerCase(Locale.ENGLISH).compareTo(o2.toLowerCase(Locale.ENGLISH));
            }
        });
        for (final String urlName : urls) {
            // Only the first value of a repeated query parameter is kept.
            String urlValue = httpUrl.queryParameter(urlName);
            params.put(urlName, urlValue);
        }
        return params;
    }


    /**
     * Looks at up to 16 code points from the first 64 bytes without consuming the buffer. A
     * control character other than whitespace, or a UTF-8 sequence cut off at the 64-byte limit,
     * makes it report binary.
     */
    private static boolean isPlaintext(Buffer buffer) throws EOFException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{buffer}, null, changeQuickRedirect, true, "isPlaintext(Buffer)", new Class[]{Buffer.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        try {
            Buffer prefix = new Buffer();
            // Caps the copy at 64 bytes so a large body is not copied just to check its start.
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
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Joins entries as key=value separated by "&" in the map's iteration order. Entries whose
     * value is null or empty are skipped. With isEncode, values are URL-encoded with the platform
     * default charset.
     */
    private static String mapToString(Map<String, String> map, boolean isEncode) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{map, new Byte(isEncode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "mapToString(Map,boolean)", new Class[]{Map.class, Boolean.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if (null != map && 0 != map.size()) {
            StringBuilder sb = new StringBuilder();
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (!TextUtils.isEmpty(value)) {
                    sb.append(key).append("=");
                    if (isEncode) {
                        sb.append(URLEncoder.encode(value));
                    } else {
                        sb.append(value);
                    }
                    sb.append("&");
                }
            }
            // Drops the trailing "&" left by the last appended entry.
            return sb.deleteCharAt(sb.length() - 1).toString();
        } else {
            return "";
        }
    }


    /**
     * Runs before processHeader, so the ContentMD5 signed later is the hash of the encoded body,
     * not of the plain one.
     */
    private Request processBody(Request request) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, "processBody(Request)", new Class[]{Request.class}, Request.class);
        if (patchProxyResult.isSupported) {
            return (Request) patchProxyResult.result;
        }
        try {
            RequestBody body = request.body();
            RequestBody encryptBody = encryptBody(body);
            if (encryptBody != null) {
                return request.newBuilder().method(request.method(), encryptBody).build();
            }
        } catch (IllegalStateException e) {
            // The body could not be read; the request fails rather than going out unencrypted.
            throw new IOException(e);
        } catch (Exception e) {
            // Any other exception is printed and the original request goes on without an encoded
            // body.
            e.printStackTrace();
        }
        return request;
    }


    private Request processHeader(Request request) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, "processHeader(Request)", new Class[]{Request.class}, Request.class);
        if (patchProxyResult.isSupported) {
            return (Request) patchProxyResult.result;
        }
        try {
            Request.Builder newBuilder = request.newBuilder();
            // The rebuilt URL is applied without changing the body or headers. If signing throws,
            // the unsigned request is used.
            newBuilder.url(setUrlAndHeader(request));
            return newBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }


    /**
     * Only successful responses are touched. Any parse, decode or read failure returns the
     * response unchanged, still readable by the caller.
     */
    private Response processResponse(Response response) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, "processResponse(Response)", new Class[]{Response.class}, Response.class);
        if (patchProxyResult.isSupported) {
            return (Response) patchProxyResult.result;
        }
        try {
            if (response != null && response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                long contentLength = responseBody.contentLength();

                // 获取返回数据
                BufferedSource source = responseBody.source();
                try {
                    // Buffers the whole body so it can be inspected in memory. A read failure here
                    // is printed and parsing continues with whatever was buffered.
                    source.request(Long.MAX_VALUE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Buffer buffer = source.buffer();
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // Uses the charset named in the Content-Type if present, otherwise UTF-8.
                    charset = contentType.charset(charset);
                }
                // An unknown length (-1) still passes this check; only an explicit zero skips
                // decoding.
                if (0 != contentLength) {
                    // Reading a clone leaves the buffered bytes in place, so the original body can
                    // still be consumed if the response is returned unmodified.
                    String dataString = buffer.clone().readString(charset);
                    if (!TextUtils.isEmpty(dataString)) {
                        try {
                            JSONObject json = new JSONObject(dataString);
                            if (json.has("data")) {
                                String sData = json.getString("data");
                                if (!TextUtils.isEmpty(sData)) {
                                    String ss = CodeAES.decode(sData, "YOUR_AES_KEY");
                                    // The decoded payload replaces "data" as a nested JSON value
                                    // when it parses, otherwise as a plain string.
                                    json.put("data", convertToJson(ss));
                                    String content = json.toString();
                                    // A new body is built from the rewritten JSON because the
                                    // original source has already been buffered and would not
                                    // reflect the change.
                                    ResponseBody modifyBody = ResponseBody.create(responseBody.contentType(), content);
                                    response = response.newBuilder().body(modifyBody).build();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }


    /**
     * Returns the signed URL as a string. The signature covers the existing query parameters plus
     * HeaderType, ContentMD5 (only when the body hash is non-empty) and SignatureStamp.
     * SignatureMD5 is added after hashing, so it is not part of its own input.
     */
    private String setUrlAndHeader(Request request) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, "setUrlAndHeader(Request)", new Class[]{Request.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String requestBodyStr = getRequestBodyStr(request);

        //时间
        String timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));

        TreeMap<String, String> urlParams = getUrlParamsFromRequest(request);
        urlParams.put(HEADER_HEADERTYPE, HEADER_TYPE_DEFAULT);
        if (!TextUtils.isEmpty(requestBodyStr)) {
            urlParams.put(HEADER_CONTENTMD5, requestBodyStr);
        }
        urlParams.put(HEADER_SIGNATURESTAMP, timestamp);
        String signatureMD5 = getSignatureMD5(urlParams, MD5_KEY);
        urlParams.put(HEADER_SIGNATUREMD5, signatureMD5);
        Set<String> nameSet = urlParams.keySet();

        //重置url参数
        HttpUrl.Builder builder = request.url().newBuilder();
        // Each parameter is removed before being re-added, so every name appears once, with the
        // value that was signed, in the map's sorted order.
        for (String key : nameSet) {
            builder.removeAllQueryParameters(key);
            builder.addQueryParameter(key, urlParams.get(key));
        }

        return builder.build().toString();
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, "intercept(Interceptor$Chain)", new Class[]{Chain.class}, Response.class);
        if (patchProxyResult.isSupported) {
            return (Response) patchProxyResult.result;
        }
        Request request = chain.request();
        request = processBody(request);
        request = processHeader(request);
        Response response = chain.proceed(request);
        return processResponse(response);
    }
}
