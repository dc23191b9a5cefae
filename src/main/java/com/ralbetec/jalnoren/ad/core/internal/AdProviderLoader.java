/*
 * Finds the provider object for an AdProviderType from application meta-data, instantiates it
 * reflectively and caches it by type name in a static map. Unlike the open-ad loader, failed
 * lookups are cached too, as null entries. As a result, the manifest and reflection are consulted
 * at most once per type, and a type that failed once keeps returning null.
 */
package com.ralbetec.jalnoren.ad.core.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BaseAdProvider;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class AdProviderLoader {
    private static Map<String, BaseAdProvider> adProviderMap = new HashMap<>();

    private static String getAdProviderClassName(Context context, AdProviderType adProviderType) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String name = adProviderType.name();
            // These platforms share the AdMob provider implementation
            if (AdProviderType.A4G.name().equals(name)
                    || AdProviderType.REKLAMUP.name().equals(name)
                    || AdProviderType.ONEMOB.name().equals(name)
                    || AdProviderType.PREMIUMADS.name().equals(name)
                    || AdProviderType.GOOGLE_AD_MANAGER.name().equals(name)) {
                // For example, A4G reads the JALNOREN_AD_ADMOB key. Each aliased type still gets
                // its own cache entry keyed by its own name, and therefore its own instance.
                name = AdProviderType.ADMOB.name();
            }
            // The key is JALNOREN_AD_<name> with no suffix. A missing meta-data bundle throws
            // here, and the catch turns that into null.
            return applicationInfo.metaData.getString("JALNOREN_AD_" + name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static BaseAdProvider loadAdProvider(Context context, AdProviderType adProviderType) {
        if (adProviderType == null || context == null) {
            return null;
        }

        // containsKey is also true for the null entries written below, so a type that previously
        // failed returns null here immediately without retrying.
        if (adProviderMap.containsKey(adProviderType.name())) {
            return adProviderMap.get(adProviderType.name());
        }

        String className = getAdProviderClassName(context, adProviderType);
        if (!TextUtils.isEmpty(className)) {
            BaseAdProvider baseAdProvider = newInstance(className);
            if (baseAdProvider == null) {
                LogUtil.e(() -> adProviderType.name() + " do not have implements class");
            } else {
                adProviderMap.put(adProviderType.name(), baseAdProvider);
                return baseAdProvider;
            }
        }

        // Reached when no class name is configured or instantiation failed. The null entry marks
        // the type as resolved so the lookup is not repeated.
        adProviderMap.put(adProviderType.name(), null);
        return null;
    }

    private static BaseAdProvider newInstance(String className) {
        try {
            // Any failure here (unknown class, wrong supertype, no no-arg constructor, constructor
            // exception) is printed and turned into null.
            Class<? extends BaseAdProvider> clazz = Class.forName(className).asSubclass(BaseAdProvider.class);
            Constructor<? extends BaseAdProvider> constructor = clazz.getDeclaredConstructor();
            //即便BaseAdProvider构造方法是private的，需要添加下面这一句代码后，才可以newInstance成功
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
