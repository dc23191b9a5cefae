package com.ralbetec.jalnoren.base.route;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.graft.BBGraftManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Route identity is classify plus actionName, compared by isRouteAction and isRouteTable. The
 * IParamInterface getters and setters all work through the lazily built parameJsonObject.
 */
public class BBRouteRequest implements IParamInterface {
    /**
     * Static hook handed to each PatchProxy.proxy call below; the isSupported flag of the result
     * decides whether a method body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Scheme prefix including "://", set only by analysisUrl; when it is empty, getProtocol falls
     * back to BBRoute.getProtocol().
     */
    private String protocol;

    private String classify;

    private String actionName;
    /**
     * 请求的参数
     */
    private String params;
    /**
     * 写入的原始参数（json 或 url 参数形式），解析后统一转为 json 字符串存入 params
     */
    private String originalParam;
    /**
     * 参数字典（如需查询不同的参数，传递同一组参数的不同值，可以通过本参数动态增删改查)
     */
    private JsonObject parameJsonObject;
    /**
     * 哪个平台请求的
     */
    private final int platform;
    /**
     * 用于判断协议是否由本进程处理
     */
    private String processName = BBHelper.getProcessName();

    private String errorMsg;

    /**
     * Parses url through analysisUrl. If url is empty, rejected by BBRoute.isBBRoute, or its route
     * part lacks exactly two segments, classify, actionName and params stay empty strings.
     */
    public BBRouteRequest(int platform, String url) {
        protocol = "";
        classify = "";
        actionName = "";
        params = "";
        originalParam = "";
        this.platform = platform;
        if (!TextUtils.isEmpty(url)) {
            analysisUrl(url);
        }
    }
    /**
     * 参数会被 url 解码，所以不能传递带特殊符号的字符
     *
     * @param platform
     * @param classify
     * @param actionName
     * @param params
     */
    public BBRouteRequest(int platform, String classify, String actionName, String params) {
        // Empty defaults come first, then the setters run. setParams leaves params null when the
        // given text is empty, one character long or cannot be parsed.
        protocol = "";
        this.classify = "";
        this.actionName = "";
        this.params = "";
        originalParam = "";
        this.platform = platform;
        setClassify(classify);
        setActionName(actionName);
        setParams(params);
    }

    public String getClassify() {
        return classify;
    }

    public BBRouteRequest setClassify(String classify) {
        this.classify = classify;
        return this;
    }

    public String getActionName() {
        return actionName;
    }

    public BBRouteRequest setActionName(String actionName) {
        this.actionName = actionName;
        return this;
    }

    public String getParams() {
        return params;
    }

