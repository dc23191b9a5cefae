/*
 * Describes one HTTP request sent ahead of time whose answer is read back later from a cache. A
 * caller fills in the type, URLs, headers and parameters. checkIsError() rejects incomplete data,
 * and setParamsMapLogic() turns a JSON parameter string into a map for GET.
 * createRequestObserver() attaches a caching observer, doPreRequest() sends the request through
 * HttpUtil, and getCacheResponse() returns what that observer kept. BBHelper's debug flag picks
 * the debug or the release URL.
 */
package com.jalnoren.bean;

import android.text.TextUtils;

import com.jalnoren.managers.PreRequestManager;
import com.jalnoren.utils.HttpUtil;
import com.jalnoren.utils.network.BBPlatformRequestObserver;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;

import java.lang.reflect.Type;
import java.util.Map;

public class PreRequestBean {

    private String requestType = ""; //请求类型：GET || POST
    private String releaseUrl = ""; //上线环境url
    private String debugUrl = ""; //测绘环境url
    private String headers = ""; //header
    private String paramsStr = "";  //paramsStr string形式
    private Map<String, String> paramsMap; //paramsMap
    /**
     * Stays null until createRequestObserver() or the setter runs, and doPreRequest() passes it on
     * as it is.
     */
    private BBPlatformRequestObserver requestObserver; //请求监听者
    private String response;

    //非法数据校验
    public boolean checkIsError() {
        // The checks run in order and the first failure logs its reason and ends the method.
        if (TextUtils.isEmpty(requestType)) {
            PreRequestManager.get().showLog("requestType is null");

            return true;
        }

        // Only debug builds need a debug URL.
        if (BBHelper.isDebugApp() && TextUtils.isEmpty(debugUrl)) {
            PreRequestManager.get().showLog("is debugApp and debugUrl is null");

            return true;
        }

        // Checked in every mode, so a debug build with a debug URL still fails here without a
        // release URL.
        if (TextUtils.isEmpty(releaseUrl)) {
            PreRequestManager.get().showLog("is releaseApp and releaseUrl is null");

            return true;
        }

        return false;
    }

    //创建请求监听者
    public void createRequestObserver() {
        // Replaces any observer already set; with caching on, getCacheResponse() can return its
        // stored response later.
        requestObserver = new BBPlatformRequestObserver();
        requestObserver.setCacheResponse(true);
    }

    //预请求
    public void doPreRequest() {
        // The comparison is exact and case-sensitive, so "get" or any other value is sent as POST.
        if (TextUtils.equals("GET", requestType)) { //GET
            // GET sends paramsMap, which is filled only by setParamsMap() or by
            // setParamsMapLogic().
            HttpUtil.getRequest(
                    getUrl(),
                    paramsMap,
                    headers,
                    requestObserver
            );
        } else { //POST
            // POST sends the raw paramsStr as the body and ignores paramsMap.
            HttpUtil.postRequest(
                    getUrl(),
                    headers,
                    paramsStr,
                    requestObserver
            );
        }
    }

    //获取响应数据
    public String getCacheResponse() {
        // Returns an empty string when no observer was ever attached.
        return null == requestObserver ? "" : requestObserver.getCacheResponse();
    }

    public String getDebugUrl() {
        return debugUrl;
    }

    public String getHeaders() {
        return headers;
    }

    public Map<String, String> getParamsMap() {
        return paramsMap;
    }

    public String getParamsStr() {
        return paramsStr;
    }

    public String getReleaseUrl() {
        return releaseUrl;
    }

    public BBPlatformRequestObserver getRequestObserver() {
        return requestObserver;
    }

    public String getRequestType() {
        return requestType;
    }

    /**
     * Chosen at each call, so it always follows the current debug flag.
     */
    public String getUrl() {
        return BBHelper.isDebugApp() ? getDebugUrl() : getReleaseUrl();
    }

    public void setDebugUrl(String debugUrl) {
        this.debugUrl = debugUrl;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setParamsMap(Map<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }

    //paramsMap的特殊逻辑
    public void setParamsMapLogic() {
        // Only GET requests convert; for POST, paramsStr is kept as the body. For example,
        // paramsStr {"a":"1"} becomes a map holding key a with value 1.
        if (TextUtils.equals("GET", requestType)) {
            if (!TextUtils.isEmpty(paramsStr)) {
                try {
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    // If parsing throws, the error is printed and paramsMap keeps its earlier
                    // value, which may be null.
                    paramsMap = JsonUtil.fromJson(paramsStr, type);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setParamsStr(String paramsStr) {
        this.paramsStr = paramsStr;
    }

    public void setReleaseUrl(String releaseUrl) {
        this.releaseUrl = releaseUrl;
    }

    public void setRequestObserver(BBPlatformRequestObserver requestObserver) {
        this.requestObserver = requestObserver;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

}
