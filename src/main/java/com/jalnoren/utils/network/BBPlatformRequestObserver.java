/*
 * Receives the outcome of a network request as a ResponseBody and either keeps it as text or hands
 * it to the game side. onSuccess turns the body into a string with responseBodyToString, and
 * onFail turns the error into a Gson-serialized BBResponse with status "-1"; both then branch on
 * isCacheResponse. In cache mode the text is only logged through PreRequestManager, and on success
 * it is also kept for getCacheResponse. Otherwise sendToPlatform routes it by the callbackName,
 * platform, callbackMethod and callbackKey fields, which callers set through the setters before
 * the response arrives.
 */
package com.jalnoren.utils.network;

import android.text.TextUtils;

import com.jalnoren.managers.PreRequestManager;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.UIUtil;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * 描    述：请求观察者
 */
public class BBPlatformRequestObserver extends BBResponseObserver<ResponseBody> {
    /**
     * Robust patch hook used by the methods below: each one first asks PatchProxy.proxy, and when
     * a loaded patch reports isSupported, the patched result is returned and the original body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "BBPlatformRequestObserver";

    /**
     * When true, responses are logged rather than delivered, and a successful body is kept in
     * cacheResponse; onSuccess and onFail read it when the response arrives, so set it before
     * then.
     */
    private boolean isCacheResponse;
    /**
     * Holds the last successful body text in cache mode; it stays null until then, and onFail
     * never changes it.
     */
    private String cacheResponse;
    /**
     * A non-empty callbackName takes priority in sendToPlatform over the platform route, whatever
     * platform holds.
     */
    private String callbackName;//通用
    private String callbackKey;
    private String callbackMethod;
    /**
     * Compared as a string: "2" wraps the response in JSON for the U3D callback, "1" passes it
     * through with the key, and any other value is only logged.
     */
    private String platform;

    public static String responseBodyToString(ResponseBody body) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{body}, null, changeQuickRedirect, true, "responseBodyToString(ResponseBody)", new Class[]{ResponseBody.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (body == null) {
            return null;
        }
        // Only an explicit zero length returns null; an unknown length (-1) still reads the
        // stream.
        if (body.contentLength() == 0) {
            return null;
        }
        BufferedSource source = body.source();
        try {
            // Asks okio to buffer the whole body; if that fails, the error is only printed and
            // whatever was buffered so far is decoded.
            source.request(Long.MAX_VALUE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        // UTF-8 unless Content-Type names a charset, e.g. "text/plain; charset=ISO-8859-1" decodes
        // as ISO-8859-1.
        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            Charset contentCharset = contentType.charset();
            if (contentCharset != null) {
                charset = contentCharset;
            }
        }
        // Decodes a clone, so the bytes stay in the source buffer and the body can still be read
        // afterward.
        return buffer.clone().readString(charset);
    }

    private void sendToPlatform(String responseInfo, String platform) {
        if (PatchProxy.proxy(new Object[]{responseInfo, platform}, this, changeQuickRedirect, false, "sendToPlatform(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The fields are read when the posted task runs, not when it is posted, so a setter call
        // in between changes where the result goes.
        UIUtil.postTaskSafely(() -> {
            if (PatchProxy.proxy(new Object[]{responseInfo, platform}, this, changeQuickRedirect, false, "lambda$sendToPlatform$0(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }

            if (!TextUtils.isEmpty(callbackName)) {
                EngineCallbackManager.commonCallback(callbackName, responseInfo);
                LogUtil.e(TAG, "Request Result = " + responseInfo);
            } else if (!TextUtils.isEmpty(platform) && !TextUtils.isEmpty(callbackMethod)) {
                LogUtil.e(TAG, "platform = " + platform);
                LogUtil.e(TAG, "callbackKey = " + callbackKey);
                LogUtil.e(TAG, "callbackMethod = " + callbackMethod);

                // Example: callbackKey "k" and responseInfo {"status":"1"} send
                // {"k":{"status":"1"}} to callbackMethod.
                if (TextUtils.equals(platform, "2")) {
                    //U3D
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // responseInfo must be JSON object text. Null or non-object text throws
                        // here and is reported through onFail; a null callbackKey throws and is
                        // only printed, as no delivery could succeed. The "-1" failure
                        // JSON built there is itself an object, so that second delivery parses.
                        JSONObject infoObject = new JSONObject(responseInfo);
                        jsonObject.put(callbackKey,infoObject);
                        GameCallbackManager.u3dCallback(null, callbackMethod, jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callbackKey != null) {
                            onFail(null, e);
                        }
                    }
                } else if (TextUtils.equals(platform, "1")) {
                    //Android
                    if (!TextUtils.isEmpty(callbackKey))
                        GameCallbackManager.gameCallback(callbackMethod, callbackKey, responseInfo);
                }

                LogUtil.e(TAG, "Request Result = " + responseInfo);
            } else {
                LogUtil.e(TAG, "Request Result error ");
            }
        });
    }

    public String getCacheResponse() {
        return cacheResponse;
    }

    /**
     * The key, method and platform getters turn null into an empty string; getCallbackName and
     * getCacheResponse can return null.
     */
    public String getCallbackKey() {
        return callbackKey == null ? "" : callbackKey;
    }

    public String getCallbackMethod() {
        return callbackMethod == null ? "" : callbackMethod;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getPlatform() {
        return platform == null ? "" : platform;
    }

    @Override
    public void onFail(Response<ResponseBody> response, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{response, throwable}, this, changeQuickRedirect, false, "onFail(Response,Throwable)", new Class[]{Response.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onFail(response, throwable);
        BBResponse bbResponse = new BBResponse();
        bbResponse.setStatus("-1");
        bbResponse.setInfo(throwable.getMessage());
        // Gson omits null fields by default, so a throwable with no message yields JSON without
        // the info value.
        String info = new Gson().toJson(bbResponse);
        // Cache mode only logs the failure; cacheResponse keeps any earlier value.
        if (isCacheResponse) {
            PreRequestManager.get().showLog("请求失败：" + info);
        } else {
            sendToPlatform(info, platform);
        }
    }

    public void setCacheResponse(boolean cacheResponse) {
        isCacheResponse = cacheResponse;
    }

    public void setCallbackKey(String callbackKey) {
        this.callbackKey = callbackKey;
    }

    public void setCallbackMethod(String callbackMethod) {
        this.callbackMethod = callbackMethod;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        if (PatchProxy.proxy(new Object[]{responseBody}, this, changeQuickRedirect, false, "onSuccess(ResponseBody)", new Class[]{ResponseBody.class}, Void.TYPE).isSupported) {
            return;
        }

        // super.onSuccess runs first; each branch then reads the body exactly once.
        super.onSuccess(responseBody);
        if (isCacheResponse) {
            cacheResponse = responseBodyToString(responseBody);
            PreRequestManager.get().showLog("请求成功：" + cacheResponse);
        } else {
            sendToPlatform(responseBodyToString(responseBody), platform);
        }
    }
}
