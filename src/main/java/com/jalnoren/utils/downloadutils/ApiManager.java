package com.jalnoren.utils.downloadutils;

import com.jalnoren.base.net.domain.AccountSyncCnDomain;
import com.jalnoren.base.net.domain.AccountSyncDomain;
import com.jalnoren.base.net.domain.RedeemCouponDomain;
import com.jalnoren.base.net.domain.RedeemVipDomain;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;

/**
 * 接口与网页地址：按当前环境（测试或线上）取对应的地址
 */
public class ApiManager {

    /**
     * 精彩活动（商城）页面
     */
    private static final BBDomain WONDERFUL_MALL_DOMAIN = new BBDomain.Builder()
            .setTitle("精彩活动")
            .setDebugDomain("https://h5.beta." + BBNetWorkHelper.getDomainInfo() + "/activity/wonderfulMall")
            .setReleaseDomain("https://cdnjs." + BBNetWorkHelper.getDomainInfo() + "/activity/wonderfulMall")
            .build();

    /**
     * 退款（订单退订）页面
     */
    private static final BBDomain REFUND_DOMAIN = new BBDomain.Builder()
            .setTitle("退款")
            .setDebugDomain("https://h5.beta.vendor.example/refund/vipOrderOut")
            .setReleaseDomain("https://cdnjs.vendor.example/refund/vipOrderOut")
            .build();

    /**
     * 欢迎音频（休息故事音频）播放地址服务
     */
    private static final BBDomain WELCOME_AUDIO_PLAY_DOMAIN = new BBDomain.Builder()
            .setTitle("欢迎音频播放")
            .setDebugDomain("https://audio.beta.vendor.example")
            .setReleaseDomain("https://audio.vendor.example")
            .build();

    /**
     * 公共业务接口
     */
    public static String getCommonBaseUrl() {
        return BBNetWorkHelper.getCommonBaseUrl();
    }

    /**
     * 公共业务接口下的某个接口地址
     */
    public static String getCommonUrl(String path) {
        String base = getCommonBaseUrl();
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base + path;
    }

    /**
     * 欢迎音频（休息故事音频）播放地址服务
     */
    public static String getWelcomeAudioPlayDomainUrl() {
        return WELCOME_AUDIO_PLAY_DOMAIN.getUrl();
    }

    public static String getWonderfulMallDomainUrl() {
        return WONDERFUL_MALL_DOMAIN.getUrl();
    }

    public static String getRefundDomain() {
        return REFUND_DOMAIN.getUrl();
    }

    /**
     * 公共数据（appdataconfig）域名，不带结尾的 "/"，供拼接接口路径
     */
    public static String getAppDataConfigDomain() {
        String base = getCommonBaseUrl();
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private static AccountSyncDomain accountSyncDomain;
    private static AccountSyncCnDomain accountSyncCnDomain;

    /**
     * 账号矩阵数据同步
     */
    public static synchronized String getAccountSyncBaseUrl() {
        if (accountSyncDomain == null) {
            accountSyncDomain = new AccountSyncDomain();
        }
        return accountSyncDomain.getUrl();
    }

    /**
     * 账号矩阵数据同步（国内产品）
     */
    public static synchronized String getAccountSyncCnBaseUrl() {
        if (accountSyncCnDomain == null) {
            accountSyncCnDomain = new AccountSyncCnDomain();
        }
        return accountSyncCnDomain.getUrl();
    }

    private static RedeemCouponDomain redeemCouponDomain;
    private static RedeemVipDomain redeemVipDomain;

    /**
     * 优惠券兑换页面
     */
    public static synchronized String getRedeemCouponUrl() {
        if (redeemCouponDomain == null) {
            redeemCouponDomain = new RedeemCouponDomain();
        }
        return redeemCouponDomain.getUrl();
    }

    /**
     * VIP兑换页面
     */
    public static synchronized String getRedeemVipUrl() {
        if (redeemVipDomain == null) {
            redeemVipDomain = new RedeemVipDomain();
        }
        return redeemVipDomain.getUrl();
    }
}
