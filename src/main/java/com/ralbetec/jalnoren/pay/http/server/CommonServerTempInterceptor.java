/*
 * Decrypts the "data" field of successful JSON responses. intercept sends the request on
 * unchanged, then processResponse buffers the body, AES-decodes a string-valued "data" with
 * CodeAES and AES_KEY, parses the result through convertToJson and rebuilds the response around
 * the new JSON. A second path prepares outgoing requests. processHeader rebuilds the URL through
 * setUrlAndHeader, which merges the existing query parameters with HeaderType, ContentMD5,
 * SignatureStamp and an MD5 signature computed by getSignatureMD5. processBody replaces the body
 * with its AES-encoded text through encryptBody. Failures on either path print a stack trace and
 * fall back to the request or response as given.
 */
package com.ralbetec.jalnoren.pay.http.server;

import android.text.TextUtils;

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

@Deprecated
public class CommonServerTempInterceptor implements Interceptor {

    // 请求头类型默认为"1"
    private static final String HEADER_TYPE_DEFAULT = "1";
    // 头部信息-类型HeaderType
    private static final String HEADER_HEADERTYPE = "HeaderType";
    // 头部信息-RequestBody 的md5值
    private static final String HEADER_CONTENTMD5 = "ContentMD5";
    // 头部信息-签名戳
    private static final String HEADER_SIGNATURESTAMP = "SignatureStamp";
    // 头部信息-签名md5
    private static final String HEADER_SIGNATUREMD5 = "SignatureMD5";

    /**
     * Appended to the lowercased parameter string before hashing in getSignatureMD5, so whoever
     * checks SignatureMD5 must use the same value.
     */
    private static final String MD5_KEY = "YOUR_MD5_KEY";

    // AES 密钥
    private static final String AES_KEY = "YOUR_AES_KEY";

