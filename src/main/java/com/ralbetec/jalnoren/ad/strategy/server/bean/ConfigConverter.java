/*
 * Parses JSON strings into ad-fill bean types, one static method per type, each calling
 * JsonUtil.fromJson with a TypeToken for its target class. Every method returns null for null or
 * empty input without parsing, and logs and returns null when parsing throws, so callers must
 * check for null.
 */
package com.ralbetec.jalnoren.ad.strategy.server.bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.reflect.Type;

public class ConfigConverter {
    private static final String TAG = "SDK";

    /**
     * A parse exception is logged under the SDK tag and swallowed, so a malformed config string
     * yields null, the same result as an empty one.
     */
    public static AdFillBannerBean getAdFillBannerBean(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass captures the target type; every method below uses
            // this pattern, so a new bean type needs its own copy.
            Type type = new TypeToken<AdFillBannerBean>() {
            }.getType();
            return JsonUtil.fromJson(jsonStr, type);
        } catch (Exception e) {
            // The tag is passed as a supplier lambda together with the exception.
            LogUtil.e(() -> TAG, e);
        }
        return null;
    }

    public static AdFillFloatingBannerBean getAdFillFloatingBannerBean(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            Type type = new TypeToken<AdFillFloatingBannerBean>() {
            }.getType();
            return JsonUtil.fromJson(jsonStr, type);
        } catch (Exception e) {
            LogUtil.e(() -> TAG, e);
        }
        return null;
    }

    public static AdFillFullVideoBean getAdFillFullVideoBean(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            Type type = new TypeToken<AdFillFullVideoBean>() {
            }.getType();
            return JsonUtil.fromJson(jsonStr, type);
        } catch (Exception e) {
            LogUtil.e(() -> TAG, e);
        }
        return null;
    }

    public static AdFillInterstitialBean getAdFillInterstitialBean(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            Type type = new TypeToken<AdFillInterstitialBean>() {
            }.getType();
            return JsonUtil.fromJson(jsonStr, type);
        } catch (Exception e) {
            LogUtil.e(() -> TAG, e);
        }

        return null;

    }

    /**
     * Same contract as the banner converter: null for empty input or a parse failure.
     */
    public static AdFillNativeBean getAdFillNativeBean(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {

            return null;

        }
        try {

            Type type = new TypeToken<AdFillNativeBean>() {
            }.getType();
            return JsonUtil.fromJson(jsonStr, type);

        } catch (Exception e) {

            LogUtil.e(() -> TAG, e);

        }
        return null;

    }

    public static AdFillRewardedVideoBean getAdFillRewardedVideoBean(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {

            return null;

        }
        try {

            Type type = new TypeToken<AdFillRewardedVideoBean>() {
            }.getType();
            return JsonUtil.fromJson(jsonStr, type);

        } catch (Exception e) {

            LogUtil.e(() -> TAG, e);

        }
        return null;

    }

    public static AdFillSplashBean getAdFillSplashBean(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {

            Type type = new TypeToken<AdFillSplashBean>() {
            }.getType();
            return JsonUtil.fromJson(jsonStr, type);

        } catch (Exception e) {

            LogUtil.e(() -> TAG, e);

        }

        return null;

    }

    /**
     * Last converter; it follows the same null-on-empty and null-on-failure rules as the others.
     */
    public static AdFillVideoPatchBean getAdFillVideoPatchBean(String jsonStr) {

        if (TextUtils.isEmpty(jsonStr)) {

            return null;

        }

        try {

            Type type = new TypeToken<AdFillVideoPatchBean>() {
            }.getType();
            return JsonUtil.fromJson(jsonStr, type);

        } catch (Exception e) {

            LogUtil.e(() -> TAG, e);

        }
        return null;

    }

}
