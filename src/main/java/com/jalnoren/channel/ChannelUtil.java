package com.jalnoren.channel;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;

/**
 * 渠道：清单 meta-data UMENG_CHANNEL，启动时交给基础服务（BaseServiceConfig.setChannel）
 */
public class ChannelUtil {

    /**
     * 基础服务当前使用的渠道（可在运行中被 BaseServiceConfig.setChannel 修改）；未设置时为清单中的渠道
     */
    public static String getModificationChannel() {
        String channel = BBAppHelper.getChannel();
        if (TextUtils.isEmpty(channel) && App.get() != null) {
            channel = App.get().channel;
        }
        return channel == null ? "" : channel;
    }

    /**
     * 渠道号（清单 UMENG_CHANNEL 的渠道码，去掉 "_" 后的后缀，如 A023_SDK 为 A023）
     */
    public static String getChannel() {
        String channel = App.get() == null ? null : App.get().channel;
        if (TextUtils.isEmpty(channel)) {
            return "";
        }
        int index = channel.indexOf('_');
        return index > 0 ? channel.substring(0, index) : channel;
    }

    /**
     * 渠道码对应的完整渠道串：清单渠道以该渠道码开头时为清单渠道（如 A023_SDK），否则为渠道码本身
     */
    public static String getChannelWithFullChannelStr(String channel) {
        String full = App.get() == null ? null : App.get().channel;
        if (!TextUtils.isEmpty(full) && !TextUtils.isEmpty(channel) && full.startsWith(channel)) {
            return full;
        }
        return channel;
    }

    public static boolean isXiaomi() {
        return "A004".equals(getChannel());
    }

    public static boolean isOppo() {
        return "A016".equals(getChannel());
    }

    public static boolean isSamsung() {
        return "A022".equals(getChannel());
    }

    /**
     * 华为渠道（A023）；华为 SDK 版本见 isHuawei4SDK
     */
    public static boolean isHuawei() {
        return "A023".equals(getChannel()) && !isHuawei4SDK();
    }

    /**
     * 华为 SDK 版本渠道（A023_SDK）
     */
    public static boolean isHuawei4SDK() {
        return "A023_SDK".equals(getChannelWithFullChannelStr("A023"));
    }

    /**
     * 预装渠道：欢迎页展示隐私协议入口（清单 meta-data IS_PRE_INSTALL_CHANNEL 为 true）
     */
    public static boolean showPreInstallAgreement() {
        return App.getMetaData().getBoolean("IS_PRE_INSTALL_CHANNEL", false);
    }

    public static boolean isVivo() {
        return "A017".equals(getChannel());
    }

    public static boolean isHonor() {
        return "A028".equals(getChannel());
    }

    public static boolean isLenovo() {
        return "C026".equals(getChannel());
    }

    /**
     * 自媒体不存在：清单未配置自媒体广告实现（meta-data JALNOREN_AD_WEMEDIA，AdProviderLoader 按它加载自媒体广告）
     */
    public static boolean weMediaIsNotExist() {
        return TextUtils.isEmpty(App.getMetaData().getString("JALNOREN_AD_WEMEDIA"));
    }

    /**
     * 预装渠道（清单 meta-data IS_PRE_INSTALL_CHANNEL 为 true）
     */
    public static boolean isPreLoadChannel() {
        return App.getMetaData().getBoolean("IS_PRE_INSTALL_CHANNEL", false);
    }

    /**
     * 渠道是否展示自家广告与推广（清单 meta-data NEED_JALNOREN_AD 为 true）；预装渠道未声明时不展示
     */
    public static boolean needJalnorenAd() {
        return App.getMetaData().getBoolean("NEED_JALNOREN_AD", false);
    }
}