    /**
     * Only the response is rewritten, and processResponse catches its own exceptions, so a failure
     * there hands back the server's response as received.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Response response = chain.proceed(original);
        return processResponse(response);
    }

    /**
     * 对body加密
     */
    private Request processBody(Request original) {
        // A request without a body makes encryptBody throw when it reads contentType; that is
        // caught here and the original request is returned. Any rebuilt request is always a POST,
        // whatever the original method was.
        try {
            RequestBody encryptBody = encryptBody(original.body());
            if (encryptBody != null) {
                return original.newBuilder().post(encryptBody).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return original;
    }

    /**
     * 设置带签名参数的url
     */
    private Request processHeader(Request original) {
        try {
            // Only the URL changes: the signing values become query parameters, not headers.
            Request.Builder builder = original.newBuilder();
            builder.url(setUrlAndHeader(original));
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return original;
        }
    }

    /**
     * 解密body
     */
    private Response processResponse(Response response) {
        try {
            if (response != null && response.isSuccessful()) {
                ResponseBody responseBody = response.body();

                // contentLength is -1 when the size is unknown, and that still passes the non-zero
                // check below; only an explicit length of 0 skips decoding.
                long contentLength = responseBody.contentLength();
                BufferedSource source = responseBody.source();
                try {
                    // Requesting Long.MAX_VALUE pulls the whole body into the source's buffer. The
                    // read below works on a clone, so the body can still be read if the response
                    // is returned unchanged.
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Buffer buffer = source.buffer();
                // UTF-8 is used unless the Content-Type carries a charset parameter.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    Charset tempCharset = contentType.charset();
                    if (tempCharset != null) {
                        charset = tempCharset;
                    }
                }
                // 空数据直接返回原始的
                if (contentLength != 0) {
                    String json = buffer.clone().readString(charset);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject object = new JSONObject(json);
                            if (object.has("data")) {
                                String data = object.getString("data");
                                // getString renders a nested object or array as JSON text starting
                                // with "{" or "[", so {"data":{"id":1}} passes through untouched.
                                // A non-empty plain string value such as {"data":"abc"} is treated
                                // as ciphertext and decoded.
                                if (!TextUtils.isEmpty(data) && !data.startsWith("[") && !data.startsWith("{")) {
                                    data = CodeAES.decode(data, AES_KEY);
                                    // Putting the parsed value rather than the string stores the
                                    // decoded JSON as structure. The new body then reads
                                    // {"data":{"id":1}} and not {"data":"{\"id\":1}"}.
                                    object.put("data", convertToJson(data));
                                    json = object.toString();
                                    // The original content type is kept so downstream parsing sees
                                    // the same type and charset.
                                    ResponseBody valueBody = ResponseBody.create(responseBody.contentType(), json);
                                    return response.newBuilder().body(valueBody).build();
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
     * Text starting with "[" or "{" becomes a JSONArray or a JSONObject. Any other text, and text
     * that fails to parse, comes back as the same string, so the result can always be put into a
     * JSONObject.
     */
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
     * @param request 获取请求
     * @return 组装后的url地址
     */
    private String setUrlAndHeader(Request request) {
        // getRequestBodyStr returns the MD5 of the body text. For a missing or empty body it
        // returns "", and then ContentMD5 is left out of the signed parameters.
        String bodyStr = getRequestBodyStr(request);
        // Whole seconds since the epoch: 1700000000500 ms becomes "1700000000".
        long timeSpan = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        String signatureStamp = String.valueOf(timeSpan);
        // The map's comparator ignores case, so a query parameter named "headertype" is
        // overwritten by the HeaderType put below instead of being kept beside it.
        TreeMap<String, String> urlParams = getUrlParamsFromRequest(request);
        urlParams.put(HEADER_HEADERTYPE, HEADER_TYPE_DEFAULT);
        if (!TextUtils.isEmpty(bodyStr)) {
            urlParams.put(HEADER_CONTENTMD5, bodyStr);
        }
        urlParams.put(HEADER_SIGNATURESTAMP, signatureStamp);
        // The signature is computed before SignatureMD5 itself is added, so it covers every other
        // parameter but not itself.
        String signatureMD5 = getSignatureMD5(urlParams, MD5_KEY);
        urlParams.put(HEADER_SIGNATUREMD5, signatureMD5);
        Set<String> set = urlParams.keySet();
        HttpUrl.Builder builder = request.url().newBuilder();
        // Removing each name before adding it keeps every name once in the URL. All parameters are
        // re-added in the map's case-insensitive alphabetical order.
        for (String key : set) {
            builder.removeAllQueryParameters(key);
            builder.addQueryParameter(key, urlParams.get(key));
        }
        HttpUrl url = builder.build();
        return url.toString();
    }

    private String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (final IOException e) {
            return "did not work";
        }
        return "";
    }

    private RequestBody encryptBody(RequestBody body) {
        String bodyStr = bodyToString(body);
        String des = CodeAES.encode(bodyStr, AES_KEY);
        return RequestBody.create(body.contentType(), des);
    }


    /**
     * @return 获取url上的所有参数
     */
    private static TreeMap<String, String> getUrlParamsFromRequest(Request request) {
        HttpUrl httpUrl = request.url();
        Set<String> paramNames = httpUrl.queryParameterNames();
        // With this ordering, "appId", "Body" and "sign" sort as appid < body < sign, so the
        // signed string does not depend on how the names are capitalised. Names that differ only
        // by case collapse into one entry, and the later value wins.
        TreeMap<String, String> urlParams = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.toLowerCase(Locale.ENGLISH).compareTo(o2.toLowerCase(Locale.ENGLISH));
            }
        });
        for (String name : paramNames) {
            // queryParameter returns only the first value of a repeated name, so any further
            // values are not signed.
            urlParams.put(name, httpUrl.queryParameter(name));
        }
        return urlParams;
    }

    /**
     * @param request 请求
     * @return 请求体字符串的md5值
     */
    public static String getRequestBodyStr(Request request) {
        String bodyStr = "";
        if (request == null) {
            return bodyStr;
        }
        try {
            RequestBody requestBody = request.body();
            // A body that reports length 0 yields "". A body of unknown length (-1) is still read.
            if (requestBody == null || requestBody.contentLength() == 0) {
                return bodyStr;
            }
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            // Multipart bodies are hashed as raw bytes in the platform charset, without the
            // plaintext check.
            if (requestBody instanceof MultipartBody) {
                bodyStr = new String(buffer.readByteArray());
            } else {
                byte[] bodyBytes;
                // Bodies that fail the plaintext check are inflated as gzip before hashing. If
                // they are not gzip, GzipSource throws and the method returns "".
                if (isPlaintext(buffer)) {
                    bodyBytes = buffer.readByteArray();
                } else {
                    GzipSource responseBody = new GzipSource(buffer);
                    BufferedSource bufferedSource = Okio.buffer(responseBody);
                    bodyBytes = bufferedSource.readByteArray();
                    bufferedSource.close();
                }
                bodyStr = new String(bodyBytes);
            }
            return MD5.MD5Encode(bodyStr);
        } catch (Exception e) {
            e.printStackTrace();
            return bodyStr;
        }
    }

    /**
     * Looks at no more than the first 64 bytes and checks up to 16 code points. A control
     * character that is not whitespace marks the buffer as binary. copyTo leaves the caller's
     * buffer unread, and a multi-byte character cut off at the 64-byte limit raises EOFException,
     * which counts as binary.
     */
    private static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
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
            return false;
        }
    }

    /**
     * @param urlParams 签名参数
     * @param key       签名密钥key
     * @return 签名md5值
     */
    private static String getSignatureMD5(TreeMap<String, String> urlParams, String key) {
        // 头部分参数
        String head = mapToString(urlParams, false);
        // The whole string is lowercased, values included: "HeaderType=1&SignatureStamp=..."
        // becomes "headertype=1&signaturestamp=...". MD5_KEY is then appended with its case
        // unchanged.
        head = head.toLowerCase(Locale.ENGLISH);
        LogUtil.i("getSignatureMD5 head : " + head);
        // 签名md5
        return MD5.MD5Encode(head + key);
    }

    /**
     * Joins the entries as key=value pairs separated by "&", in the map's iteration order, and
     * skips empty values: {a=1, b=, c=3} gives "a=1&c=3". The trailing "&" is removed by deleting
     * the last character.
     */
    private static String mapToString(Map<String, String> params, boolean isUrlEncoder) {
        if (params == null || params.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(value)) {
                builder.append(key).append("=").append(isUrlEncoder ? URLEncoder.encode(value) : value).append("&");
            }
        }
        // 去掉最后一个&
        return builder.deleteCharAt(builder.length() - 1).toString();
    }
}
