/*
 * BaseHeader subclass that supplies this SDK's extra header parameters, the AES encryption type,
 * the product ID and the keys, and builds the encrypted ClientHeaderInfo header. All state is
 * static and shared by every instance. It is filled once by the static block and later by
 * addDemoHeader and setProductID, which NetworkImpl.init calls. getHeaderStr takes the merged map
 * from getMergeHeaderMap, drops null keys and values, serializes the rest to JSON, and encrypts it
 * with the AES key from getXXteaKey. It then sets the header on a copy of the request and passes
 * the result to appendedParamsRequest.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network.base;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.base.BaseBB;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.header.BaseHeader;
import com.ralbetec.jalnoren.network.util.EncryptHelper;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRStringUtil;
import com.ralbetec.jalnoren.wmrecommend.core.network.NetworkImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;

/**
 * Header处理
 */
public class WMRHeader extends BaseHeader {
    public static final String CLASS_NAME = "com.ralbetec.jalnoren.wmrecommend.core.network.base.WMRHeader";
    /**
     * Stays empty until addDemoHeader runs, so appendOrEditParam adds only the version entries
     * before then.
     */
    private static Map<String, String> mHeadDemoMap = new HashMap<>();
    private static Map<String, String> mHeadSdkVersionMap = new HashMap<>();
    /**
     * Stays 0 until setProductID is called, so getProductID returns "0" in that case.
     */
    private static int mProductID;

    static {
        // Runs once when the class loads, so the version entries exist before any request is
        // built.
        mHeadSdkVersionMap.put("SdkVerID",
                "" + WMRStringUtil.getVersionCode("4.2.0"));//SDk版本ID
        mHeadSdkVersionMap.put("SdkVer", "4.2.0");//SDk版本号
    }

    public static void addDemoHeader() {
        // Reads NetworkImpl's stored config, so this must only run after init has stored it, or
        // the call fails with a NullPointerException.
        String demoModeStr = NetworkImpl.getInstance().getConfig().getHeadInDemoMode();
        if (!TextUtils.isEmpty(demoModeStr)) {
            try {
                Map<String, String> map = WMRGsonUtil.getGson()
                        .fromJson(demoModeStr, new TypeToken<Map<String, String>>() {
                        }.getType());
                // Gson can return null, for example for the JSON literal null, so the merge is
                // skipped in that case.
                if (null != map) {
                    mHeadDemoMap.putAll(map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Put after the merge so that SdkVer or SdkVerID values in the demo JSON are overwritten
        // with this SDK's values.
        mHeadDemoMap.put("SdkVer", "4.2.0");
        mHeadDemoMap.put("SdkVerID",
                "" + WMRStringUtil.getVersionCode("4.2.0"));//SDk版本ID
    }

    public static void setProductID(int productID) {
        mProductID = productID;
    }

    @Override
    public void appendOrEditParam(Map<String, String> map) {
        if (null == map) {
            return;
        }
        // Demo entries are added after the version entries, so on a shared key the demo map's
        // value wins.
        map.putAll(mHeadSdkVersionMap);
        if (!mHeadDemoMap.isEmpty()) {
            map.putAll(mHeadDemoMap);
        }
    }

    @Override
    public EncryptTypeEnum getEncryptType() {
        return EncryptTypeEnum.AES;
    }

    @Override
    public Request getHeaderStr(Request request) throws IOException {
        Map<String, String> mergeHeaderMap = getMergeHeaderMap();
        String headerInfo;
        if (mergeHeaderMap != null) {
            try {
                // 去除空键或空值后整体转为JSON并AES加密
                Iterator<String> iterator = mergeHeaderMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Entries are removed through the iterator to avoid
                    // ConcurrentModificationException.
                    if (key == null || mergeHeaderMap.get(key) == null) {
                        iterator.remove();
                    }
                }
                String json = WMRGsonUtil.getGson().toJson(mergeHeaderMap,
                        new TypeToken<Map<String, String>>() {
                        }.getType());
                headerInfo = EncryptHelper.encryptWith(EncryptTypeEnum.AES, getXXteaKey(), json);
            } catch (Exception e) {
                e.printStackTrace();
                headerInfo = "";
            }
        } else {
            headerInfo = "";
        }
        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());
        if (!TextUtils.isEmpty(headerInfo)) {
            // header() replaces any existing ClientHeaderInfo value instead of adding a second
            // one.
            builder.header("ClientHeaderInfo", headerInfo);
        }
        Request newRequest = builder.build();
        // The same header string, which is empty if building it failed, and the AES type code are
        // also handed to BaseHeader for its parameter step.
        return appendedParamsRequest(headerInfo, EncryptTypeEnum.AES.type(), newRequest);
    }

    @Override
    public String getProductID() {
        return mProductID + "";
    }

    @Override
    public String getSecretKey() {
        return AppPromoteApi.decodedValue;
    }

    @Override
    public String getXXteaKey() {
        // The key is fetched again on every call, with an empty string as the second argument.
        return BaseBB.getSignature()
                .getAesKey(BBMCoreUtil.getContext(), "");
    }
}
