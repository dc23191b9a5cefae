package com.ralbetec.jalnoren.bbmarket.network.logic;

import com.ralbetec.jalnoren.bbmarket.network.DownloadCallback;

/**
 * Turns a failed request into a plain market jump. The user still reaches the store with the
 * jumper's own market package.
 */
public final class FallbackJumpCallback implements DownloadCallback {
    public final MarketJumper jumper;
    public final String callerPkgName;
    public final String installPkgName;

    public FallbackJumpCallback(MarketJumper jumper, String callerPkgName, String installPkgName) {
        this.jumper = jumper;
        this.callerPkgName = callerPkgName;
        this.installPkgName = installPkgName;
    }

    @Override
    public void onFailure(String message) {
        jumper.logJump("出现异常，信息为：" + message);
        jumper.logJump("用默认跳转");

        jumper.openMarket(callerPkgName, installPkgName, jumper.getMarketPackageName());
    }
}
