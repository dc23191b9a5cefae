package com.ralbetec.jalnoren.bbmarket.network.logic;

import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;

/**
 * Honor store. Both package getters return the same value, so the request's market code and the
 * fallback jump target match.
 */
public final class HonorMarketJumper extends MarketJumper {

    public static HonorMarketJumper instance;

    @Override
    public String getMarketPackageName() {
        return "com.hihonor.appmarket";
    }

    @Override
    public String getMarketPackage() {
        return "com.hihonor.appmarket";
    }

    @Override
    public void openMarket(String callerPkgName, String installPkgName, String marketPackageName) {
        com.ralbetec.jalnoren.bbmarket.util.MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), callerPkgName, installPkgName, marketPackageName);
    }

    @Override
    public String getMarketName() {
        return "HONOR";
    }

}
