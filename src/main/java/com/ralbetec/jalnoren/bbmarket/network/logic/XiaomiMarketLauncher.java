/*
 * A MarketJumper for the Xiaomi market that reports the name xiaomi and forwards openMarket to the
 * utility MarketJumper with the module context.
 */
package com.ralbetec.jalnoren.bbmarket.network.logic;

import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;

/**
 * Created lazily by MarketUtil.openMarketByType. getMarketPackage and getMarketPackageName return the
 * same package string.
 */
public final class XiaomiMarketLauncher extends MarketJumper {

    public static XiaomiMarketLauncher instance;


    @Override
    public String getMarketName() {
        return "xiaomi";
    }


    @Override
    public void openMarket(final String installPkgName, final String sourcePkgName, final String marketPkgName) {
        // Arguments are forwarded in the order received, with the context taken from BBMCoreUtil.
        com.ralbetec.jalnoren.bbmarket.util.MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), installPkgName, sourcePkgName, marketPkgName);
    }

    @Override
    public String getMarketPackage() {
        return "com.xiaomi.market";
    }


    @Override
    public String getMarketPackageName() {
        return "com.xiaomi.market";
    }
}
