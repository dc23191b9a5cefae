/*
 * Creates and caches one verification form per platform name. getVerifyForm reads a class name for
 * the platform from the app's manifest meta-data, newInstance builds that class by reflection
 * through its public no-argument constructor, and the instance goes into a static map so later
 * calls for the same name get the same object. A failure at any step is logged and yields null. A
 * null result is never cached, so the next call for that name repeats the lookup.
 */
package com.ralbetec.jalnoren.verify.base.factory;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.verify.base.module.BaseVerifyForm;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class VerifyFormFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    //按平台名缓存验证表单实例
    private static final Map<String, BaseVerifyForm> verifyFormMap = new HashMap<>();

    @Nullable
    private static String getPlatformClassName(Context context, String platformName) {
        // PatchProxy hands the call to a Robust hot patch when one is registered for this method;
        // its result is then returned and the body below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, platformName}, (Object) null, changeQuickRedirect, true, "getPlatformClassName(Context,String)", new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String className = null;
        try {
            // For platform "X" the key is "BBS_VERIFY_X". A
            // missing key gives null. Absent meta-data throws, the exception is logged, and null
            // is returned.
            className = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("BBS_VERIFY_" + platformName);
        } catch (Exception exc) {
            VerifyLogUtils.logException(exc);
        }
        return className;
    }

    @Nullable
    public static BaseVerifyForm getVerifyForm(String platformName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{platformName}, (Object) null, changeQuickRedirect, true, "getVerifyForm(String)", new Class[]{String.class}, BaseVerifyForm.class);
        Object patch;
        if (proxy.isSupported) {
            patch = proxy.result;
        } else {
            Map<String, BaseVerifyForm> map = verifyFormMap;
            // A null or empty name misses the cache, because put only ever receives non-empty
            // names, and then returns null without reading the manifest.
            if (!map.containsKey(platformName)) {
                if (TextUtils.isEmpty(platformName)) {
                    return null;
                }
                // getPlatformClassName may return null; Class.forName then throws inside
                // newInstance, which logs the exception and returns null.
                BaseVerifyForm newInstance = newInstance(getPlatformClassName(BBHelper.getApplication(), platformName));
                if (newInstance == null) {
                    VerifyLogUtils.logDebug(platformName + "\u6ca1\u6709\u5bf9\u5e94\u7684\u5b9e\u73b0\u7c7b\uff0c\u8fd4\u56de\u9ed8\u8ba4\u503c");
                    // The failure is not remembered, so each call for a platform with no
                    // configured class repeats the manifest read and the reflection.
                    return null;
                }
                map.put(platformName, newInstance);
                return newInstance;
            }
            patch = map.get(platformName);
        }
        return (BaseVerifyForm) patch;
    }

    @Nullable
    private static BaseVerifyForm newInstance(String className) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{className}, (Object) null, changeQuickRedirect, true, "newInstance(String)", new Class[]{String.class}, BaseVerifyForm.class);
        if (proxy.isSupported) {
            return (BaseVerifyForm) proxy.result;
        }
        BaseVerifyForm baseVerifyForm = null;
        try {
            // asSubclass throws ClassCastException unless the class extends BaseVerifyForm, and
            // getConstructor finds only a public no-argument constructor; either failure is caught
            // below.
            Constructor<? extends BaseVerifyForm> constructor = Class.forName(className).asSubclass(BaseVerifyForm.class).getConstructor(new Class[0]);
            // This lets the public constructor of a class that is not itself public be called from
            // this package.
            constructor.setAccessible(true);
            baseVerifyForm = constructor.newInstance(new Object[0]);
        } catch (Exception exc) {
            VerifyLogUtils.logException(exc);
        }
        return baseVerifyForm;
    }
}
