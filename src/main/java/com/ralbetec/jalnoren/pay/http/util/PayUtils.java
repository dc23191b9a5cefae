package com.ralbetec.jalnoren.pay.http.util;

import com.ralbetec.jalnoren.pay.http.internal.BBPayHttp;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformVipGoodsResponseBean;

/**
 * 联运渠道相关判断；各渠道号的判断见 BBPayHttp（华为 A023 及以其开头的、OPPO A016、小米 A004、荣耀 A028、联想 C026）。
 */
public class PayUtils {

    /**
     * 套餐是否为联运商店的订阅套餐：订阅类型为连续订阅，且来源渠道为联运渠道
     */
    public static boolean isUnionSubScribeMarket(String marketType, int packageType) {
        return packageType == PlatformVipGoodsResponseBean.GoodsBean.PACKAGE_SUBSCRIBE_TYPE && isUnionChannel(marketType);
    }

    /**
     * 联运渠道但不是该厂商的设备时，联运订阅套餐无法购买，需要过滤
     */
    public static boolean needFilter(String channel) {
        if (BBPayHttp.isHuawei(channel)) {
            return !RomUtil.isHuawei();
        }
        if (BBPayHttp.isOppo(channel)) {
            return !RomUtil.isOppo();
        }
        if (BBPayHttp.isXiaomi(channel)) {
            return !RomUtil.isXiaomi();
        }
        if (BBPayHttp.isHonor(channel)) {
            return !RomUtil.isHonor();
        }
        return false;
    }

    private static boolean isUnionChannel(String channel) {
        return BBPayHttp.isHuawei(channel) || BBPayHttp.isOppo(channel) || BBPayHttp.isXiaomi(channel)
                || BBPayHttp.isHonor(channel) || BBPayHttp.isLenovo(channel);
    }
}
