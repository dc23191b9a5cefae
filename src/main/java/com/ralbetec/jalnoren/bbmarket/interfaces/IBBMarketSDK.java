package com.ralbetec.jalnoren.bbmarket.interfaces;

import com.ralbetec.jalnoren.bbmarket.bean.BBMarketConfig;
import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;

import java.util.List;

/**
 * 跳转市场SDK对外接口：BBMarketSDKManager 转发到实现 MarketManager
 */
public interface IBBMarketSDK {

    void init(BBMarketConfig config);

    String getMarketTag(String packageName);

    void setSupportHuaweiDownloadList(List<String> packageNameList);

    int getAutoDownTypeWithMarketTag(String marketTag);

    boolean isSupportSilentDownload(String marketTag);

    void jumpMarketWithDefaultMethod(String targetPackageName);

    void jumpMarket(String targetPackageName);

    void jumpMarket(JumpMarketData jumpMarketData);

    boolean isShowWeMediaWithInstalledRightMarket();

    boolean isSupportHuaweiUnionDownload(String packageName);
}
