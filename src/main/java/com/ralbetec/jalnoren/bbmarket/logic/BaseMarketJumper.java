/*
 * Checks jump data before any market jump. isDataInvalid returns true for null data or an empty
 * target package name, and logs both under the subclass's getLogTag. It also returns true for an
 * empty market tag.
 */
package com.ralbetec.jalnoren.bbmarket.logic;

import android.text.TextUtils;

import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;
import com.ralbetec.jalnoren.bbmarket.util.ToastUtil2;

/**
 * 跳转市场逻辑的基类，负责校验跳转数据
 */
public abstract class BaseMarketJumper {

    //日志TAG
    public abstract String getLogTag();

    //判断data是否非法
    public final boolean isDataInvalid(JumpMarketData jumpMarketData) {
        if (jumpMarketData == null) {
            LogUtil2.logMessage("i", getLogTag(), "jumpMarket 数据异常 data == null");
            return true;
        }
        if (TextUtils.isEmpty(jumpMarketData.getJumpMarketPackageName())) {
            LogUtil2.logMessage("i", getLogTag(), "jumpMarket 数据异常");
            LogUtil2.logMessage("i", getLogTag(), "jumpMarket packageName:" + jumpMarketData.getJumpMarketPackageName());
            return true;
        }
        // Only this case tells the user, through the not-supported toast; the two checks above
        // just log.
        if (TextUtils.isEmpty(jumpMarketData.getMarketTag())) {
            ToastUtil2.showMarketNotSupportedToast();
            return true;
        }
        return false;
    }
}
