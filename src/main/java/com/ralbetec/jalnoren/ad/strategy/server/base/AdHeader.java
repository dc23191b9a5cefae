/*
 * Supplies the ad SDK's common request headers to the BaseHeader pipeline. Fixed SDK version
 * fields, an optional debug GAID and the phone level are set once in a static block. Extra string
 * pairs can be merged in at runtime from a JSON string. appendOrEditParam copies both maps into
 * the map it is given. When a request is built, getHeaderStr takes the merged header map from the
 * base class, drops null keys and values, serializes it to JSON, AES encrypts it with
 * NetApi.aes_key, attaches it as ClientHeaderInfo and passes the request on to
 * appendedParamsRequest.
 */
package com.ralbetec.jalnoren.ad.strategy.server.base;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.internal.util.DebugUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.strategy.common.DeviceLimit;
import com.ralbetec.jalnoren.ad.strategy.server.NetApi;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.header.BaseHeader;
import com.ralbetec.jalnoren.network.util.EncryptHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;

/**
 * description:添加公共请求头，sdk版本等基础信息
 */

public class AdHeader extends BaseHeader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set through setProductID and returned as text by getProductID; it stays 0 until set.
     */
    private static int mProductID;
    /**
     * Both the writer and the reader synchronize on this map itself, because it can change at
     * runtime while requests are reading it.
     */
    private static Map<String, String> mHeadDemoMap = new HashMap<>();
    /**
     * 添加当前SDK特定的信息，主要用于SDK版本等，SDK维护者使用
     */
    private static Map<String, String> mHeadSdkVersionMap = new HashMap<>();

    static {
        mHeadSdkVersionMap.put("SdkVerID", "2021004");
        mHeadSdkVersionMap.put("SdkVer", "2.2.10.4");

        // This runs once at class load and reads the platform's ad config, so that config must
        // already be set when the class is first used.
        if (BBAdPlatform.getInstance().getAdConfig().isDebug()) {
            // Only a debug GAID starting with "bb-" is sent: "bb-test" is added, while "test" is
            // ignored.
            if (!TextUtils.isEmpty(DebugUtil.selftAdGaid) && DebugUtil.selftAdGaid.startsWith("bb-")) {
                mHeadSdkVersionMap.put("GAID", DebugUtil.selftAdGaid);
            }
        }

        // The phone level is captured once at class load, so later changes are not reflected in
        // the header.
        mHeadSdkVersionMap.put("PhoneLevel", "" + DeviceLimit.getPhoneLevel());
    }

    public static void addDemoHeader(final String demoheader) {
        if (PatchProxy.proxy(new Object[]{demoheader}, null, changeQuickRedirect, true, "addDemoHeader(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // The input must be a JSON object of string pairs. On a repeated key the newest value
        // wins, and parse errors are printed and ignored, leaving the map as it was.
        if (!TextUtils.isEmpty(demoheader)) {
            try {
                Map<String, String> mHeadDemoMapTmp = (Map<String, String>) JsonUtil.fromJson(demoheader, new TypeToken<Map<String, String>>() {
                }.getType());
                if (mHeadDemoMapTmp != null) {
                    synchronized (mHeadDemoMap) {
                        mHeadDemoMap.putAll(mHeadDemoMapTmp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setProductID(int prodouctID) {
        mProductID = prodouctID;
    }

    @Override
    public void appendOrEditParam(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, "appendOrEditParam(Map)", new Class[]{Map.class}, void.class).isSupported) {
            return;
        }

        if (map == null) {
            return;
        }

        // SDK fields are copied first, so demo entries with the same key overwrite them.
        map.putAll(mHeadSdkVersionMap);

        synchronized (mHeadDemoMap) {
            if (!mHeadDemoMap.isEmpty()) {
                map.putAll(mHeadDemoMap);
            }
        }
    }

    @Override
    public EncryptTypeEnum getEncryptType() {
        return EncryptTypeEnum.AES;
    }

    @Override
    public String getXXteaKey() {
        return NetApi.aes_key;
    }

    @Override
    public String getSecretKey() {
        return NetApi.secret_key;
    }

    @Override
    public Request getHeaderStr(Request request) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, "getHeaderStr(Request)", new Class[]{Request.class}, Request.class);
        if (result.isSupported) {
            return (Request) result.result;
        }

        Map<String, String> mergeHeader = this.getMergeHeaderMap();
        String headerInfo = "";
        if (mergeHeader != null) {
            try {
                Iterator<String> iterator = mergeHeader.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Null keys or values are dropped before serialization; removing through the
                    // iterator keeps the loop from throwing ConcurrentModificationException.
                    if (key == null || mergeHeader.get(key) == null) {
                        iterator.remove();
                    }
                }
                String headerInfoStr = JsonUtil.toJson(mergeHeader, new TypeToken<Map<String, String>>() {
                }.getType());
                // Any failure here leaves headerInfo empty, so the request goes out without
                // ClientHeaderInfo instead of failing.
                headerInfo = EncryptHelper.encryptWith(EncryptTypeEnum.AES, getXXteaKey(), headerInfoStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Request.Builder mBuilder = request.newBuilder();
        // Rebuilding with the same method and body keeps the request unchanged apart from the
        // header added below.
        mBuilder.method(request.method(), request.body());
        if (!TextUtils.isEmpty(headerInfo)) {
            mBuilder.header("ClientHeaderInfo", headerInfo);
        }
        Request requestReplica = mBuilder.build();
        // The encrypted header string and the AES type code are handed to the base class's
        // appendedParamsRequest, and the request it returns is the one sent.
        requestReplica = appendedParamsRequest(headerInfo, EncryptTypeEnum.AES.type(), requestReplica);
        return requestReplica;
    }

    @Override
    public String getProductID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getProductID()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "" + mProductID;
    }
}
