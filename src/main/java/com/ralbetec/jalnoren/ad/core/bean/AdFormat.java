/*
 * Defines integer codes for ad formats and converts in both directions around them. getAdFormat
 * classifies a request parameter object by its AdParam subtype, and the getFormatName overloads
 * turn a code, or the code stored in a placement, into an English display name.
 */
package com.ralbetec.jalnoren.ad.core.bean;

import com.ralbetec.jalnoren.ad.core.AdParam;

public class AdFormat {
    public static final int BANNER = 0;
    public static final int SPLASH = 1;
    public static final int INTERSTITIAL = 2;
    public static final int FULL_VIDEO = 3;
    public static final int REWARDED_VIDEO = 4;
    public static final int NATIVE = 5;
    public static final int VIDEO_PATCH = 6;
    public static final int FLOATING_BANNER = 7;

    /**
     * Tests the parameter against each AdParam subtype in turn and returns the code of the first
     * match. Any type not listed falls through to SPLASH, and so does a null parameter, because
     * instanceof is false for null.
     */
    public static int getAdFormat(AdParam.Base param){
        int adFormat;
        if (param instanceof AdParam.Splash){
            adFormat = SPLASH;
        } else if (param instanceof AdParam.Banner){
            adFormat = BANNER;
        } else if(param instanceof AdParam.Interstitial){
            adFormat = INTERSTITIAL;
        } else if(param instanceof AdParam.FullVideo){
            adFormat = FULL_VIDEO;
        } else if(param instanceof AdParam.RewardVideo){
            adFormat = REWARDED_VIDEO;
        } else if(param instanceof AdParam.Native){
            adFormat = NATIVE;
        } else if(param instanceof AdParam.VideoPatch){
            adFormat = VIDEO_PATCH;
        } else if(param instanceof AdParam.FloatingBanner){
            adFormat = FLOATING_BANNER;
        } else {
            adFormat = SPLASH;
        }
        return adFormat;
    }

    /**
     * A code outside 0 to 7, for example -1 or 8, returns an empty string, since the default
     * branch leaves formatName unchanged.
     */
    public static String getFormatName(int format) {
        String formatName = "";
        switch (format) {
            case BANNER:
                formatName = "Banner";
                break;
            case SPLASH:
                formatName = "Splash";
                break;
            case INTERSTITIAL:
                formatName = "Interstitial";
                break;
            case FULL_VIDEO:
                formatName = "FullVideo";
                break;
            case REWARDED_VIDEO:
                formatName = "RewardedVideo";
                break;
            case NATIVE:
                formatName = "Native";
                break;
            case VIDEO_PATCH:
                formatName = "VideoPatch";
                break;
            case FLOATING_BANNER:
                formatName = "FloatingBanner";
                break;
            default:
                break;
        }
        return formatName;
    }

    /**
     * 获取广告类型名称
     */
    public static String getFormatName(AdPlacement placement) {
        // A null placement yields the same empty name as an unknown code, instead of failing on
        // getFormat.
        if (placement == null) {
            return "";
        }
        return getFormatName(placement.getFormat());
    }
}