    public BBRouteRequest setParams(String params) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, "setParams(String)", new Class[]{String.class}, BBRouteRequest.class);
        if (patchProxyResult.isSupported) {
            return (BBRouteRequest) patchProxyResult.result;
        }
        // The old cache is dropped first, so values added with addParam cannot outlive new params.
        // analysisParam rebuilds the cache only when parsing succeeds, and on failure params
        // becomes null.
        this.parameJsonObject = null;
        this.params = analysisParam(params);
        return this;
    }

    public BBRouteRequest refreshParams() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "refreshParams()", new Class[0], BBRouteRequest.class);
        if (patchProxyResult.isSupported) {
            return (BBRouteRequest) patchProxyResult.result;
        }
        // Only an existing cache is written back. The text is a reserialisation, so the original
        // whitespace of a JSON params string is not kept.
        if (parameJsonObject != null) {
            params = parameJsonObject.toString();
        }
        return this;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public int getPlatform() {
        return platform;
    }

    public String getProtocol() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getProtocol()", new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Requests built from classify and action have no protocol of their own and use the
        // router's default.
        if (TextUtils.isEmpty(protocol)) {
            return BBRoute.getProtocol();
        } else {
            return protocol;
        }
    }

    public String getUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getUrl()", new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Both route parts are required, else null. Example: classify user, actionName info and
        // params {"id":"1"} give getProtocol() + user/info?{"id":"1"}; a null params leaves the
        // URL ending in '?'.
        if (!TextUtils.isEmpty(classify) && !TextUtils.isEmpty(actionName)) {
            // Flushes values added by addParam into params before params is appended.
            refreshParams();
            StringBuilder sb = new StringBuilder();
            sb.append(getProtocol()).append(classify);
            sb.append("/");
            sb.append(actionName);
            sb.append("?");
            // params is JSON text, so the query is raw JSON. analysisParam takes it undecoded
            // because it starts with '{'.
            if (params != null) {
                sb.append(params);
            }
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * 请求路由
     */
    public String openProtocol() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "openProtocol()", new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Dispatch and the returned text are both left to BBRoute.
        return BBRoute.openProtocol(this);
    }

    public boolean isRouteAction(String classify, String actionName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{classify, actionName}, this, changeQuickRedirect, false, "isRouteAction(String,String)", new Class[]{String.class, String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // TextUtils.equals treats two nulls as equal, so a request whose classify and actionName
        // are null matches a (null, null) query.
        if (TextUtils.equals(classify, getClassify())) {
            return TextUtils.equals(actionName, getActionName());
        } else {
            return false;
        }
    }

    public boolean isRouteTable(String classify) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{classify}, this, changeQuickRedirect, false, "isRouteTable(String)", new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return TextUtils.equals(classify, getClassify());
    }

    public <T> T getParamObject(Class<T> clazz) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, "getParamObject(Class)", new Class[]{Class.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return (T) patchProxyResult.result;
        }
        // Deserialises from the params text, not from the cache, so values added with addParam
        // appear here only after refreshParams or getUrl.
        if (TextUtils.isEmpty(params)) {
            return null;
        } else {
            return (T) JsonUtil.fromJson(params, (Class) clazz);
        }
    }

    public JsonObject getParamsObject() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getParamsObject()", new Class[0], JsonObject.class);
        if (patchProxyResult.isSupported) {
            return (JsonObject) patchProxyResult.result;
        }
        // Parses only when no cache exists, for example after the url constructor rejected the url
        // or a parse failed. Padded keys are trimmed here as in analysisParam.
        if (parameJsonObject == null && !TextUtils.isEmpty(params)) {
            try {
                parameJsonObject = JsonUtil.fromJson(params, JsonObject.class);
                deleteJsonKeyBlank(parameJsonObject);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // An empty or unparseable params yields a new empty object that is kept. Later addParam
        // calls collect there, and refreshParams then replaces params with it.
        if (parameJsonObject == null) {
            parameJsonObject = new JsonObject();
        }
        return parameJsonObject;
    }

    /**
     * 解析协议片段
     *
     * @param url
     */
    private void analysisUrl(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, "analysisUrl(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            try {
                if (!TextUtils.isEmpty(url) && BBRoute.isBBRoute(url)) {
                    int index = url.indexOf("://") + 3;
                    protocol = url.substring(0, index);
                    String path = url.substring(index);
                    // Only the text before the first '?' names the route; any later '?' characters
                    // stay in the parameter text.
                    String[] tableAndActions = path.split("[?]");
                    if (tableAndActions.length != 0 && !TextUtils.isEmpty(tableAndActions[0])) {
                        String[] splits = tableAndActions[0].split("[/]");
                        // Exactly two segments are required: "user/info" passes and "a/b/c" is
                        // ignored. "user/" fails because split drops the trailing empty string.
                        if (splits.length == 2) {
                            String table = splits[0].trim();
                            String action = splits[1].trim();
                            // Removing the route segment leaves "?id=1" in the example, and its
                            // leading '?' is stripped below.
                            String paramStr = path.replaceFirst(tableAndActions[0], "");
                            // A bare "?" is not stripped, but it is still discarded, because
                            // analysisParam ignores text shorter than two characters.
                            if (!TextUtils.isEmpty(paramStr) && paramStr.length() > 1) {
                                if (paramStr.startsWith("?")) {
                                    paramStr = paramStr.substring(1);
                                }
                                // The query text stays encoded here: analysisParam decodes it once.
                            }
                            // The parsed parts are stored only here. A url that fails any check
                            // leaves classify, actionName and params at their defaults, though
                            // protocol may already be set.
                            setClassify(table);
                            setActionName(action);
                            setParams(paramStr);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将原始参数统一转为json字符串（兼容url参数形式）
     *
     * @param originalParam
     * @return
     */
    private String analysisParam(String originalParam) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{originalParam}, this, changeQuickRedirect, false, "analysisParam(String)", new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        try {
            // Text under two characters returns null and leaves originalParam unchanged.
            if (!TextUtils.isEmpty(originalParam) && originalParam.length() > 1) {
                this.originalParam = originalParam;
                JsonObject paramJson = null;
                String jsonParams = originalParam;
                // JSON is detected only by a leading '{'. "a=1&b=2" becomes {"a":"1","b":"2"},
                // with every value a string, each decoded once while the encoded text is split.
                // Percent-encoded JSON is decoded and then parsed as JSON.
                if (!originalParam.startsWith("{")) {
                    // A malformed percent sequence makes decode throw, and the catch below turns
                    // that into a null result.
                    jsonParams = URLDecoder.decode(originalParam, "UTF-8");
                    if (!jsonParams.startsWith("{")) {
                        // The undecoded text is passed because Uri decodes each key and value
                        // itself. Example: "id=1&n=a%20b" gives {"id":"1","n":"a b"}.
                        paramJson = parseUrlParams(originalParam);
                        if (paramJson == null) {
                            // The throw lands in the catch below, so a query with no parameter
                            // names also ends as null.
                            throw new RuntimeException("参数解析异常");
                        }
                        jsonParams = paramJson.toString();
                    }
                }
                if (paramJson == null) {
                    // If this parse fails, parameJsonObject stays null.
                    paramJson = JsonUtil.fromJson(jsonParams, JsonObject.class);
                }
                // The cache and the returned text describe the same parameters. For input starting
                // with '{' the returned text is the caller's own string, not a reserialisation.
                parameJsonObject = paramJson;
                deleteJsonKeyBlank(paramJson);
                return jsonParams;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Reached for short input and for every failure; the caller's params then becomes null.
        return null;
    }

    /**
     * 解析url参数失败返回null
     *
     * @param param
     */
    private JsonObject parseUrlParams(String param) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "parseUrlParams(String)", new Class[]{String.class}, JsonObject.class);
        if (patchProxyResult.isSupported) {
            return (JsonObject) patchProxyResult.result;
        }
        if (TextUtils.isEmpty(param)) {
            return null;
        } else {
            try {
                // A fixed host and path give Uri a full address to read the query from. '#' is
                // escaped so it does not start a fragment and cut off the rest: "tag=#a&x=1" keeps
                // both keys, and tag reads "#a".
                Uri uri = Uri.parse("bbs://route.example/proxy?" + param.replace("#", "%23"));
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                if (queryParameterNames == null || queryParameterNames.size() == 0) {
                    return null;
                }
                JsonObject jsonObject = new JsonObject();
                // The names form a set, so a repeated key such as "a=1&a=2" is visited once and
                // keeps the first value, "1".
                for (String key : queryParameterNames) {
                    jsonObject.addProperty(key.trim(), uri.getQueryParameter(key));
                }
                return jsonObject;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 删除json key值的空格
     *
     * @param object
     */
    private static void deleteJsonKeyBlank(JsonObject object) {
        if (PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, "deleteJsonKeyBlank(JsonObject)", new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (object != null) {
            try {
                // Keys are collected first because the key set cannot be changed while it is being
                // iterated.
                List<String> list = new ArrayList<>();
                for (String key : object.keySet()) {
                    if (key.length() != key.trim().length()) {
                        list.add(key);
                    }
                }
                // The value is read before the padded key is removed. If the trimmed key already
                // exists it is overwritten: {"id":1," id":2} becomes {"id":2}.
                for (String key : list) {
                    object.add(key.trim(), object.get(key));
                    object.remove(key);
                }
                // Logs once per call, and only when at least one key was changed.
                if (list.size() != 0) {
                    LogUtil.e("===route===", "参数键存在空格，已为您自动修复!修复后参数串：" + object.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isMainProcess() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isMainProcess()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // A process counts as main when its name equals the package name, which Android uses for
        // an app's default process, or when BBGraftManager accepts the name.
        return TextUtils.equals(BBHelper.getPackageName(), processName) || BBGraftManager.getInstance().isMainProcess(processName);
    }

    @Override
    public String getStringParam(String key, String defaultValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "getStringParam(String,String)", new Class[]{String.class, String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // getParamsObject never returns null, so a missing key gives the default. Primitives come
        // back as text (number 5 gives "5"); arrays, objects and JSON null come back as JSON text,
        // so a null value gives "null".
        JsonElement jsonElement = getParamsObject().get(key);
        if (jsonElement == null) {
            return defaultValue;
        }
        if (jsonElement.isJsonPrimitive()) {
            return jsonElement.getAsString();
        }
        return jsonElement.toString();
    }

    @Override
    public int getIntParam(String key, int defalutValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, new Integer(defalutValue)}, this, changeQuickRedirect, false, "getIntParam(String,int)", new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Query-string values are stored as strings, yet "12" still parses to 12. A missing key,
        // or a value that cannot be read as an int such as "abc", gives the default.
        try {
            JsonElement jsonElement = getParamsObject().get(key);
            return jsonElement != null ? jsonElement.getAsInt() : defalutValue;
        } catch (Exception e) {
            e.printStackTrace();
            return defalutValue;
        }
    }

    @Override
    public long getLongParam(String key, long defalutValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, new Long(defalutValue)}, this, changeQuickRedirect, false, "getLongParam(String,long)", new Class[]{String.class, Long.TYPE}, Long.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        try {
            // Same rules as getIntParam, over the long range.
            JsonElement jsonElement = getParamsObject().get(key);
            return jsonElement != null ? jsonElement.getAsLong() : defalutValue;
        } catch (Exception e) {
            e.printStackTrace();
            return defalutValue;
        }
    }

    @Override
    public boolean getBooleanParam(String key, boolean defalutValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, new Byte(defalutValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "getBooleanParam(String,boolean)", new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            JsonElement jsonElement = getParamsObject().get(key);
            // String values are read with Boolean.parseBoolean, so "yes" or "1" return false
            // rather than the default. Only a missing key or a conversion that throws, as for JSON
            // null, returns defalutValue.
            return jsonElement != null ? jsonElement.getAsBoolean() : defalutValue;
        } catch (Exception e) {
            e.printStackTrace();
            return defalutValue;
        }
    }

    @Override
    public double getDoubleParam(String key, double defalutValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, new Double(defalutValue)}, this, changeQuickRedirect, false, "getDoubleParam(String,double)", new Class[]{String.class, Double.TYPE}, Double.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Double) patchProxyResult.result).doubleValue();
        }
        try {
            JsonElement jsonElement = getParamsObject().get(key);
            return jsonElement != null ? jsonElement.getAsDouble() : defalutValue;
        } catch (Exception e) {
            e.printStackTrace();
            return defalutValue;
        }
    }

    @Override
    public <T> List<T> getListParam(String key, Type type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key, type}, this, changeQuickRedirect, false, "getListParam(String,Type)", new Class[]{String.class, Type.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        try {
            JsonElement jsonElement = getParamsObject().get(key);
            // Query-string values are all strings, so a list is found only when params was JSON
            // holding a real array. A string value such as "[1,2]" is a primitive and gives null.
            if (jsonElement == null || !jsonElement.isJsonArray()) {
                return null;
            }
            return (List) JsonUtil.fromJson(jsonElement, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public <T> Map<String, T> getMapParam(String key, Type type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, type}, this, changeQuickRedirect, false, "getMapParam(String,Type)", new Class[]{String.class, Type.class}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        try {
            JsonElement jsonElement = getParamsObject().get(key);
            // Only a JSON object value is converted; a missing key or any other kind of value
            // yields null.
            return (jsonElement == null || !jsonElement.isJsonObject()) ? null : (Map) JsonUtil.fromJson(jsonElement, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JsonObject getJsonObjectParam(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "getJsonObjectParam(String)", new Class[]{String.class}, JsonObject.class);
        if (proxy.isSupported) {
            return (JsonObject) proxy.result;
        }
        try {
            JsonElement jsonElement = getParamsObject().get(key);
            // Returns the nested object held in the cache, so changes made to it reach params on
            // the next refreshParams.
            if (jsonElement == null || !jsonElement.isJsonObject()) {
                return null;
            }
            return jsonElement.getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getUrlParam(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "getUrlParam(String)", new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A missing key gives "" here, and that is returned unchanged.
        String tmp = getStringParam(key, "");
        if (TextUtils.isEmpty(tmp)) {
            return tmp;
        }
        try {
            // Decodes once more, on top of any decoding done while parsing. "a%2Bb" gives "a+b",
            // while "100%", which fails to decode, is returned as it stands.
            return URLDecoder.decode(tmp, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return tmp;
        }
    }

    @Override
    public boolean hasParam(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "hasParam(String)", new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Also true for a key that is present with a JSON null value.
        return getParamsObject().has(key);
    }

    @Override
    public BBRouteRequest addParam(String key, int value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, "addParam(String,int)", new Class[]{String.class, Integer.TYPE}, BBRouteRequest.class);
        if (proxy.isSupported) {
            return (BBRouteRequest) proxy.result;
        }
        // Writes only to the cache and replaces any existing value. params changes on the next
        // refreshParams, and a later setParams discards the addition.
        getParamsObject().addProperty(key, Integer.valueOf(value));
        return this;
    }

    @Override
    public BBRouteRequest addParam(String key, long value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false, "addParam(String,long)", new Class[]{String.class, Long.TYPE}, BBRouteRequest.class);
        if (proxy.isSupported) {
            return (BBRouteRequest) proxy.result;
        }
        getParamsObject().addProperty(key, Long.valueOf(value));
        return this;
    }

    @Override
    public BBRouteRequest addParam(String key, boolean value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "addParam(String,boolean)", new Class[]{String.class, Boolean.TYPE}, BBRouteRequest.class);
        if (proxy.isSupported) {
            return (BBRouteRequest) proxy.result;
        }
        getParamsObject().addProperty(key, Boolean.valueOf(value));
        return this;
    }

    @Override
    public BBRouteRequest addParam(String key, double value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Double(value)}, this, changeQuickRedirect, false, "addParam(String,double)", new Class[]{String.class, Double.TYPE}, BBRouteRequest.class);
        if (proxy.isSupported) {
            return (BBRouteRequest) proxy.result;
        }
        getParamsObject().addProperty(key, Double.valueOf(value));
        return this;
    }

    @Override
    public BBRouteRequest addParam(String key, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, "addParam(String,String)", new Class[]{String.class, String.class}, BBRouteRequest.class);
        if (proxy.isSupported) {
            return (BBRouteRequest) proxy.result;
        }
        // Keys are stored as given, without trimming; a null value is stored as JSON null.
        getParamsObject().addProperty(key, value);
        return this;
    }
}
