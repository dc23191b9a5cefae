/*
 * Holds two app settings, an interstitial interval in seconds and a rate switch, and stores them
 * as JSON through SpUtil under the COMMON_CONFIG key. create() rebuilds an instance from the
 * stored JSON or falls back to the field defaults (180 and false). get() returns one lazily built
 * process-wide instance that starts from those defaults and never reads storage. save() writes
 * whichever instance it is called on back under the same key.
 */
package com.jalnoren.bean;

import android.text.TextUtils;

import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

public class CommonConfig {

    /**
     * Volatile so the double-checked locking in get() never hands another thread a partly built
     * instance.
     */
    private static volatile CommonConfig instance;
    public long interstitial_interval_seconds_show = 180;//间隙播放视频广告时间
    public boolean switch_rate = false;//"rate","switch": false

    public static CommonConfig create() {
        // The empty-string default means nothing has been stored, which skips parsing and leads to
        // a default instance.
        String sp = SpUtil.getString(SpKey.KEY_SP, "");
        CommonConfig commonConfig = null;
        if (!TextUtils.isEmpty(sp)) {
            Gson gson = new Gson();
            commonConfig = gson.fromJson(sp, CommonConfig.class);

        }
        // Also covers a parse that yields null, so create() never returns null.
        if (commonConfig == null) {
            commonConfig = new CommonConfig();
        }
        return commonConfig;

    }

    /**
     * Builds from defaults only; values saved earlier reach callers through create(), not through
     * this instance.
     */
    public static CommonConfig get() {
        if (instance == null) {
            synchronized (CommonConfig.class) {
                if (instance == null) {
                    instance = new CommonConfig();
                }
            }
        }
        return instance;
    }

    public void updateInterstitialInterval(long interval) {
        interstitial_interval_seconds_show = interval;
    }

    public void updateSwitchRate(boolean switchRate) {
        switch_rate = switchRate;
    }

    public void save() {
        Gson gson = new Gson();
        SpUtil.putString(SpKey.KEY_SP, gson.toJson(this));
        // Logs the values just written, using toString() below.
        LogUtil.e("CommonConfig",toString());
    }

    @Override
    public String toString() {
        return "CommonConfig{" +
                "interstitial_interval_seconds_show=" + interstitial_interval_seconds_show +
                ",switch_rate=" + switch_rate +
                '}';
    }

    public @interface SpKey {
        String KEY_SP = "COMMON_CONFIG";
    }

}
