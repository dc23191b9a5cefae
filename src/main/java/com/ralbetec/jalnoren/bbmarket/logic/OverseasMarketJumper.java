/*
 * Sends validated jump data to an overseas market other than Google Play by switching on the
 * market tag. Two tags get dedicated jumps: a helper call with source sign and package, or a
 * market details URI. The other listed tags use the generic package jump, with the tag as the
 * market package. DEFAULT_METHOD sends only the package name to the fallback jump, and tags that
 * are not listed show the not-supported toast.
 */
package com.ralbetec.jalnoren.bbmarket.logic;

import android.net.Uri;

import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.MarketJumper;
import com.ralbetec.jalnoren.bbmarket.util.ToastUtil2;

/**
 * 海外除googlePlay渠道的跳转市场通用实现
 */
public final class OverseasMarketJumper extends BaseMarketJumper {

    @Override
    public final String getLogTag() {
        return "BBM_CORE_海外逻辑";
    }


    /**
     * 海外渠道的跳转市场通用实现
     * @param jumpMarketData 跳转市场数据
     */
    public final void jumpToMarket(JumpMarketData jumpMarketData) {
        // A null tag throws NullPointerException in this switch, so isDataInvalid has to reject
        // such data before this call.
        switch (jumpMarketData.getMarketTag()) {
            case "com.huawei.appmarket":
            {
                String sourceSign = jumpMarketData.getSourceAppJumpMarketPackageName();
                String packageName = jumpMarketData.getJumpMarketPackageName();
                MarketJumper.jumpToHuaweiMarket(BBMCoreUtil.getContext(), sourceSign, packageName);
                break;
            }
            case "com.oppo.market"://OPPO市场
            {
                String sourceSign = jumpMarketData.getSourceAppJumpMarketPackageName();
                String packageName = jumpMarketData.getJumpMarketPackageName();
                // Same caller URI format as the domestic jumper: id is the target package and
                // caller is the source sign, joined without encoding.
                Uri uri = Uri.parse("market://details?id=" + packageName + "&caller=" + sourceSign);
                MarketJumper.jumpToOppoMarket(uri, BBMCoreUtil.getContext());
                break;
            }
            // Each generic case passes its own tag as the market package. Supporting another
            // market means adding a case whose literal is that market's package.
            case "com.vivo.appstore":
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "com.vivo.appstore");
                break;
            case "com.xiaomi.mipicks":
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "com.xiaomi.mipicks");
                break;
            case "com.hihonor.appmarket"://荣耀海外市场
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "com.hihonor.appmarket");
                break;
            case "apps.rustore.ru":
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "apps.rustore.ru");
                break;
            // This branch ignores the tags and passes only the package name to the fallback jump.
            case "DEFAULT_METHOD":   //纯跳转
            {
                MarketJumper.jumpToFallbackMarket(BBMCoreUtil.getContext(), jumpMarketData.getJumpMarketPackageName());
                break;
            }
            default:
            {
                // Tags not matched above launch nothing.
                ToastUtil2.showMarketNotSupportedToast();
                break;
            }
        }
    }
}
