// Stand-in for the one-key login SDK (com.chuanglan.shanyan_sdk), written from this app's calls. It
// answers as a device on which one-key login is unavailable: every request fails through its
// callback.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneKeyLoginManager {

    /**
     * The code of every answer: one-key login is unavailable. The callers' success codes are
     * 1022 (init) and 1000 (login).
     */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final String TAG = "OneKeyLoginManager";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debug;
    private boolean maEnable;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether each failure is logged.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Whether device data may be collected; this stand-in collects none either way.
     */
    public void getMaEnable(boolean enable) {
        this.maEnable = enable;
    }

    public void init(Context context, String appId, final InitListener listener) {
        final String result = unavailable("init");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(CODE_UNAVAILABLE, result);
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        final String result = unavailable("getPhoneInfo");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(CODE_UNAVAILABLE, result);
            }
        });
    }

    public void loginAuth(final OneKeyLoginListener listener) {
        final String result = unavailable("loginAuth");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getOneKeyLoginStatus(CODE_UNAVAILABLE, result);
            }
        });
    }

    /**
     * The result text of a failed request: JSON with innerCode and innerDesc.
     */
    private String unavailable(String request) {
        if (debug) {
            Log.d(TAG, request + ": one-key login is not available on this device");
        }
        try {
            return new JSONObject()
                    .put("innerCode", "unavailable")
                    .put("innerDesc", "one-key login is not available on this device")
                    .toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
