/*
 * Decides whether the self-media feature and the install prompt may be shown, from build flavour,
 * channel metadata, device, UI language and a remote config switch. isWeMediaEnabled and
 * isInstallPromptEnabled each run an ordered chain of vetoes and return at the first one that
 * matches. Both share the pure-pay and mc_006 checks, and the install prompt also rejects overseas
 * market channels. Nothing is cached, so every call re-reads App, ChannelUtil and ConfigManager.
 */
package com.jalnoren.plugin.welcomewemedia.common;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.channel.ChannelUtil;
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.deviceutils.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

public class WeMediaGate {
    /**
     * Robust patch hook; when a patch is loaded, each method returns the patched result instead of
     * running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否启用自媒体
     */
    public static boolean isWeMediaEnabled() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "case()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        // Any single veto disables the feature; true is returned only when all nine checks below
        // pass.
        if (ApkUtil.isDuerosApp()) {
            return false;
        }
        if (ChannelUtil.weMediaIsNotExist()) {
            return false;
        }

        if (ApkUtil.isInternationalApp()) {
            return false;
        }
        // Fold devices are excluded only for the package com.ralbetec.jalnoren.amusement.
        if (DeviceUtil.isFoldDevice() && (TextUtils.equals("com.ralbetec.jalnoren.amusement", App.get().packName))) {
            return false;
        }
        /*gp商品售卖*/
        if (GooglePlayPurchasesPao.INSTANCE.isAllow()) {
            return false;
        }
        if (isPurePayChannel()) {
            return false;
        }
        if (isMc006Channel()) {
            return false;
        }
        /*广告后台开关*/
        if (!ConfigManager.getInstance().getConfig("matrix_Bus_Box_Url", "switch", true)) {
            return false;
        }
        /*不展示购物*/
        if (ChannelUtil.isPreLoadChannel() && !ChannelUtil.needJalnorenAd()) {
            return false;
        }
        return true;
    }

    /**
     * 是否启用安装提示
     */
    public static boolean isInstallPromptEnabled() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "try()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        // The Dueros check comes first and alone decides the result: the prompt is enabled except
        // on the first app open, and none of the checks below run.
        if (ApkUtil.isDuerosApp()) {
            return !ApkUtil.isFirstOpenApp();
        }
        if (ApkUtil.isSuperApp4U3D()) {
            return false;
        }
        if (isExcludedChannel()) {
            return false;
        }
        // Reached only when nothing above vetoed, so the result is just whether the channel is not
        // mc_006.
        return !isMc006Channel();
    }

    /**
     * True for pure-pay channels or for overseas market channels; pure-pay is tested first.
     */
    private static boolean isExcludedChannel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "do()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        if (isPurePayChannel()) {
            return true;
        }
        return isOverseasMarketChannel();
    }

    public static boolean isOverseasMarketChannel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "for()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        // An empty or "zh" language never counts as overseas, and neither does an empty channel.
        // After that, only the four vendor checks in ChannelUtil return true. For example,
        // language "en" on one of those channels gives true, while the same channel with "zh"
        // gives false.
        String language = UIUtil.getLanguage();
        if (TextUtils.isEmpty(language) || "zh".equals(language)) {
            return false;
        }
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
        return false;
    }

    /**
     * 是否是发行纯支付渠道
     */
    public static boolean isPurePayChannel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "if()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        // A missing CHANNEL_PLATFORM entry yields null from the Bundle and falls through to false;
        // otherwise exactly six platform values count as pure-pay.
        String channelPlatform = App.get().METADATA.getString("CHANNEL_PLATFORM");
        if (!TextUtils.isEmpty(channelPlatform)) {
            if ("CHANNEL_PR_PURE_PAY".equals(channelPlatform)) {
                return true;
            } else if ("CHANNEL_PR_PURE".equals(channelPlatform)) {
                return true;
            } else if ("CHANNEL_PR_BUBUGAO".equals(channelPlatform)) {
                return true;
            } else if ("CHANNEL_PR_HUAWEI".equals(channelPlatform)) {
                return true;
            } else if ("CHANNEL_PR_TANGMAO".equals(channelPlatform)) {
                return true;
            } else if ("CHANNEL_PR_HUOHUOTU".equals(channelPlatform)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 发行渠道 mc_006
     */
    private static boolean isMc006Channel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "new()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        // Calling equals on the literal means a missing MARKET_CHANNELS_SORT entry gives false;
        // only the exact value mc_006 matches.
        return "mc_006".equals(App.get().METADATA.getString("MARKET_CHANNELS_SORT"));
    }
}
