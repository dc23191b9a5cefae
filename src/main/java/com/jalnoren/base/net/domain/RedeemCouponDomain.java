/*
 * Supplies the address of the coupon redemption page. Only a debug and a release address are
 * given, and dev and pre stay unset. Each instance locks its own BBDomain on construction, and
 * getUrl returns that domain's URL unless an active Robust patch supplies one.
 */
package com.jalnoren.base.net.domain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;

/**
 * Description:优惠券兑换页面域名管理类
 */
public class RedeemCouponDomain {
    //线上页面地址
    private static final String GLOBAL_RELEASE = "https://cdnjs.vendor.example/redemption/global_redeemCoupon";
    //测试页面地址
    private static final String GLOBAL_DEBUG = "https://h5.beta.vendor.example/redemption/global_redeemCoupon";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both values are complete page URLs that share the same path on different hosts.
     */
    private final BBDomain bbDomain = new BBDomain.Builder()
            .setTitle("优惠券兑换")
            .setDebugDomain(GLOBAL_DEBUG)
            .setReleaseDomain(GLOBAL_RELEASE)
            .build();


    /**
     * The field initializer has already built the domain, so lock() sees both addresses.
     */
    public RedeemCouponDomain() {
        bbDomain.lock();
    }

    /**
     * 获取相应环境的Url
     */
    public String getUrl() {
        PatchProxyResult _result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getUrl()", new Class[0], String.class);
        if (_result.isSupported) {
            return (String) _result.result;
        }
        if (bbDomain == null) {
            return "";
        }
        return bbDomain.getUrl();
    }
}
