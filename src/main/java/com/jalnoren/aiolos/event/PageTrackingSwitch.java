/*
 * Holds the server-controlled flag that decides whether page tracking data is written to the
 * cache. init loads the last stored value, defaulting to false, into a SwitchConfig.
 * fetchTrackingSwitch sends the app key and version, gzip-compressed and base64-encoded, to the
 * switch URL. A successful response then updates the flag in memory and in PersistentStore: status
 * "1" enables it and any other status disables it. Debug mode overrides the flag and always
 * reports tracking enabled.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.header.TrustedHttpHelper;
import com.jalnoren.aiolos.util.ApiUrls;
import com.jalnoren.aiolos.util.GzipEncoder;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.PersistentStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PageTrackingSwitch {
    private static final PageTrackingSwitch INSTANCE = new PageTrackingSwitch();
    private SwitchConfig config;
    private String appKey;
    private Context context;
    /**
     * Set before the request is sent and never cleared, so only the first fetch in the process
     * reaches the network and later calls return at once.
     */
    private boolean requestSent;

    private PageTrackingSwitch() {
        // 使用单例模式，避免外部创建实例
    }

    public SwitchConfig getConfig() {
        return config;
    }

    /**
     * Outside debug mode, calls made before init find no config and report tracking disabled.
     */
    public boolean isTrackingEnabled() {
        if (AiolosConfig.getInstance().isDebug()) {
            // DEBUG模式下，不使用服务器开关，始终开启
            return true;
        } else {
            if (getConfig() == null) {
                return false;
            }
            return getConfig().enabled;
        }
    }

    /**
     * Uses the context and app key stored by init; exceptions are printed and the current flag is
     * kept.
     */
    public void refreshSwitch() {
        try {
            fetchTrackingSwitch(context, appKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class SwitchConfig {
        public boolean enabled;

        /**
         * Starting from the persisted value keeps the last server answer across restarts until a
         * new response arrives.
         */
        public SwitchConfig(Context context) {
            enabled = PersistentStore.getBoolean2(context, "SwitchBean_pageTrackingSwitch", false);
        }
    }

    public static synchronized PageTrackingSwitch getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String channel) {
        try {
            config = new SwitchConfig(context);
            this.appKey = appKey;
            this.context = context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取埋点开关状态
    public void fetchTrackingSwitch(final Context context, String appKey) {
        if (requestSent) {
            return;
        }
        requestSent = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_key", appKey); //  应用的唯一标识
            jsonObject.put("version", AiolosConfig.version);
            jsonObject.put("", AiolosConfig.extraInfo);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        String data = jsonObject.toString();
        // The whole JSON body is compressed and base64-encoded, then sent as the single "data"
        // parameter.
        String base64Data = GzipEncoder.compressToBase64(data);
        Map<String, String> params = new HashMap<>();
        params.put("data", base64Data);
        String switchUrl = ApiUrls.getSwitchUrl();
        TrustedHttpHelper.getInstance().enqueueRequest(switchUrl, params, new Callback() {
            // A failed request leaves the flag as loaded from storage.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-success response is closed without changing the flag. On success the body
                // is read as text, and a missing status counts as disabled.
                if (response != null && response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        LogUtil2.info("", "" + string);
                        JSONObject object = new JSONObject(string);
                        String status = object.optString("status");
                        if ("1".equals(status)) {
                            config.enabled = true;
                            PersistentStore.putBoolean2(context, "SwitchBean_pageTrackingSwitch", Boolean.TRUE);
                        } else {
                            config.enabled = false;
                            PersistentStore.putBoolean2(context, "SwitchBean_pageTrackingSwitch", Boolean.FALSE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil2.info("", "");
                    }
                } else if (response != null) {
                    response.close();
                }
            }
        }, "");
    }

    // 不声明受检异常而将其原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
