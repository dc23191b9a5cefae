/*
 * Reacts to recommendation click callbacks. Only opening the QR-code dialog has an effect, which
 * is recording an analytics exposure event. The close, web view, mini program and error callbacks
 * do nothing.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IClickRecommend;
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker;

import java.util.HashMap;

public final class RecommendClickHandler implements IClickRecommend {
    @Override
    public void openQRCodeDialog(String configId) {
        HashMap<Long, Long> session = AiolosEventTracker.sessionStartTimes;
        // Each open records one event with a fixed id and label, whatever configId is.
        AnalysisManager.aiolos().recordEvent("P7FF2E2DE_7D21_2CAC_E5E9_2459C43A5408", "二维码弹窗曝光");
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
