/*
 * Static gatekeeper for the accompany feature and its recommended-app display. shouldShowAccompany
 * runs a chain of early-return checks: device memory, a remote config switch, WeMedia presence,
 * the international build, excluded channel platforms and non-Chinese vendor channels, one market
 * channel and two WelcomeWeMediaPao switches. It passes only when none of them fails.
 * shouldShowRecommendApp adds a per-session flag and a network check before that chain, and the
 * recommend manager's daily and readiness checks after it. The low-memory result is cached in a
 * static field after the first query.
 */
package com.jalnoren.plugin.littlefriend.common;

import android.app.ActivityManager;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.channel.ChannelUtil;
import com.jalnoren.plugin.littlefriend.recommendapp.LittleFriendRecommendManager;
import com.jalnoren.plugins.pao.WelcomeWeMediaPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

/**
 * 陪伴式功能的业务判断工具类，集中管理所有前置条件检查
 *
 * 检查链：
 * 1. 是否为低内存（2G）设备
 * 2. matrix 是否关闭（ConfigManager "matrix_Accompany_QiQi_State".switch）
 * 3. WeMedia 是否存在（ChannelUtil.weMediaIsNotExist）
 * 4. 国际版 / 国内版（ApkUtil.isInternationalApp）
 * 5. 渠道判断（排除指定渠道平台与市场渠道）
 * 6. WelcomeWeMediaPao 的展示开关
 * 7. 是否展示推荐 App（LittleFriendRecommendManager）
 *
 */
public class AccompanyChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * While true, shouldShowRecommendApp returns false immediately.
     */
    public static boolean hasShownThisSession = false;
    /**
     * Null until isLowMemoryDevice first runs, then holds its result.
     */
    private static Boolean cachedIsLowMemory;

    /**
     * 综合判断是否应该展示陪伴式（不含推荐 App 二次判断）
     *
     * @return true 表示可以展示
     */
    public static boolean shouldShowAccompany() {
        // Any failing check returns false at once, so later checks are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "case()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (isLowMemoryDevice()) {
            LogUtil.e("陪伴式奇奇", "2g设备，不展示");
            return false;
        }
        // The default of true means a missing config entry leaves the feature enabled.
        if (!ConfigManager.getInstance().getConfig("matrix_Accompany_QiQi_State", "switch", true)) {
            return false;
        }
        if (ChannelUtil.weMediaIsNotExist()) {
            return false;
        }
        if (ApkUtil.isInternationalApp()) {
            return false;
        }
        // Covers both the pure/pay channel platforms and the non-Chinese vendor channels.
        if (isExcludedChannel()) {
            return false;
        }
        if (isSpecialMarketChannel()) {
            return false;
        }
        // Both WelcomeWeMediaPao switches must be on.
        if (!WelcomeWeMediaPao.isShowBus()) {
            return false;
        }
        if (!WelcomeWeMediaPao.isShow4Logo()) {
            return false;
        }
        return true;
    }

    /**
     * 综合判断是否应该渲染并展示推荐
     * <p>
     * 包含：本次未展示过、网络可用、陪伴式可展示、推荐 App 可展示且已准备好
     *
     * @return true 表示可以展示推荐
     */
    public static boolean shouldShowRecommendApp() {
        // Cheap session and network checks come first, so the full accompany chain and the
        // recommend manager are consulted only when they pass.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "else()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (hasShownThisSession) {
            return false;
        }
        if (!NetUtil.isNetActive()) {
            return false;
        }
        if (!shouldShowAccompany()) {
            return false;
        }
        boolean shouldShowReco = LittleFriendRecommendManager.getInstance().shouldShowToday();
        LittleFriendUtil.logDebug("isShowRecommendApp = " + shouldShowReco);
        if (!shouldShowReco) {
            return false;
        }
        boolean recommendReady = LittleFriendRecommendManager.getInstance().isRecommendReady();
        LittleFriendUtil.logDebug("isRecommendApp = " + recommendReady);
        if (!recommendReady) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否为非中文语言下的小米、OPPO、三星或华为渠道
     *
     * @return true 表示该渠道不展示
     */
    public static boolean isForeignMarketChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "for()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // An empty language is treated like Chinese and returns false, as does "zh". For example,
        // with language "en" and a Xiaomi channel the result is true. An empty channel returns
        // false before any vendor check.
        String lang = UIUtil.getLanguage();
        if (!TextUtils.isEmpty(lang) && !"zh".equals(lang)) {
            if (TextUtils.isEmpty(App.get().channel)) {
                return false;
            }
            if (ChannelUtil.isXiaomi()) {
                return true;
            }
            if (ChannelUtil.isOppo()) {
                return true;
            }
            if (ChannelUtil.isSamsung()) {
                return true;
            }
            if (ChannelUtil.isHuawei()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为不展示陪伴式的渠道平台（纯净、付费等）
     */
    public static boolean isPurePayChannel() {
        // Compares the CHANNEL_PLATFORM metadata against six fixed platform values; an empty or
        // absent value returns false.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "if()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String platform = App.get().METADATA.getString("CHANNEL_PLATFORM");
        if (!TextUtils.isEmpty(platform)) {
            if ("CHANNEL_PR_PURE_PAY".equals(platform)) {
                return true;
            }
            if ("CHANNEL_PR_PURE".equals(platform)) {
                return true;
            }
            if ("CHANNEL_PR_BUBUGAO".equals(platform)) {
                return true;
            }
            if ("CHANNEL_PR_HUAWEI".equals(platform)) {
                return true;
            }
            if ("CHANNEL_PR_TANGMAO".equals(platform)) {
                return true;
            }
            if ("CHANNEL_PR_HUOHUOTU".equals(platform)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isExcludedChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "do()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The platform check runs first; the language and vendor check runs only when the platform
        // is not excluded.
        if (isPurePayChannel()) {
            return true;
        }
        return isForeignMarketChannel();
    }

    /**
     * 判断是否为 mc_006 市场渠道
     */
    private static boolean isSpecialMarketChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "new()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Calling equals on the literal means an absent MARKET_CHANNELS_SORT value simply gives
        // false.
        return "mc_006".equals(App.get().METADATA.getString("MARKET_CHANNELS_SORT"));
    }

    /**
     * 总内存不超过 2048MB 视为低内存设备，结果会被缓存
     */
    private static boolean isLowMemoryDevice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "try()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Returns the cached result after the first call, so the system service is queried only
        // once per process unless the cache is cleared.
        Boolean bool = cachedIsLowMemory;
        if (bool != null) {
            return bool.booleanValue();
        }
        ActivityManager am = (ActivityManager) App.get().getSystemService("activity");
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        // totalMem is in bytes; dividing by 1048576 gives whole MiB, with the remainder dropped.
        // For example, 2048.9 MiB truncates to 2048 and counts as low, while 3072 MiB does not.
        boolean isLow = memInfo.totalMem / 1048576 <= 2048;
        Boolean valueOf = Boolean.valueOf(isLow);
        cachedIsLowMemory = valueOf;
        return valueOf.booleanValue();
    }
}
