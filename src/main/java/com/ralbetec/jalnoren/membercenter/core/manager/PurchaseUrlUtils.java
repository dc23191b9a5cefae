package com.ralbetec.jalnoren.membercenter.core.manager;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONObject;

public final class PurchaseUrlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null for null or empty input. It returns "" when decoding or parsing throws, and
     * null when the URL parses but has no activityID key.
     */
    public static String getActivityId(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, "a(String)",
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        logPurchaseTrace("开始处理链接");
        if (TextUtils.isEmpty(url)) {
            logPurchaseTrace("参数异常");
            return null;
        }

        try {
            // The whole URL is decoded before parsing, so encoded separators such as %3F and %26
            // act as real ? and & in the parse below.
            String decodedUrl = URLDecoder.decode(url, "UTF-8");
            HashMap<String, String> queryParams = parseQueryParams(decodedUrl);
            return queryParams.get("activityID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Splits the query into key/value pairs, with later duplicates overwriting earlier ones;
     * values are not decoded again here.
     */
    public static HashMap<String, String> parseQueryParams(String url) throws URISyntaxException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, "b(String)",
                new Class[]{String.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap<String, String>) result.result;
        }
        HashMap<String, String> map = new HashMap();
        URI uri = new URI(url);
        String query = uri.getQuery();
        String fragment = uri.getFragment();
        if (fragment != null && fragment.contains("?")) {
            query = fragment.split("\\?")[1];
        }
        if (query != null) {
            String[] params = query.split("&");
            for (String param : params) {
                // Splits at the first "=", so a=b=c gives the key a and the value b=c.
                int idx = param.indexOf("=");
                String key = param.substring(0, idx);
                String value = param.substring(idx + 1);
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * jalnoren:// 协议链接解析
     */
    public static final class JalnorenLink {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String rawUrl;
        public String host;
        public String path;
        public JSONObject params;

        /**
         * Any early return leaves host, path and params null, and toUrl then falls back to rawUrl.
         */
        public JalnorenLink(String url) {
            this.rawUrl = url;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (!url.startsWith("jalnoren://")) {
                return;
            }
            url = url.replaceFirst("jalnoren://", "");
            // A string made only of ? characters splits to an empty array, and that case is
            // returned early.
            String[] split = url.split("[?]");
            if (split.length == 0) {
                return;
            }
            //解析host和path
            parsePath(split[0]);
            // Parameters are parsed only when parsePath succeeded; a link without a valid
            // host/path keeps no parameters.
            if (split.length > 1 && !TextUtils.isEmpty(path)) {
                parseParams(split[1]);
            }

            // Once the constructor reaches this point, params is non-null even when parseParams
            // failed, so callers can read from it directly.
            if (params == null) {
                params = new JSONObject();
            }

        }


        public final String toUrl() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()",
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (host == null || path == null) {
                return rawUrl;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("jalnoren://");
            sb.append(host);
            sb.append("/");
            sb.append(path);
            if (params != null && params.length() != 0) {
                sb.append("?");
                sb.append(params.toString());
            }
            return sb.toString();
        }

        /**
         * Requires exactly two /-separated parts. shop/detail sets both fields, while shop or
         * a/b/c leaves both null. A trailing slash, as in shop/detail/, still counts as two parts
         * because split drops the trailing empty string.
         */
        public final void parsePath(String oriPath) {
            if (PatchProxy.proxy(new Object[]{oriPath}, this, changeQuickRedirect, false, "a(String)",
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            if (TextUtils.isEmpty(oriPath)) {
                return;
            }
            String[] split = oriPath.split("/");
            if (split.length != 2) {
                return;
            }
            host = split[0].trim();
            path = split[1].trim();
        }

        public final void parseParams(String oriParams) {
            if (PatchProxy.proxy(new Object[]{oriParams}, this, changeQuickRedirect, false, "b(String)",
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            if (TextUtils.isEmpty(oriParams)) {
                return;
            }

            try {
                String temp;
                // Text that already starts with { is used as it is; any other text is URL-decoded
                // first, so %7B%22id%22%3A1%7D becomes {"id":1}.
                if (oriParams.startsWith("{")) { //简单判断一下是否是需要解码的数据
                    temp = oriParams;
                } else {
                    temp = URLDecoder.decode(oriParams, "UTF-8");
                }
                params = new JSONObject(temp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes nothing in release builds.
     */
    public static void logPurchaseTrace(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "c(String)", new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog(msg, "PurchaseTraceManager");
        }
    }
}
