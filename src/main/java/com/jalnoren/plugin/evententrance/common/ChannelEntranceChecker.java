/*
 * Decides whether the event entrance may show, based on the app build type, platform metadata,
 * device language and vendor channel. isEntranceAllowed turns down the Dueros and international
 * apps first. It then returns the negation of the platform-or-overseas check, so either match
 * hides the entrance.
 */
package com.jalnoren.plugin.evententrance.common;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.channel.ChannelUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.UIUtil;

/**
 * Describe: 渠道入口检查器，负责判断是否允许活动入口
 */
public class ChannelEntranceChecker {

    /**
     * 是否允许入口
     *
     * @return 是否允许活动入口
     */
    public static boolean isEntranceAllowed() {
        if (ApkUtil.isDuerosApp()) {
            return false;
        }
        if (ApkUtil.isInternationalApp()) {
            return false;
        }
        // Example: a Xiaomi channel with language en is overseas, so isEntranceEnabled gives true
        // and this returns false.
        return !isEntranceEnabled();
    }

    /**
     * 是否为平台渠道或海外渠道（此类渠道不显示入口）
     *
     * @return 是否为平台渠道或海外渠道
     */
    private static boolean isEntranceEnabled() {
        // 判断平台渠道
        if (isPlatformChannel()) {
            return true;
        }
        // 判断海外渠道
        return isOverseasChannel();
    }

    /**
     * 判断海外渠道
     *
     * @return 是否为海外渠道
     */
    public static boolean isOverseasChannel() {
        String currLanguage = UIUtil.getLanguage();
        // An empty or Chinese language means not overseas, whatever the vendor.
        if (TextUtils.isEmpty(currLanguage) || "zh".equals(currLanguage)) {
            return false;
        }
        if (TextUtils.isEmpty(App.get().channel)) {
            return false;
        }
        // Only these four vendor channels count as overseas once the language and channel name
        // checks pass.
        if (ChannelUtil.isXiaomi() ||
                ChannelUtil.isOppo() ||
                ChannelUtil.isSamsung() ||
                ChannelUtil.isHuawei()) {
            return true;
        }
        return false;
    }

    /**
     * 判断平台渠道
     *
     * @return 是否为平台渠道
     */
    public static boolean isPlatformChannel() {
        String channel = App.get().METADATA.getString("CHANNEL_PLATFORM");
        // Missing or empty metadata falls through to false; otherwise the value must equal one of
        // the six listed names exactly.
        if (!TextUtils.isEmpty(channel)) {
            if ("CHANNEL_PR_PURE_PAY".equals(channel)) {
                return true;
            } else if ("CHANNEL_PR_PURE".equals(channel)) {
                return true;
            } else if ("CHANNEL_PR_BUBUGAO".equals(channel)) {
                return true;
            } else if ("CHANNEL_PR_HUAWEI".equals(channel)) {
                return true;
            } else if ("CHANNEL_PR_TANGMAO".equals(channel)) {
                return true;
            } else if ("CHANNEL_PR_HUOHUOTU".equals(channel)) {
                return true;
            }
        }
        return false;
    }

}
