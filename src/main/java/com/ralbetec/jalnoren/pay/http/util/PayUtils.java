package com.ralbetec.jalnoren.pay.http.util;

import android.text.TextUtils;

import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformVipGoodsResponseBean;

/**
 * 联运渠道相关判断。渠道号：华为 A023（含以 A023 开头的）、OPPO A016、小米 A004、荣耀 A028、联想 C026。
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
        if (isHuawei(channel)) {
            return !RomUtil.isHuawei();
        }
        if ("A016".equals(channel)) {
            return !RomUtil.isOppo();
        }
        if ("A004".equals(channel)) {
            return !RomUtil.isXiaomi();
        }
        if ("A028".equals(channel)) {
            return !RomUtil.isHonor();
        }
        return false;
    }

    private static boolean isUnionChannel(String channel) {
        return isHuawei(channel) || "A016".equals(channel) || "A004".equals(channel)
                || "A028".equals(channel) || "C026".equals(channel);
    }

    private static boolean isHuawei(String channel) {
        return !TextUtils.isEmpty(channel) && channel.startsWith("A023");
    }
}
