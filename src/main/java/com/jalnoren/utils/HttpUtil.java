package com.jalnoren.utils;

import android.text.TextUtils;

import com.jalnoren.utils.network.RequestManager;
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 通用 GET、POST 与文件上传；结果交给 observer（主线程）
 */
public class HttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * @param params  查询参数，可为 null
     * @param headers 请求头 JSON 对象文本，可为空
     */
    public static void getRequest(String url, Map<String, String> params, String headers, BBResponseObserver<ResponseBody> observer) {
        RequestManager.get()
                .getRequest(url, params == null ? new HashMap<String, String>() : params, parseHeaders(headers))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * @param body 请求体文本，按 JSON 发送
     */
    public static void postRequest(String url, String headers, String body, BBResponseObserver<ResponseBody> observer) {
        RequestBody requestBody = RequestBody.create(JSON, body == null ? "" : body);
        RequestManager.get()
                .postRequest(url, parseHeaders(headers), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 表单上传：params 中的 File 作为文件部分（类型 mediaType），其余作为文本字段
     */
    public static void uploadFile(String url, String headers, JSONObject params, String mediaType, BBResponseObserver<ResponseBody> observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MediaType fileType = MediaType.parse(TextUtils.isEmpty(mediaType) ? "application/octet-stream" : mediaType);
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.opt(key);
            if (value instanceof File) {
                File file = (File) value;
                builder.addFormDataPart(key, file.getName(), RequestBody.create(fileType, file));
            } else if (value != null) {
                builder.addFormDataPart(key, String.valueOf(value));
            }
        }
        RequestManager.get()
                .postRequest(url, parseHeaders(headers), builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static Map<String, String> parseHeaders(String headers) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(headers)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(headers);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
