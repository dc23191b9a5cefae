/*
 * Finds, creates and caches the open-ad provider object for each AdOpenProviderType. It reads a
 * class name from the app's application meta-data, under a key built from the type's enum name. It
 * then instantiates that class reflectively through its no-argument constructor. The instance is
 * kept in a static map keyed by the type name, so later calls for the same type return the same
 * object.
 */
package com.ralbetec.jalnoren.ad.core.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.AdOpenProviderType;
import com.ralbetec.jalnoren.ad.core.BaseAdOpenProvider;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class AdOpenProviderLoader {
    /**
     * Keyed by the enum constant's name. Only successful instantiations are stored, so a type with
     * no configured class triggers a fresh manifest lookup on every call.
     */
    private static Map<String, BaseAdOpenProvider> adProviderMap = new HashMap<>();

    private static String getAdProviderClassName(Context context, AdOpenProviderType adOpenProviderType) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String name = adOpenProviderType.name();
            // For a type named X, the key is JALNOREN_AD_X_OPEN. If the application has no
            // meta-data at all, metaData is null and the resulting exception is caught, which
            // returns null.
            return applicationInfo.metaData.getString("JALNOREN_AD_" + name + "_OPEN");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static BaseAdOpenProvider loadAdProvider(Context context, AdOpenProviderType adOpenProviderType) {
        if (adOpenProviderType == null) {
            return null;
        }

        // On a cache hit, the stored instance is returned without touching PackageManager or
        // reflection again.
        if (adProviderMap.containsKey(adOpenProviderType.name())) {
            return adProviderMap.get(adOpenProviderType.name());
        }

        String className = getAdProviderClassName(context, adOpenProviderType);
        // TextUtils.isEmpty treats both null (key absent or lookup failed) and an empty string as
        // "no provider configured".
        if (TextUtils.isEmpty(className)) {
            return null;
        }

        BaseAdOpenProvider baseAdOpenProvider = newInstance(className);
        if (baseAdOpenProvider == null) {
            LogUtil.e(() -> adOpenProviderType.name() + " do not have implements class");
            return null;
        }

        adProviderMap.put(adOpenProviderType.name(), baseAdOpenProvider);
        return baseAdOpenProvider;
    }

    private static BaseAdOpenProvider newInstance(String className) {
        try {
            // asSubclass throws if the configured class is not a BaseAdOpenProvider subtype. That
            // failure, a missing class, a missing no-arg constructor or a throwing constructor all
            // end in the catch below and yield null.
            Class<? extends BaseAdOpenProvider> clazz = Class.forName(className).asSubclass(BaseAdOpenProvider.class);
            Constructor<? extends BaseAdOpenProvider> constructor = clazz.getDeclaredConstructor();
            //即便BaseAdOpenProvider构造方法是private的，需要添加下面这一句代码后，才可以newInstance成功
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
