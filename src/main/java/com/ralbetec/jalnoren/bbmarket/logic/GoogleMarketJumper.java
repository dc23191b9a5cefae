/*
 * Builds a Google Play target string from the package name plus a referrer query made from the UTM
 * map, then picks how to open it. Each of the four standard UTM keys comes from the map when
 * present. Otherwise it falls back to a default: a fixed source value, the channel, the source
 * sign or the app version. Keys left in the map are appended after these four. If the Play app is
 * installed, BBMCoreUtil.isBValue chooses between an overlay jump and a normal Play jump;
 * otherwise the same string goes to the fallback market jump.
 */
package com.ralbetec.jalnoren.bbmarket.logic;

import android.text.TextUtils;

import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;
import com.ralbetec.jalnoren.bbmarket.util.MarketJumper;
import com.ralbetec.jalnoren.bbmarket.util.PackageUtil2;
import com.ralbetec.jalnoren.bbmarket.util.ToastUtil2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 海外google play渠道的跳转市场实现
 */
public final class GoogleMarketJumper extends BaseMarketJumper {

    @Override
    public final String getLogTag() {
        return "BBM_CORE_谷歌逻辑";
    }

    public final void jumpToMarket(JumpMarketData jumpMarketData) {
        // Only the Play tag is handled; any other tag shows the not-supported toast.
        if (TextUtils.equals("com.android.vending", jumpMarketData.getMarketTag())) {//googlePlay市场tag
            String sourceSign = jumpMarketData.getSourceAppJumpMarketPackageName();
            Map<String, String> utmMap = jumpMarketData.getUtmMap();//utm追踪
            String packageName = jumpMarketData.getJumpMarketPackageName();//packagename

            StringBuilder googleUrlBuilder = new StringBuilder();
            googleUrlBuilder.append(packageName);

            // With a null or empty map, the target string is just the package name and no referrer
            // is added.
            if (utmMap != null && utmMap.size() > 0) {
                // A copy is used so that removing consumed keys leaves the caller's map unchanged.
                Map<String, String> utmHashMap = new HashMap<>(utmMap);
                StringBuilder utmBuilder = new StringBuilder();
                if (!utmHashMap.isEmpty()) {
                    if (utmHashMap.containsKey("utm_source")) {
                        // The referrer is pre-encoded: %3D stands for '=' and %26 for '&'.
                        // Example: {utm_source=a, x=y} with channel c, sign s and version v gives
                        // &referrer=utm_source%3Da%26utm_medium%3Dc%26utm_campaign%3Ds%26utm_term%3Dv%26x%3Dy.
                        utmBuilder.append("&referrer=utm_source%3D");
                        utmBuilder.append(utmHashMap.get("utm_source"));
                        utmHashMap.remove("utm_source");
                    } else {
                        utmBuilder.append("&referrer=utm_source%3D其他");
                    }
                    if (utmHashMap.containsKey("utm_medium")) {
                        utmBuilder.append("%26utm_medium%3D");
                        utmBuilder.append(utmHashMap.get("utm_medium"));
                        utmHashMap.remove("utm_medium");
                    } else {
                        utmBuilder.append("%26utm_medium%3D");
                        utmBuilder.append(BBMCoreUtil.getChannel());
                    }
                    if (utmHashMap.containsKey("utm_campaign")) {
                        utmBuilder.append("%26utm_campaign%3D");
                        utmBuilder.append(utmHashMap.get("utm_campaign"));
                        utmHashMap.remove("utm_campaign");
                    } else {
                        utmBuilder.append("%26utm_campaign%3D");
                        utmBuilder.append(sourceSign);
                    }
                    if (utmHashMap.containsKey("utm_term")) {
                        utmBuilder.append("%26utm_term%3D");
                        utmBuilder.append(utmHashMap.get("utm_term"));
                        utmHashMap.remove("utm_term");
                    } else {
                        utmBuilder.append("%26utm_term%3D");
                        utmBuilder.append(BBMCoreUtil.getVersionName());
                    }
                    if (!utmHashMap.isEmpty()) {
                        Set<String> keySet = utmHashMap.keySet();
                        // Extra keys follow HashMap iteration order, which is not defined, so
                        // their order in the referrer can change between runs.
                        for (String key : keySet) {
                            utmBuilder.append("%26");
                            utmBuilder.append(key);
                            utmBuilder.append("%3D");
                            utmBuilder.append(utmHashMap.get(key));
                        }
                    }
                }
                googleUrlBuilder.append(utmBuilder);
            }
            LogUtil2.logMessage("i", "BBM_跳转市场", "utm跟踪:" + googleUrlBuilder.toString());
            if (PackageUtil2.isAppInstalled("com.android.vending")) {
                if (BBMCoreUtil.isBValue()) {
                    MarketJumper.jumpToPlayInOverlay(BBMCoreUtil.getContext(), sourceSign, packageName, googleUrlBuilder.toString());
                } else {
                    MarketJumper.jumpToGooglePlay(BBMCoreUtil.getContext(), sourceSign, googleUrlBuilder.toString());
                }
            } else {// 未安装谷歌市场，走默认实现
                // Without Play, the fallback gets the whole built string, referrer included, not
                // just the package name.
                MarketJumper.jumpToFallbackMarket(BBMCoreUtil.getContext(), googleUrlBuilder.toString());
            }
        } else {
            ToastUtil2.showMarketNotSupportedToast();
        }

    }

}
