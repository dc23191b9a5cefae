/*
 * An OkHttp interceptor that redirects Retrofit requests to a per-interface host and adds headers.
 * It replaces request bodies with their StringUtils.e form and rebuilds responses through
 * StringUtils.d. URL redirection and Accept-I18N apply to every request. Body, Content-Type,
 * dynamic-header and response handling apply only when dynamic-header is absent or names one of
 * two business header classes. For every request, the response's date header and the elapsed time
 * taken before the call are given to ServiceTimeManager.
 */
package com.ralbetec.jalnoren.bbnetwork.interceptor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ralbetec.jalnoren.bbnetwork.NetworkManager;
import com.ralbetec.jalnoren.bbnetwork.header.AppBusinessXXTeaHeader;
import com.ralbetec.jalnoren.bbnetwork.manager.ServiceTimeManager;
import com.ralbetec.jalnoren.bbnetwork.util.NetLog;
import com.ralbetec.jalnoren.bbnetwork.util.ProjectUtil;
import com.ralbetec.jalnoren.bbnetwork.util.RequestUtil;
import com.ralbetec.jalnoren.bbnetwork.util.StringUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Invocation;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 全局拦截器-参数加解密
 */
public class GlobalInterceptor implements Interceptor {

    /**
     * 服务器时间头部
     */
    private static final String RESPONSE_HEADER_DATA = "date";

    // 返回的状态参数
    private static final String RESPONSE_STATUS = "status";

    // 返回的状态码
    private static final String RESPONSE_RESULT_CODE = "resultCode";

    // 返回的状态消息
    private static final String RESPONSE_RESULT_MESSAGE = "resultMessage";

    // 返回的info参数
    private static final String RESPONSE_INFO = "info";

    /**
     * Suffix that marks a form field as one element of an array; see parseQueryString.
     */
    private static final String BRACKET = "[]";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Captured before proceeding, because ServiceTimeManager receives it together with the
        // response's date header.
        long startTimeStamp = SystemClock.elapsedRealtime();
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        processUrl(originalRequest, builder);
        //全局请求头添加
        processCommonHeader(builder);

