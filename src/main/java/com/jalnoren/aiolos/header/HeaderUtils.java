/*
 * Builds request header data for the SDK, either as a string map or as JSON that can be
 * AES-encrypted. A full header comes from an AiolosHeader filled in two steps and turned into a
 * string map by a Gson round trip. That map is then overlaid with header data saved in
 * InitDataStore and finally with the static AiolosConfig.header entries, so later sources win on
 * equal keys. When that merge fails, the JSON path falls back to the plainly serialized header,
 * while the map path returns null. A lighter base header without either overlay is also offered.
 */
package com.jalnoren.aiolos.header;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.crypto.AesCipher;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.pojo.AiolosBaseHeader;
import com.jalnoren.aiolos.pojo.AiolosHeader;
import com.jalnoren.aiolos.util.LogUtil2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 请求头的工具类
 */
public class HeaderUtils {
    /**
     * 创建带请求关键参数的基础header
     */
    public static AiolosBaseHeader createBaseHeader() {
        final AiolosBaseHeader baseHeader = new AiolosBaseHeader();
        baseHeader.processBaseHeader();
        return baseHeader;
    }

    /**
     * 获取header的json，按配置加密
     */
    public static String buildEncodedHeader(Context context) {
        AiolosHeader aiolosHeader = createFullHeader(context);
        String headerJson = toHeaderJson(aiolosHeader);
        LogUtil2.info("【请求】:header insert after= " + headerJson);
        // Encryption depends only on the global config flag, and TrustedHttpHelper uses the same
        // flag to decrypt responses, so requests and responses switch together.
        if (headerJson != null && AiolosConfig.getInstance().isEnCodeRequestData()) {
            return AesCipher.encrypt(headerJson);
        }
        return headerJson;
    }

    /**
     * 获取未加密的header
     */
    public static Map<String, String> getHeaderMap() {
        // Returns null rather than an empty map when no Application is registered, since the full
        // header needs a Context.
        if (AiolosCore.getInstance().getApplication() == null) {
            return null;
        }
        return toHeaderMap(createFullHeader(AiolosCore.getInstance().getApplication()));
    }

    /**
     * 创建完整的header
     */
    private static AiolosHeader createFullHeader(Context context) {
        //context为空时使用Application
        if (context == null) {
            // The Application used as fallback may itself be null if the core was never given one.
            context = AiolosCore.getInstance().getApplication();
        }

        final AiolosHeader aiolosHeader = new AiolosHeader();
        // The base step runs before the context step on the same object.
        aiolosHeader.processBaseHeader();
        aiolosHeader.processCompleteHeader(context);
        return aiolosHeader;
    }

    /**
     * header map 转换方法
     */
    private static Map<String, String> toHeaderMap(AiolosHeader header) {
        if (header == null) {
            return null;
        }

        try {
            final Gson gson = new Gson();
            // Serializing the header and parsing the JSON back yields one string entry per field
            // Gson writes, so fields left null are absent.
            final Map<String, String> headers = gson.fromJson(gson.toJson(header), new TypeToken<Map<String, String>>() {
            }.getType());

            String param = InitDataStore.getInstance().getHeaderData();
            if (!TextUtils.isEmpty(param)) {
                final Map<String, String> init = gson.fromJson(param, new TypeToken<Map<String, String>>() {
                }.getType());
                // Stored init entries replace header fields that have the same key.
                if (init != null && !init.isEmpty()) {
                    headers.putAll(init);
                    init.clear();
                }
            }

            //添加外部配置参数
            Map<String, String> config = AiolosConfig.header;
            // External header entries go in last and win over both.
            if (config != null && !config.isEmpty()) {
                headers.putAll(AiolosConfig.header);
            }

            return headers;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers get null instead of a partial map.
        return null;
    }

    /**
     * 获取基础header的map
     */
    public static Map<String, String> getBaseHeaderMap() {
        // Unlike getHeaderMap, no init or config entries are merged here, and Gson errors are not
        // caught.
        final AiolosBaseHeader baseHeader = createBaseHeader();
        final Gson gson = new Gson();
        return gson.fromJson(gson.toJson(baseHeader), new TypeToken<Map<String, String>>() {
        }.getType());
    }

    private static String toHeaderJson(AiolosHeader header) {
        final Gson gson = new Gson();
        String headerJSON = gson.toJson(header);
        try {
            // The plain header JSON is kept if this call throws or the map is null.
            Map<String, String> headerMap = toHeaderMap(header);
            if (headerMap != null) {
                headerJSON = gson.toJson(headerMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headerJSON;
    }
}
