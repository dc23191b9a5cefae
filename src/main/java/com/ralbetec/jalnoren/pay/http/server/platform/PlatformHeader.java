/*
 * Supplies the encryption settings and header values for platform requests, building on
 * BaseHeader. Static state is shared by all instances: a product ID, fixed SDK version entries,
 * and a replaceable extra-header map set through addDemoHeader. getHeaderStr takes the merged
 * header map and drops null entries. It serialises the map to JSON with Gson, AES-encrypts it with
 * PlatformNetApi.aes_key and puts the result in a ClientHeaderInfo header. The request then goes
 * to appendedParamsRequest.
 */
package com.ralbetec.jalnoren.pay.http.server.platform;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.header.BaseHeader;
import com.ralbetec.jalnoren.network.util.EncryptHelper;
import com.ralbetec.jalnoren.pay.http.server.platform.net.VersionUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;

public class PlatformHeader extends BaseHeader {

    /**
     * Replaces the static map shared by every instance, so keys an earlier call set and this one
     * lacks are no longer sent. A null map is ignored.
     */
    public static void addDemoHeader(Map<String, String> demoHeaderMap) {
        if (demoHeaderMap != null) {
            synchronized (PlatformHeader.mHeadDemoMap) {
                PlatformHeader.mHeadDemoMap.clear();
                PlatformHeader.mHeadDemoMap.putAll(demoHeaderMap);
            }
        }
    }

    /**
     * Stays 0 until setProductID is called, so getProductID returns "0" before that.
     */
    private static int mProductID;
    /**
     * Wrapped as a synchronized map, yet compound steps (clear plus putAll, and copying it into
     * another map) also lock on it, since iterating a synchronized map needs the caller to hold
     * its lock.
     */
    private static Map<String, String> mHeadDemoMap = Collections.synchronizedMap(new HashMap<String, String>());
    private static Map<String, String> mHeadSdkVersionMap = new HashMap<>();

    static {
        // Built once at class load, so every request gets the same SDK version pair.
        mHeadSdkVersionMap.put("SdkVerID", VersionUtil.getVersionCode("4.8.5")+"");
        mHeadSdkVersionMap.put("SdkVer", "4.8.5");
    }


    @Override
    public String getXXteaKey() {
        return PlatformNetApi.aes_key;
    }

    @Override
    public String getSecretKey() {
        return PlatformNetApi.secret_key;
    }

    @Override
    public EncryptTypeEnum getEncryptType() {
        return EncryptTypeEnum.AES;
    }

    @Override
    public Request getHeaderStr(Request request) throws IOException {
        String headerStr = "";
        Request build;
        Map<String, String> headMap = getMergeHeaderMap();

        if (headMap != null) {
            try {
                // 移除 key 或 value 为空的项
                Iterator<String> iterator = headMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();

                    if (key == null || headMap.get(key) == null) {
                        // Removing through the iterator keeps the key-set iteration valid while
                        // entries are dropped.
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String headJson = new Gson().toJson(headMap);
            // A null merged map leaves headerStr empty, so no ClientHeaderInfo header is set
            // below.
            headerStr = EncryptHelper.encryptWith(EncryptTypeEnum.AES, getXXteaKey(), headJson);
        }
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.method(request.method(), request.body());
        if (!TextUtils.isEmpty(headerStr)) {
            requestBuilder.header("ClientHeaderInfo", headerStr);
        }
        build = requestBuilder.build();
        // The encrypted string and the AES type code are passed on too, even when the string is
        // empty.
        return appendedParamsRequest(headerStr, EncryptTypeEnum.AES.type(), build);

    }

    public static void setProductID(int productID) {
        PlatformHeader.mProductID = productID;
    }

    @Override
    public String getProductID() {
        return mProductID + "";
    }

    @Override
    public void appendOrEditParam(Map<String, String> headMap) {
        if (headMap == null) {
            return;
        }
        // SDK entries go in first, so demo-map entries with the same key replace them.
        headMap.putAll(mHeadSdkVersionMap);
        synchronized (mHeadDemoMap) {
            if (!mHeadDemoMap.isEmpty()) {
                headMap.putAll(mHeadDemoMap);
            }
        }
    }

}