        String dynamicHeader = originalRequest.header("dynamic-header");
        // 未指定标记或标记为业务加密Header时才处理
        boolean isProcessRequest = true;
        // Any other non-empty marker skips body, header and response processing, and the request
        // keeps its original marker.
        if (!TextUtils.isEmpty(dynamicHeader)
                && !TextUtils.equals(dynamicHeader, "com.ralbetec.jalnoren.bbnetwork.header.AppBusinessXXTeaHeader")
                && !TextUtils.equals(dynamicHeader, "com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")) {
            isProcessRequest = false;
        }
        if (isProcessRequest) {
            //全局Header添加
            processGlobalHeader(builder);
            //请求体加密
            processBody(originalRequest, builder, originalRequest.body());
            //删除旧标记
            builder.removeHeader("dynamic-header");
            //添加新标记
            builder.addHeader("dynamic-header", AppBusinessXXTeaHeader.class.getName());
        }
        Response response = chain.proceed(builder.build());
        ServiceTimeManager.setServiceTime(response.header(RESPONSE_HEADER_DATA), startTimeStamp);
        if (isProcessRequest) {
            //返回数据的解密等处理
            response = processResponse(response);
        }
        return response;
    }

    /**
     * 全局公用Header参数
     */
    private void processGlobalHeader(Request.Builder builder) {
        builder.header("Content-Type", "application/json");
    }

    private void processCommonHeader(Request.Builder builder) {
        builder.header("Accept-I18N", ProjectUtil.getPlatform());
    }

    /**
     * Multipart bodies are sent untouched. Form bodies become a JSON object first, and any other
     * body is read as text. Empty text keeps the original body; otherwise the StringUtils.e output
     * replaces it, labelled application/json, with the original HTTP method kept.
     */
    private void processBody(Request originalRequest, Request.Builder builder, RequestBody requestBody) {
        if (requestBody == null) {
            return;
        }
        if (requestBody instanceof MultipartBody) {
            return;
        }
        String requestBodyString;
        if (requestBody instanceof FormBody) {
            requestBodyString = parseQueryString((FormBody) requestBody);
        } else {
            requestBodyString = RequestUtil.requestBodyToString(requestBody);
        }
        if (TextUtils.isEmpty(requestBodyString)) {
            return;
        }
        String encryptData = StringUtils.e(requestBodyString);
        NetLog.i("requestBody:" + encryptData);
        RequestBody newRequestBody = RequestBody.create(MediaType.parse("application/json"), encryptData);
        builder.method(originalRequest.method(), newRequestBody);
    }

    /**
     * Fields ending in [] are gathered into arrays, and other fields become string members. For
     * example, ids[]=1, ids[]=2, name=a gives {"ids":["1","2"],"name":"a"}. A repeated plain name
     * keeps its last value, and replace strips every [] in the name, not only the suffix. If a
     * plain field already used the base name, getJSONArray throws, so that value is dropped after
     * the trace is printed.
     */
    private String parseQueryString(FormBody requestBody) {
        JSONObject jsonObject = new JSONObject();
        int size = requestBody.size();
        for (int i = 0; i < size; i++) {
            String name = requestBody.name(i);
            String value = requestBody.value(i);
            try {
                // 是否是数组
                boolean isArray = name.endsWith(BRACKET);
                if (isArray) {
                    name = name.replace(BRACKET, "");
                    JSONArray jsonArray;
                    if (jsonObject.has(name)) {
                        jsonArray = jsonObject.getJSONArray(name);
                    } else {
                        jsonArray = new JSONArray();
                        jsonObject.putOpt(name, jsonArray);
                    }
                    jsonArray.put(value);
                } else {
                    jsonObject.put(name, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    /**
     * Error, bodiless and zero-length responses are returned as they are; a body of unknown length
     * (-1) is still read.
     */
    private Response processResponse(Response response) {
        if (!response.isSuccessful()) {
            return response;
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }
        if (responseBody.contentLength() == 0) {
            return response;
        }
        String bodyBytes = RequestUtil.responseBodyToString(responseBody);
        NetLog.i("ResponseBody:" + bodyBytes);
        if (TextUtils.isEmpty(bodyBytes)) {
            return response;
        }
        // Any failure, such as decoded text that is not a JSON object, is logged, and the original
        // response object is returned.
        try {
            String decrypt = StringUtils.d(bodyBytes);
            NetLog.i("Decode ResponseBody:" + decrypt);
            JSONObject resultJson = new JSONObject(decrypt);

            // 转换服务器resultCode成status
            if (resultJson.has(RESPONSE_RESULT_CODE)) {
                String resultCode = resultJson.getString(RESPONSE_RESULT_CODE);
                // resultCode "0" becomes status "1"; any other code is copied, so "1003" gives
                // status "1003". The original keys stay in the JSON as well.
                if (TextUtils.equals(resultCode, "0")) {
                    resultJson.put(RESPONSE_STATUS, "1");
                } else {
                    resultJson.put(RESPONSE_STATUS, resultCode);
                }
            }

            // 转换服务器resultMessage成info
            if (resultJson.has(RESPONSE_RESULT_MESSAGE)) {
                resultJson.put(RESPONSE_INFO, resultJson.getString(RESPONSE_RESULT_MESSAGE));
            }

            // The rebuilt body keeps the original content type, while status and headers come from
            // the original response.
            ResponseBody body = ResponseBody.create(responseBody.contentType(), resultJson.toString());
            return response.newBuilder().body(body).build();
        } catch (Throwable throwable) {
            NetLog.i(throwable);
        }
        return response;
    }

    /**
     * 检查地址，针对业务定制的分化地址进行替换
     */
    private void processUrl(Request originalRequest, Request.Builder builder) {
        // Only Retrofit calls are considered. A call keeps its URL when its annotation already
        // holds a full URL or its interface has no registered base URL.
        Invocation tag = originalRequest.tag(Invocation.class);
        if (tag == null) {
            return;
        }
        Method method = tag.method();
        Annotation[] annotations = method.getAnnotations();
        if (isCompleteUrl(annotations)) {
            return;
        }
        // Base URL is looked up by the declaring interface's name. Its scheme, host and port
        // replace the request's; path and query are kept.
        HttpUrl baseUrl = NetworkManager.getBaseUrl(method.getDeclaringClass().getName());
        if (baseUrl == null) {
            return;
        }
        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
        urlBuilder.scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port());
        builder.url(urlBuilder.build());
    }

    //检测当前url是不是完整的路径
    private boolean isCompleteUrl(Annotation[] annotations) {
        // Only the first GET or POST annotation is read. Any other verb leaves value null, which
        // counts as complete, just like an empty value, so those requests are never redirected.
        // The http prefix also matches https.
        String value = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof GET) {
                value = ((GET) annotation).value();
                break;
            } else if (annotation instanceof POST) {
                value = ((POST) annotation).value();
                break;
            }
        }
        if (value == null || value.isEmpty()) {
            return true;
        }
        return value.startsWith("http");
    }

}
