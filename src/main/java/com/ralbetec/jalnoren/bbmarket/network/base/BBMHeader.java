/*
 * Builds the encrypted client header for the market API. appendOrEditParam adds the static
 * SDK-version entries to a header map it is given, plus the demo-mode entries once they are
 * loaded. getHeaderStr takes the merged map from the base class, drops null keys and values,
 * serializes it to JSON, AES-encrypts it and sets it as the ClientHeaderInfo header. Both maps and
 * the product ID are static, so addDemoHeader and setProductID affect every instance and every
 * later request.
 */
package com.ralbetec.jalnoren.bbmarket.network.base;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.base.BaseBB;
import com.ralbetec.jalnoren.bbmarket.network.SourceAppRequester;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.JsonUtil2;
import com.ralbetec.jalnoren.bbmarket.util.VersionUtil2;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.header.BaseHeader;
import com.ralbetec.jalnoren.network.util.EncryptHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;

public class BBMHeader extends BaseHeader {

    /**
     * Same text as BBMHeader.class.getName(). The converter factory builds its tag from getName,
     * so a package move changes that tag but not this literal.
     */
    public static final String CLASS_NAME = "com.ralbetec.jalnoren.bbmarket.network.base.BBMHeader";

    /**
     * 产品ID
     */
    private static int mProductID;

    /**
     * Demo模式下的头信息
     */
    private static Map<String, String> mHeadDemoMap = new HashMap<>();

    /**
     * sdk版本信息头
     */
    private static Map<String, String> mHeadSdkVersionMap = new HashMap<>();

    static {
        // Filled once at class load, so these two entries are added to every map passed to
        // appendOrEditParam, whether or not demo mode is loaded.
        mHeadSdkVersionMap.put("SdkVerID", VersionUtil2.getVersionCode() + "");
        mHeadSdkVersionMap.put("SdkVer", "3.2.0");
    }

    /**
     * 加载Demo模式下的头信息
     */
    public static void addDemoHeader() {
        // The config JSON is optional. When it is empty, only the two SDK entries below end up in
        // the demo map.
        String headInDemoMode = SourceAppRequester.INSTANCE.config.getHeadInDemoMode();
        if (!TextUtils.isEmpty(headInDemoMode)) {
            try {
                // A parse failure is caught and printed, and entries already in the map are kept.
                // Repeated calls add to the map and never clear keys from an earlier load.
                Map<String, String> headerMapTemp = JsonUtil2.JsonSerializer.fromJson(headInDemoMode, new TypeToken<Map<String, String>>() {
                }.getType());
                if (headerMapTemp != null) {
                    mHeadDemoMap.putAll(headerMapTemp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Written after the config entries, so a config JSON that also sets SdkVer or SdkVerID is
        // overridden here.
        mHeadDemoMap.put("SdkVer", "3.2.0");
        mHeadDemoMap.put("SdkVerID", VersionUtil2.getVersionCode() + "");
    }

    /**
     * 去掉空的头信息后加密，放入ClientHeaderInfo头
     */
    @Override
    public Request getHeaderStr(Request request) throws IOException {
        // Removes null keys and values before serializing. If the map rejects removal, the
        // exception is printed and serialization goes on with whatever remains.
        Map<String, String> headerMap = getMergeHeaderMap();
        String headerInfo;
        if (headerMap != null) {
            try {
                Iterator<String> iterator = headerMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (key == null || headerMap.get(key) == null) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String headerJson = JsonUtil2.JsonSerializer.toJson(headerMap);
            // The key is whatever getXXteaKey returns from the BaseBB signature. An empty result
            // means the ClientHeaderInfo header is not set below.
            headerInfo = EncryptHelper.encryptWith(EncryptTypeEnum.AES, getXXteaKey(), headerJson);
        } else {
            headerInfo = "";
        }
        Request.Builder builder = request.newBuilder();
        // Rebuilds the request with the original method and body, so only the header changes.
        builder.method(request.method(), request.body());
        if (!TextUtils.isEmpty(headerInfo)) {
            builder.header("ClientHeaderInfo", headerInfo);
        }
        Request newRequest = builder.build();
        // The encrypted string and the AES type code are passed on even when the string is empty.
        return appendedParamsRequest(headerInfo, EncryptTypeEnum.AES.type(), newRequest);
    }

    /**
     * 设置产品ID
     */
    public static void setProductID(int productID) {
        mProductID = productID;
    }


    @Override
    public void appendOrEditParam(Map<String, String> headers) {
        if (headers == null) return;
        // SDK entries go in first and demo entries after them, so once demo mode is loaded its
        // values win on any shared key.
        headers.putAll(mHeadSdkVersionMap);
        if (!mHeadDemoMap.isEmpty()) headers.putAll(mHeadDemoMap);
    }

    @Override
    public EncryptTypeEnum getEncryptType() {
        return EncryptTypeEnum.AES;
    }

    @Override
    public String getSecretKey() {
        return BBMApiManager.decodedString;
    }

    @Override
    public String getXXteaKey() {
        return BaseBB.getSignature().getAesKey(BBMCoreUtil.getContext(), "");
    }

    @Override
    public String getProductID() {

        // Returns "0" until setProductID is called, because the int field defaults to zero.
        return mProductID + "";
    }
}
