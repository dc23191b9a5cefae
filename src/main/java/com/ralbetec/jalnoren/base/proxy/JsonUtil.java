/*
 * Converts between JSON and Java objects through two Gson instances held in static fields and
 * created on first use. The default instance serves every fromJson overload and toJson; a
 * pretty-printing instance serves only toJsonFormat. Each public method first lets the Robust
 * PatchProxy replace it and returns the patch's result when isSupported is set. Otherwise it
 * returns null for null or empty input, makes sure the needed Gson exists, and delegates to it.
 */
package com.ralbetec.jalnoren.base.proxy;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;

/**
 * Json格式化工具类
 */

public class JsonUtil {

    /**
     * Robust patch hook that PatchProxy consults at the top of every method here, including the
     * two private init helpers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compact instance, created by ensureGsonInit on first use and reused by all later parsing and
     * toJson calls.
     */
    static Gson gson;
    /**
     * Kept apart from gson so that pretty printing in toJsonFormat never changes the compact
     * output of toJson.
     */
    static Gson formatGson;

    public static <T> T fromJson(JsonElement element, Class<T> clazz) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{element, clazz}, null, changeQuickRedirect, true, "fromJson(JsonElement,Class)", new Class[]{JsonElement.class, Class.class}, Object.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        // A null tree yields null before Gson is created or called.
        if (element == null) {
            return null;
        }
        ensureGsonInit();
        return gson.fromJson(element, clazz);
    }

    public static <T> T fromJson(JsonElement element, Type type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{element, type}, null, changeQuickRedirect, true, "fromJson(JsonElement,Type)", new Class[]{JsonElement.class, Type.class}, Object.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        if (element == null) {
            return null;
        }
        ensureGsonInit();
        return gson.fromJson(element, type);
    }

    public static <T> T fromJson(String text, Class<T> clazz) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, clazz}, null, changeQuickRedirect, true, "fromJson(String,Class)", new Class[]{String.class, Class.class}, Object.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        // TextUtils.isEmpty is true for both null and "", so either one returns null instead of
        // reaching Gson.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ensureGsonInit();
        // Asking for String returns the raw input unchanged without parsing it, so the text abc
        // comes back as abc.
        if (clazz == String.class) {
            return (T) text;
        }
        return gson.fromJson(text, clazz);
    }

    /**
     * Use this overload for generic targets such as a list type taken from a TypeToken; unlike the
     * Class overload it has no String shortcut.
     */
    public static <T> T fromJson(String text, Type type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, type}, null, changeQuickRedirect, true, "fromJson(String,Type)", new Class[]{String.class, Type.class}, Object.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ensureGsonInit();
        return gson.fromJson(text, type);
    }

    public static String toJson(Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, "toJson(Object)", new Class[]{Object.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // There is no null check here, and Gson writes a null object as the text null.
        ensureGsonInit();
        return gson.toJson(object);
    }

    public static String toJsonFormat(Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, "toJsonFormat(Object)", new Class[]{Object.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        ensureGsonFormatInit();
        return formatGson.toJson(object);
    }

    private static void ensureGsonInit() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ensureGsonInit()", new Class[0], void.class);
        if (proxyResult.isSupported) return;
        // Created only when still null, so repeated calls reuse one instance.
        if (gson == null) {
            gson = new Gson();
        }
    }

    private static void ensureGsonFormatInit() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ensureGsonFormatInit()", new Class[0], void.class);
        if (proxyResult.isSupported) return;
        if (formatGson == null) {
            formatGson = new GsonBuilder().setPrettyPrinting().create();
        }
    }

}
