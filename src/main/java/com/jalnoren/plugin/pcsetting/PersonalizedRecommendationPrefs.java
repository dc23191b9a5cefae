/*
 * Keeps two on/off switches, ad and media personalized recommendations, in SpUtil key-value
 * storage under fixed keys. Each getter returns true until a value has been stored.
 */
package com.jalnoren.plugin.pcsetting;

import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

/**
 * 个性化推荐开关的本地存储，默认开启
 */
public class PersonalizedRecommendationPrefs {

    public static boolean isAdPersonalized() {
        return SpUtil.getBoolean("AD_PERSONALIZED_RECOMMENDATION", true);
    }

    public static boolean isMediaPersonalized() {
        return SpUtil.getBoolean("MEDIA_PERSONALIZED_RECOMMENDATION", true);
    }

    /**
     * Overwrites the stored key, so the matching getter then returns exactly this value instead of
     * the default.
     */
    public static void setAdPersonalized(boolean isAdPersonalized) {
        SpUtil.putBoolean("AD_PERSONALIZED_RECOMMENDATION", isAdPersonalized);
    }


    public static void setMediaPersonalized(boolean isMediaPersonalized) {
        SpUtil.putBoolean("MEDIA_PERSONALIZED_RECOMMENDATION", isMediaPersonalized);
    }

}
