package com.ralbetec.jalnoren.ad.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The demo (test) ids of the ad networks, used instead of the app's own ids when the app turns
 * the demo ids on (AdConfig.setUseDemoIdForApp). A network's demo ids come from the app's
 * manifest meta-data, named like the network's other entries: JALNOREN_AD_&lt;TYPE&gt;_DEMO_APP_ID,
 * _DEMO_APP_KEY and _DEMO_UNIT_ID_&lt;hybridType&gt;. A network without them keeps the app's ids.
 */
public class AdIdManager {

    private static String meta(AdProviderType type, String suffix) {
        if (type == null) {
            return null;
        }
        try {
            Context context = BBAdPlatform.getInstance().getContext();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get("JALNOREN_AD_" + type.name() + "_" + suffix);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    private static String orDefault(String demo, String id) {
        return TextUtils.isEmpty(demo) ? id : demo;
    }

    public static String getAppId(String appId, AdProviderType type) {
        return orDefault(meta(type, "DEMO_APP_ID"), appId);
    }

    public static String getAppKey(String appKey, AdProviderType type) {
        return orDefault(meta(type, "DEMO_APP_KEY"), appKey);
    }

    /**
     * The demo app id and unit id of the network for this kind of ad, or null when the network has
     * no demo unit of that kind.
     */
    public static String[] enableUseDemoId(String appId, String adUnitId, int hybridType, AdParam.Base param, AdProviderType type) {
        String demoUnitId = meta(type, "DEMO_UNIT_ID_" + hybridType);
        if (TextUtils.isEmpty(demoUnitId)) {
            return null;
        }
        return new String[]{getAppId(appId, type), demoUnitId};
    }
}
