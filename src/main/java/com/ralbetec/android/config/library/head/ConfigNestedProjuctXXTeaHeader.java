/*
 * Builds request headers for a nested product whose details travel with the request itself.
 * getHeaderStr takes the EnginePackageInfo query parameter as JSON, removes it from the URL and
 * parses it into the info field, then hands the stripped request to the base header. getProductID
 * reads that field, so it reflects the last request that carried the parameter. appendOrEditParam
 * adds fixed SDK version values, and headerInject does nothing.
 */
package com.ralbetec.android.config.library.head;

import android.text.TextUtils;
import android.util.Log;

import com.ralbetec.android.config.library.bean.param.NestedProductParam;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.network.IHeaderInject;
import com.ralbetec.jalnoren.network.header.BaseNestedProductHeader;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * @Describe 嵌套产品的 header
 */
public class ConfigNestedProjuctXXTeaHeader extends BaseNestedProductHeader implements IHeaderInject {
    /**
     * The fully qualified name of this class after a dynamic-header prefix.
     */
    public static final String CONFIG_XXTEA_HEAD_STR = "dynamic-header:com.ralbetec.android.config.library.head.ConfigNestedProjuctXXTeaHeader";

    /**
     * Null until a request carries EnginePackageInfo. Later requests overwrite it, and requests
     * without the parameter leave the old value in place.
     */
    private NestedProductParam.ProductInfo info = null;

    public static final String QUERY_ENGINE_PACKAGE_INFO = "EnginePackageInfo";


    @Override
    public String getProductID() {
        // Before any request has supplied product info, the product id is an empty string, not
        // null.
        if(info==null)
        {
            return "";
        }
        return info.getProductID();
    }



    @Override
    public void appendOrEditParam(Map<String, String> localParam) {
        if (localParam != null) {
            // These puts overwrite any SdkVerID or SdkVer already in the map; a null map is
            // skipped.
            localParam.put("SdkVerID", String.valueOf(3100));
            localParam.put("SdkVer", "3.1.0.0");
        }
    }

    @Override
    public void headerInject(Map<String, String> headerMap) {

    }

    @Override
    public Request getHeaderStr(Request originRequest) throws IOException {
        HttpUrl httpUrl= originRequest.url();

        // Nested product info is passed as a query parameter; strip it and keep it locally
        String json= httpUrl.queryParameter(QUERY_ENGINE_PACKAGE_INFO);
        // TextUtils.isEmpty treats both a missing parameter and an empty value as absent, so such
        // requests pass through unchanged.
        if(!TextUtils.isEmpty(json))
        {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            // The parameter is removed so the request that goes on no longer carries it in its
            // URL.
            builder.removeAllQueryParameters(QUERY_ENGINE_PACKAGE_INFO);
             originRequest = originRequest.newBuilder()
                    .url(builder.build()).build();

            // The field is set before the super call, so getProductID already returns this
            // request's product while the base header runs.
            info= GsonUtils.fromJson(json, NestedProductParam.ProductInfo.class);
            Log.e("kqh",json);
        }
        return super.getHeaderStr(originRequest);
    }
}
