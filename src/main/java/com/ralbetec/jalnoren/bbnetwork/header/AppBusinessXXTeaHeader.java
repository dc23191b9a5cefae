/*
 * Supplies the product id, keys and encrypt type that BaseHeader works with, and builds header
 * sets for both regular calls and WebView loads. For regular calls, headerInject adds app id,
 * channel, platform and any extra headers to a map, then hands the map to
 * NetworkUtil.initClientHeaderInfo. The aspect calls headerInject after
 * BaseHeader.appendHeadAspectMethod runs. For WebView pages, initWebData merges headers, packs
 * them into one ClientHeaderInfo value, lets BaseHeader append parameters, then writes the final
 * URL and headers back into the WebData. getWebHeaderMap reduces the merged map to three headers.
 */
package com.ralbetec.jalnoren.bbnetwork.header;

import android.text.TextUtils;

import com.ralbetec.android.base.util.LanguageUtil;
import com.ralbetec.jalnoren.bbnetwork.WebData;
import com.ralbetec.jalnoren.bbnetwork.util.NetLog;
import com.ralbetec.jalnoren.bbnetwork.util.NetworkUtil;
import com.ralbetec.jalnoren.bbnetwork.util.ProjectUtil;
import com.ralbetec.jalnoren.bbnetwork.util.StringUtils;
import com.ralbetec.jalnoren.network.IHeaderInject;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.header.BaseHeader;
import com.ralbetec.jalnoren.network.util.Header;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 业务接口-xxtea密钥加密
 */
public class AppBusinessXXTeaHeader extends BaseHeader implements IHeaderInject {

    //应用id
    private static final String APP_ID = "AppID";

    //应用渠道号
    private static final String CH_CODE = "AppCHCode";

    //应用平台
    private static final String PLATFORM = "AppPlatForm";

    /**
     * Created eagerly and shared; the aspect injects headers through this one instance.
     */
    private static final AppBusinessXXTeaHeader INSTANCE = new AppBusinessXXTeaHeader();

    public static AppBusinessXXTeaHeader getInstance() {
        return INSTANCE;
    }

    @Override
    public String getProductID() {
        return String.valueOf(ProjectUtil.getProductId());
    }

    @Override
    public String getSecretKey() {
        return ProjectUtil.getBusinessSecretKey();
    }

    @Override
    public String getXXteaKey() {
        return ProjectUtil.getSecuredServerKey();
    }

    @Override
    public EncryptTypeEnum getEncryptType() {
        // Reported as AES; getWebHeaderMap sends its numeric type() as the EncryptType header.
        return EncryptTypeEnum.AES;
    }

    /**
     * 用于拼接成Header形式给WebView请求
     */
    public Map<String, String> getWebHeaderMap() {
        // Only three entries come from the merged map. A missing ProductID becomes the text "null"
        // through String.valueOf, while a missing ClientHeaderInfo is stored as a null value.
        Map<String, String> webMergeHeaderMap = getWebMergeHeaderMap();
        Map<String, String> headerMap = new HashMap<>(4);
        headerMap.put("EncryptType", String.valueOf(getEncryptType().type()));
        headerMap.put("ClientHeaderInfo", webMergeHeaderMap.get("ClientHeaderInfo"));
        headerMap.put("ProductID", String.valueOf(webMergeHeaderMap.get("ProductID")));
        return headerMap;
    }

    public void initWebData(WebData webData) {
        Request.Builder builder = new Request.Builder().url(webData.getUrl());
        Map<String, String> headerMap = getMergeHeaderMap();
        // Caller headers are put after the merged ones, so for a key present in both the caller's
        // value wins.
        if (webData.getHeaders() != null) {
            headerMap.putAll(webData.getHeaders());
        }
        // The whole map is serialised to one JSON string and passed through StringUtils.e. The
        // builder carries only the resulting ClientHeaderInfo header, and leaves it off when that
        // result is empty.
        String headerJson = Header.mapToString(false, headerMap, true);
        NetLog.i("header = " + headerJson);
        String encryptHeader = StringUtils.e(headerJson);
        if (!TextUtils.isEmpty(encryptHeader)) {
            builder.header("ClientHeaderInfo", encryptHeader);
        }
        Map<String, String> resultHeader = new HashMap<>(8);
        // The URL returned by appendedParamsRequest replaces webData's. Only headers with
        // non-empty names and values are copied. On any throwable the trace is printed and the URL
        // stays unchanged, but the fixed headers below are still set.
        try {
            final Request appendRequest = appendedParamsRequest(encryptHeader, builder.build());
            final String url = appendRequest.url().toString();
            webData.setUrl(url);
            for (String name : appendRequest.headers().names()) {
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                String value = appendRequest.header(name);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                resultHeader.put(name, value);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        resultHeader.put("Accept-TimeZone", NetworkUtil.getTimeZone());
        String acceptAppLanguage = LanguageUtil.getAcceptAppLanguage();
        if (!TextUtils.isEmpty(acceptAppLanguage)) {
            resultHeader.put("Accept-Language", acceptAppLanguage);
        }
        resultHeader.put("Content-Type", "application/json");
        // This map replaces webData's headers outright; the caller's earlier entries reach it only
        // through the loop above.
        webData.setHeaders(resultHeader);
    }

    @Override
    public void headerInject(Map<String, String> headerMap) {
        // A null map is ignored rather than created, because results are written into the caller's
        // map.
        if (headerMap == null) {
            return;
        }
        headerMap.put(APP_ID, ProjectUtil.getAppId());
        headerMap.put(CH_CODE, ProjectUtil.getChannel());
        headerMap.put(PLATFORM, ProjectUtil.getPlatform());

        // Extra headers go in after the three fixed keys, so an extra entry named AppID, AppCHCode
        // or AppPlatForm overrides it.
        Map<String, String> extraMap = ProjectUtil.getExtraHeaders();
        if (extraMap != null && !extraMap.isEmpty()) {
            headerMap.putAll(extraMap);
        }
        // Called only after all entries are in place, so it receives the fully populated map.
        NetworkUtil.initClientHeaderInfo(headerMap);
    }

    @Override
    public void appendOrEditParam(Map<String, String> headerMap) {

    }

}
