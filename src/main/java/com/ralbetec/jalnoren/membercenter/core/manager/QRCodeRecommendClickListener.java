/*
 * A callback for operation-recommendation clicks in which only opening the QR-code dialog does
 * anything. That action records an analytics event through AnalysisManager.aiolos(), passing the
 * game name along with a fixed event identifier. Closing the dialog, opening a web view or mini
 * program, and errors are all ignored.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IClickRecommend;
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker;

import java.util.HashMap;

/**
 * 运营推荐点击响应
 */
public final class QRCodeRecommendClickListener implements IClickRecommend {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void openQRCodeDialog(String gameName) {
        if (PatchProxy.proxy(new Object[]{gameName}, this, changeQuickRedirect, false, "openQRCodeDialog(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // 读取静态字段以确保统计类已初始化
        HashMap<Long, Long> valueMap = AiolosEventTracker.sessionStartTimes;
        // Runs only after the static read above has forced AiolosEventTracker to load, following
        // Java's class-initialization rules.
        AnalysisManager.aiolos().recordEvent("RF5CEA2B2_304E_D22E_311D_0B0DE670AD6E", gameName);
    }

    @Override
    public void closeQRCodeDialog() {

    }

    @Override
    public void openWebView() {

    }

    @Override
    public void openMinProgram() {

    }

    @Override
    public void error() {

    }
}
