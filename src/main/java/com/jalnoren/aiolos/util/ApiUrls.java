/*
 * Builds the service endpoint URLs from the configured domain and signs outgoing OkHttp request
 * URLs. signUrl merges the request's existing query parameters with the app key, the header and
 * body MD5s, the product id, the encrypt type and a timestamp in a case-insensitively sorted map.
 * It then MD5-signs the joined map together with signKey and rewrites the query string with all of
 * these. Each URL getter goes through getServiceBase, and the init and register getters pick the
 * staging, global or domestic host in that order of priority. signKey is set once in the static
 * initializer before any of this is used.
 */
package com.jalnoren.aiolos.util;

import android.text.TextUtils;

import com.jalnoren.aiolos.crypto.Base64Utils;
import com.jalnoren.aiolos.crypto.Md5Utils;
import com.jalnoren.aiolos.facade.AiolosConfig;

import java.io.EOFException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public class ApiUrls {

    public static String signKey = "";

    static {
        try {
            // If decoding throws, the error is printed and signKey keeps its initializer value.
            signKey = new String(Base64Utils.decode("".getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String signUrl(String headerJson, Request originRequest) {
        String signKey = ApiUrls.signKey;
        String appKey = AiolosConfig.appKey;
        String headerMD5 = Md5Utils.md5Hex(headerJson);//请求头
        String contentMD5 = computeBodyMd5(originRequest);//请求体
        String productId = String.valueOf(AiolosConfig.productId);//产品id
        String signatureStamp = String.valueOf(TimeUtils.getCurrentTimeSeconds());//时间戳
        // Keys compare case-insensitively, so an added key like "AppKey" replaces the value of an
        // existing "appkey" parameter instead of adding a second entry.
        TreeMap<String, String> params = getSortedQueryParams(originRequest);
        params.put("AppKey", appKey);
        // computeBodyMd5 returns an empty string for a missing or empty body, and then ContentMD5
        // is left out of both the signature and the URL.
        if (!TextUtils.isEmpty(contentMD5)) {
            params.put("ContentMD5", contentMD5);
        }
        params.put("HeaderMD5", headerMD5);
        params.put("ProductID", productId);
        params.put("EncryptType", AiolosConfig.getConfig().getEncryptType());
        params.put("SignatureStamp", signatureStamp);
        // The signature is computed over every parameter gathered so far, and only then added to
        // the map, so it never covers itself.
        params.put("SignatureMD5", computeSignature(params, signKey));
        Set<String> strings2 = params.keySet();
        HttpUrl.Builder urlBuilder = originRequest.url().newBuilder();
        // Keys come in sorted order. Removing every same-named parameter before adding one leaves
        // each key exactly once, carrying the signed value.
        for (String stringKey2 : strings2) {
            // 移除原有的所有同名key，如果存在的话
            urlBuilder.removeAllQueryParameters(stringKey2);
            urlBuilder.addQueryParameter(stringKey2, params.get(stringKey2));
        }
        return urlBuilder.build().toString();
    }

    private static TreeMap<String, String> getSortedQueryParams(Request request) {
        HttpUrl httpUrl = request.url();
        Set<String> strings = httpUrl.queryParameterNames();
        TreeMap<String, String> params = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Lowercasing with the English locale keeps the order the same on every device
                // locale, so "b", "A" and "C" always sort as A, b, C.
                return o1.toLowerCase(Locale.ENGLISH).compareTo(o2.toLowerCase(Locale.ENGLISH));
            }
        });
        for (String string : strings) {
            // For a repeated parameter only its first value is kept, and that value alone is
            // signed and written back.
            params.put(string, httpUrl.queryParameter(string));
        }
        return params;
    }

    /**
     * 获取全球版初始化的baseUrl
     */
    public static String getGlobalInitBaseUrl() {
        return getServiceBase("tjinit-global") + "/";
    }

    /**
     * 获取国内版初始化的baseUrl
     */
    public static String getInitBaseUrl() {
        return getServiceBase("tjinit") + "/";
    }

    /**
     * 事件上报
     */
    public static String getCollectUrl() {
        return getServiceBase("collect") + "/event";
    }

    /**
     * 获取测试环境初始化的baseUrl
     */
    public static String getStagingInitBaseUrl() {
        return getServiceBase("tjinit.staging.platform") + "/";
    }

    /**
     * 获取测试环境注册的baseUrl
     */
    public static String getStagingRegisterBaseUrl() {
        return getServiceBase("tjinit-register.staging.platform") + "/";
    }

    /**
     * 获取设备初始化接口地址
     */
    public static String getDeviceInitUrl() {
        String baseUrl = getBaseUrl();
        return baseUrl + "ActionData/DeviceInit";
    }

    /**
     * 获取注册的baseUrl
     */
    public static String getRegisterBaseUrl() {
        // Staging takes priority over the global or domestic choice. getBaseUrl uses the same
        // order for the init host.
        if (AiolosConfig.isStaging) {
            return getStagingRegisterBaseUrl();
        } else if (OperationUtil.isNonChinese()) {
            return getGlobalRegisterBaseUrl();
        } else {
            return getPlainRegisterBaseUrl();
        }
    }

    /**
     * 获取注册接口地址
     */
    public static String getRegisterUrl() {
        String baseUrl = getRegisterBaseUrl();
        return baseUrl + "ActionData/Register";
    }

    /**
     * 获取域名
     */
    public static String getDomain() {
        return AiolosConfig.getConfig().getDomainInfo();
    }

    /**
     * 服务地址：https://服务名.域名；域名配置为带协议的完整地址（如本地服务）时，各服务都使用该地址
     */
    private static String getServiceBase(String service) {
        String domain = getDomain();
        if (domain != null && (domain.startsWith("http://") || domain.startsWith("https://"))) {
            return domain;
        }
        return "https://" + service + "." + domain;
    }

    /**
     * 获取全球版注册的baseUrl
     */
    private static String getGlobalRegisterBaseUrl() {
        return getServiceBase("tjinit-global-register") + "/";
    }

    /**
     * 获取国内版注册的baseUrl
     */
    private static String getPlainRegisterBaseUrl() {
        return getServiceBase("tjinit-register") + "/";
    }

    /**
     * 获取CollapseInfo接口地址
     */
    public static String getCollapseInfoUrl() {
        String baseUrl = getBaseUrl();
        return baseUrl + "ActionData/CollapseInfo";
    }

    /**
     * 获取switch服务的地址
     */
    public static String getSwitchUrl() {
        return getServiceBase("switch");
    }

    /**
     * 获取token接口地址
     */
    public static String getTokenUrl() {
        String baseUrl = getBaseUrl();
        return baseUrl + "ActionData/Token";
    }

    /**
     * 获取上传用户标签接口地址
     */
    public static String getUpdateTagUrl() {
        String baseUrl = getBaseUrl();
        return baseUrl + "ActionData/UpdateTag";
    }

    /**
     * 获取baseUrl
     */
    public static String getBaseUrl() {
        if (AiolosConfig.isStaging) {
            return getStagingInitBaseUrl();
        } else if (OperationUtil.isNonChinese()) {
            return getGlobalInitBaseUrl();
        } else {
            return getInitBaseUrl();
        }
    }

    /**
     * 计算签名
     *
     * @param tm
     */
    private static String computeSignature(TreeMap<String, String> tm, String signKey) {
        // Empty values are dropped and nothing is URL-encoded. For example, {AppKey=K,
        // ProductID=7} becomes "AppKey=K&ProductID=7", which is lowercased to
        // "appkey=k&productid=7" before signKey is appended and the whole string is hashed.
        String source = buildQueryString(tm, false);
        return Md5Utils.md5Hex(source.toLowerCase(Locale.ENGLISH) + signKey);
    }

    public static String computeBodyMd5(Request originRequest) {
        String body = "";
        if (originRequest == null) {
            return body;
        }
        try {
            RequestBody requestBody = originRequest.body();
            // A length of 0 skips hashing. An unknown length of -1 still reads the body.
            if (requestBody != null && requestBody.contentLength() != 0) {
                // Gzip解码，先缓存完整的body内容
                Buffer source = new Buffer();
                // The whole body is copied into a memory buffer, so the request body itself is not
                // consumed.
                requestBody.writeTo(source);
                // Multipart bodies are hashed as their raw bytes, with no gzip check.
                if (requestBody instanceof MultipartBody) {
                    body = new String(source.readByteArray());
                } else {
                    // 用文本内容的前几个字符来判断，是否需要解码
                    byte[] bodyBytes;
                    // A body whose prefix does not look like text is assumed to be gzip and is
                    // inflated before hashing, so the MD5 covers the uncompressed text.
                    if (isPlainText(source)) {
                        bodyBytes = source.readByteArray();
                        body = new String(bodyBytes);
                    } else {
                        BufferedSource deflatedSource = Okio.buffer(new GzipSource(source));
                        bodyBytes = deflatedSource.readByteArray();
                        deflatedSource.close();
                        body = new String(bodyBytes);
                    }
                }
                return Md5Utils.md5Hex(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure this returns the body text as captured so far, which stays empty unless
            // the failure came after decoding.
            return body;
        }
        return "";
    }

    private static boolean isPlainText(Buffer buffer) {
        try {
            long byteCount = buffer.size();
            Buffer prefix = new Buffer();
            // copyTo leaves the source buffer unread, so the later readByteArray still sees the
            // full body. At most 64 bytes are copied and at most 16 code points are checked.
            long byteCountToFlush = byteCount < 64 ? byteCount : 64;
            buffer.copyTo(prefix, 0, byteCountToFlush);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Whitespace controls such as tab and newline are allowed. Any other control
                // character marks the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    // Body值含有控制字符，非明文
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // A multi-byte UTF-8 character cut off by the 64-byte limit also counts as non-text.
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * 构建查询字符串(动态参数使用URLEncoder编码)
     */
    public static String buildQueryString(Map<String, String> param, boolean needEncoder) {
        if (param == null || param.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator i = param.keySet().iterator();
        while (i.hasNext()) {
            String key = (String) i.next();
            String value = param.get(key);
            // A null or empty value drops its key as well, so that parameter appears neither in
            // the query nor in the signature.
            if (TextUtils.isEmpty(value))
                continue;
            sb.append(key).append("=");
            if (needEncoder) {
                // Form encoding is applied, so for example a space becomes "+".
                sb.append(URLEncoder.encode(value));
            } else {
                sb.append(value);
            }
            sb.append("&");
        }
        // Removes the trailing "&". When every value was empty the builder stays empty and "" is
        // returned.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 获取登录的接口
     */
    public static String getLoginUrl() {
        String baseUrl = getBaseUrl();
        return baseUrl + "ActionData/LoginAction";
    }

}
