package com.jalnoren.managers;

import android.text.TextUtils;

import com.jalnoren.analysis.PurchaseTraceData;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：购买跟踪管理类
 */
public class PurchaseTraceManager {
    private static final String TAG = PurchaseTraceData.TAG;
    /**
     * Shared across calls with no synchronization: handleUrl sets it when a page URL has an
     * activityID and clears it on an empty url or null data, and handleRouteData reads it.
     */
    public static PurchaseTraceData webCachePurchaseTraceData;
    private static final String KEY_NAME = "name";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_EXTRA = "extra";


    /******---------------------------- 路由处理 ----------------------------******/


    /* =============================================================================*/
    /* = 链接判断
    /* =============================================================================*/
    public static boolean isToMemberCenterLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Matching is by prefix only, so any query text after the route is accepted.
        return url.startsWith("jalnoren://account/toMemberCenter");
    }

    public static boolean isOpenWebViewLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("jalnoren://util/openWebView");
    }

    public static boolean isVipPurchaseLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("jalnoren://vipPurchase");
    }

    /* =============================================================================*/
    /* = 路由处理
    /* =============================================================================*/

    public static PurchaseTraceData handleRouteData(String place, String name, String from, String flagString, String json) {
        // Stays null when json is empty or fails to parse; a parse error is printed and the trace
        // data is still built.
        Map<String, String> result = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                result = JsonUtil.fromJson(json, new TypeToken<Map<String, String>>() {
                }.getType());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // A missing name is chosen by place: "1" or "2" give 游戏层入口, "3" gives 网页, anything else
        // gives 其他. For place "3" with the web cache set, the cached object is returned as is, and
        // from, flagString and json are ignored.
        if (name == null || name.length() == 0) {
            name = "其他";
            if ("1".equals(place) || "2".equals(place)) {
                name = "游戏层入口";
            } else if ("3".equals(place)) {
                if (webCachePurchaseTraceData != null) {
                    return webCachePurchaseTraceData;
                }
                name = "网页";
            }
        }
        if (from == null || from.length() == 0) {
            from = "路由";
        }
        return new PurchaseTraceData(name, from, flagString, result);
    }

    /* =============================================================================
    /* = 路由处理
     =============================================================================*/


    /**
     * 处理购买链接
     */
    public static String handleProtocol(String name, String from, String protocol, String flagString) {
        // flagString is stored as the trace data's tag rather than passed to the constructor.
        PurchaseTraceData data = new PurchaseTraceData(name, from);
        data.setTag(flagString);

        return handleProtocol(data, protocol);

    }


    /**
     * 处理购买加入 参数
     *
     * @param data 上下文参数
     * @param uri  链接路径
     */
    public static String handleProtocol(PurchaseTraceData data, String uri) {
        // Null data or a link matching none of the three prefixes is returned unchanged; the
        // prefixes are distinct, so at most one rewriter runs.
        if (data == null) {
            return uri;
        }
        if (PurchaseTraceManager.isToMemberCenterLink(uri)) {
            LogUtil.e(TAG, "开始转换跳转会员中心路由");
            return PurchaseTraceManager.handleToMemberCenterLink(data, uri);
        }

        if (PurchaseTraceManager.isOpenWebViewLink(uri)) {
            LogUtil.e(TAG, "开始转换跳转网络路由");
            return PurchaseTraceManager.handleOpenWebViewLink(data, uri);
        }

        if (PurchaseTraceManager.isVipPurchaseLink(uri)) {
            LogUtil.e(TAG, "开始转换购买的路由");
            return PurchaseTraceManager.handleVipPurchase(data, uri);
        }
        LogUtil.e(TAG, "处理路由结束,不是调整会员中心路由");
        return uri;
    }


    /**
     * 处理会员中心跳转
     */
    private static String handleToMemberCenterLink(PurchaseTraceData data, String url) {
        RouteLinkBuilder builder = new RouteLinkBuilder(url);
        // Copies the trace result so the removals below leave the data's own map untouched. A link
        // value counts as missing when get falls back to "", so a key that is absent or empty is
        // filled. When source or name is filled from the data, that key is dropped from the copy
        // so it is not repeated inside extra.
        Map<String, Object> result = new HashMap<>(data.getResult());
        if (TextUtils.isEmpty(String.valueOf(builder.get(KEY_SOURCE, "")))) {

            builder.put(KEY_SOURCE, data.getFrom());
            result.remove(KEY_SOURCE);
        }

        if (TextUtils.isEmpty(String.valueOf(builder.get(KEY_NAME, "")))) {
            builder.put(KEY_NAME, data.getName());
            result.remove(KEY_NAME);
        }

        // Leftover entries go in as one JSON string under "extra". For example, result
        // {source:"a", k:"v"} on a link with neither key gives source from data.getFrom(), name
        // from data.getName() and extra "{\"k\":\"v\"}".
        if (!result.isEmpty()) {
            builder.put(KEY_EXTRA, JsonUtil.toJson(result));
        }

        LogUtil.e(TAG, "handleToMemberCenterLink 处理路由结束,转换成功");
        return builder.toLink();
    }

    /**
     * 处理打开网页跳转
     */
    private static String handleOpenWebViewLink(PurchaseTraceData data, String url) {
        RouteLinkBuilder builder = new RouteLinkBuilder(url);
        String webUrl;
        // A link without a url parameter, or a link that did not parse, yields null here and is
        // returned as given.
        Object webUrlObject = builder.get("url", null);
        if (webUrlObject != null) {
            webUrl = String.valueOf(webUrlObject);
        } else {
            LogUtil.e(TAG, "处理路由结束,路由参数url配置异常");
            return url;
        }

        if (TextUtils.isEmpty(webUrl)) {
            LogUtil.e(TAG, "处理路由结束,路由参数url配置异常");
            return url;
        }
        // 解析url
        handleUrl(data, webUrl);
        LogUtil.e(TAG, "处理路由结束,转换成功");
        // Adds no parameters; its only effect is the cache update in handleUrl. toLink rebuilds
        // the link from its parsed parts, so a percent-encoded JSON query comes back as raw JSON.
        return builder.toLink();
    }


    /**
     * 处理购买跳转
     */
    private static String handleVipPurchase(PurchaseTraceData data, String url) {
        // Same fill-and-fold steps as the member-center rewriter.
        RouteLinkBuilder builder = new RouteLinkBuilder(url);
        Map<String, Object> result = new HashMap<>(data.getResult());
        if (TextUtils.isEmpty(String.valueOf(builder.get(KEY_SOURCE, "")))) {
            builder.put(KEY_SOURCE, data.getFrom());
            result.remove(KEY_SOURCE);
        }

        if (TextUtils.isEmpty(String.valueOf(builder.get(KEY_NAME, "")))) {
            builder.put(KEY_NAME, data.getName());
            result.remove(KEY_NAME);
        }

        if (!result.isEmpty()) {
            builder.put(KEY_EXTRA, JsonUtil.toJson(result));
        }

        LogUtil.e(TAG, "handleVipPurchase 处理路由结束,转换成功");
        return builder.toLink();
    }
    /******---------------------------- 路由处理 ----------------------------******/

    /******---------------------------- URL处理 ----------------------------******/

    public static String getUrlFromOpenWebViewLink(String url) {
        // Does not check the prefix, so any route link with a url parameter works; a non-route
        // link or a missing or empty url gives "".
        RouteLinkBuilder builder = new RouteLinkBuilder(url);
        String webUrl;
        Object webUrlObject = builder.get("url", null);
        if (webUrlObject != null) {
            webUrl = String.valueOf(webUrlObject);
        } else {
            webUrl = "";
        }

        if (TextUtils.isEmpty(webUrl)) {
            LogUtil.e(TAG, "处理路由结束,路由参数url配置异常");
            webUrl = "";
        }

        return webUrl;
    }

    /**
     * 判断是否存在 activity-id
     */
    public static boolean isOpenWebViewLinkExistPayAction(String linkUrl) {
        // True only for a web-view link whose url parameter holds a non-empty activityID.
        if (isOpenWebViewLink(linkUrl)) {
            RouteLinkBuilder builder = new RouteLinkBuilder(linkUrl);
            String webUrl;
            Object webUrlObject = builder.get("url", null);
            if (webUrlObject != null) {
                webUrl = String.valueOf(webUrlObject);
            } else {
                return false;
            }

            if (TextUtils.isEmpty(webUrl)) {
                return false;
            }
            return !TextUtils.isEmpty(getActivityId(webUrl));
        }
        return false;
    }

    /**
     * 处理购买加入 参数
     *
     * @param data 上下文参数
     * @param url  链接路径
     */
    public static void handleUrl(PurchaseTraceData data, String url) {
        LogUtil.e(TAG, "开始处理链接");
        // An empty url or null data clears the cache. A URL without an activityID leaves the cache
        // as it was. When an activityID is found, it is set on the caller's data object, which
        // then becomes the cache.
        if (TextUtils.isEmpty(url) || data == null) {
            LogUtil.e(TAG, "参数异常");
            webCachePurchaseTraceData = null;
        } else {
            String activityId = getActivityId(url);
            if (!TextUtils.isEmpty(activityId)) {
                data.setActivity(activityId);
                webCachePurchaseTraceData = data;
            }
        }


    }

    public static String getActivityId(String url) {
        LogUtil.e(TAG, "开始处理链接");
        if (TextUtils.isEmpty(url)) {
            LogUtil.e(TAG, "参数异常");
            return null;
        } else {
            try {
                // The whole URL is decoded before parsing. The result is null for empty input or
                // when activityID is absent (the key is case-sensitive) and "" when parsing
                // throws, including a query pair with no '=', which makes substring fail.
                String decode = URLDecoder.decode(url, "UTF-8");
                Map<String, String> urlParams = parseParams(decode);
                return urlParams.get("activityID");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    public static Map<String, String> parseParams(String url) throws URISyntaxException {
        Map<String, String> map = new HashMap<>();
        URI uri = new URI(url);
        String query = uri.getQuery();
        String fragment = uri.getFragment();
        if (fragment != null && fragment.contains("?")) {
            query = fragment.split("\\?")[1];
        }
        if (query != null) {
            String[] param = query.split("&");
            for (String p : param) {
                // The value keeps everything after the first '=', so "a=b=c" maps a to "b=c"; with
                // a repeated key, the later value wins.
                int index = p.indexOf("=");
                String key = p.substring(0, index);
                String value = p.substring(index + 1);
                map.put(key, value);
            }
        }
        return map;
    }

    /******---------------------------- URL 处理 ----------------------------******/

    public static class RouteLinkBuilder {

        public static final String REQUEST_PROTOCOL = "jalnoren://";
        /**
         * Kept so toLink can return the input unchanged when the classify/interface part did not
         * parse.
         */
        private final String originUrl;
        private String classifyName;
        private String interfaceName;
        /**
         * Null only for empty or non-jalnoren input; otherwise the constructor leaves at least an
         * empty object, so get and put work.
         */
        private JSONObject paramsObject;


        /**
         * 业务域名解析
         */
        public RouteLinkBuilder(String url) {
            originUrl = url;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (!url.startsWith(REQUEST_PROTOCOL)) {
                return;
            }
            url = url.replaceFirst(REQUEST_PROTOCOL, "");
            // Splits on every '?', so only the text between the first and second '?' is parsed as
            // parameters.
            String[] urls = url.split("[?]");
            if (urls.length == 0) {
                return;
            }
            analysisClassify(urls[0]);
            // Parameters are read only when the classify part gave exactly two segments.
            if (urls.length > 1 && !TextUtils.isEmpty(interfaceName)) {
                analysisParams(urls[1]);
            }
            if (paramsObject == null) {
                paramsObject = new JSONObject();
            }
        }

        /**
         * 输出链接
         */
        public String toLink() {
            // Unparsed links come back exactly as given; otherwise parameters are appended as raw,
            // unencoded JSON.
            if (classifyName == null || interfaceName == null) {
                return originUrl;
            }
            StringBuilder builder = new StringBuilder(REQUEST_PROTOCOL);
            builder.append(classifyName).append("/").append(interfaceName);
            if (paramsObject != null && paramsObject.length() != 0) {
                builder.append("?").append(paramsObject.toString());
            }
            return builder.toString();
        }

        /**
         * 解析分类
         */
        private void analysisClassify(String classify) {
            if (TextUtils.isEmpty(classify)) {
                return;
            }
            String[] classifyAndInterface = classify.split("/");
            if (classifyAndInterface.length != 2) {
                return;
            }
            classifyName = classifyAndInterface[0].trim();
            interfaceName = classifyAndInterface[1].trim();
        }

        /**
         * 解析参数
         */
        private void analysisParams(String paramsUrl) {
            if (!TextUtils.isEmpty(paramsUrl)) {
                try {
                    String paramString;
                    // Parameters may come as raw JSON or URL-encoded JSON; only the second is
                    // decoded. A parse failure is printed and leaves paramsObject null until the
                    // constructor replaces it with an empty object.
                    if (!paramsUrl.startsWith("{")) {
                        paramString = URLDecoder.decode(paramsUrl, "UTF-8");
                    } else {
                        paramString = paramsUrl;
                    }
                    paramsObject = new JSONObject(paramString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 获取值
         */
        public Object get(String key, Object defaultValue) {
            if (paramsObject == null) {
                return defaultValue;
            }
            // JSONObject.get throws for a missing key, so a missing key returns the default; an
            // explicit JSON null returns JSONObject.NULL, whose string form "null" is not treated
            // as empty by the callers.
            Object result = defaultValue;
            try {
                result = paramsObject.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * put 值
         */
        public void put(String key, Object value) {
            // Puts on a non-route link are silently dropped.
            if (paramsObject == null) {
                return;
            }
            try {
                paramsObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
