/*
 * Holds the singleton state for requesting the source app's data: the market config, a
 * SourceAppState, the network receiver and a requested flag. requestSourceAppData sends one
 * asynchronous request through BBMApiManager for the config's app id. It skips the request while
 * SourceAppState.requesting is true. NetworkChangeReceiver calls it on a connectivity broadcast
 * when a network is available and no request has been made yet.
 */
package com.ralbetec.jalnoren.bbmarket.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.bbmarket.bean.BBMarketConfig;
import com.ralbetec.jalnoren.bbmarket.network.base.BBMApiManager;
import com.ralbetec.jalnoren.bbmarket.network.logic.SourceAppDataCallback;
import com.ralbetec.jalnoren.bbmarket.network.logic.SourceAppState;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;
import com.ralbetec.jalnoren.bbmarket.util.NetworkUtil2;

/**
 * Description: 原产品APP请求管理者，用于在有网络的情况下触发原产品APP的请求
 */
public final class SourceAppRequester {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SourceAppRequester INSTANCE = new SourceAppRequester();
    /**
     * 跳转市场的配置实体类
     */
    public BBMarketConfig config;
    /**
     * Created lazily by requestSourceAppData and handed to SourceAppDataCallback, which receives
     * this same instance.
     */
    public SourceAppState requestLogic;
    public NetworkChangeReceiver networkReceiver;
    /**
     * 是否已经发起过请求
     */
    public boolean requested;

    public static void requestSourceAppData(SourceAppRequester source) {
        if (!PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, "a(c)", new Class[]{SourceAppRequester.class}, Void.TYPE).isSupported) {
            if (source.requestLogic == null) {
                source.requestLogic = new SourceAppState();
            }
            SourceAppState sourceAppState = source.requestLogic;
            // config must be set before this call. It is read before the requesting check, so a
            // null config throws even while a request is in progress.
            int appId = source.config.getAppId();
            if (sourceAppState.requesting) {
                LogUtil2.logMessage("i", "BBM_请求", "正在请求requestSourceAppData");
            } else {
                // Set before enqueue, so a second call while the request is pending only logs.
                sourceAppState.requesting = true;
                LogUtil2.logMessage("i", "BBM_请求", "开始请求requestSourceAppData");
                BBMApiManager.getProtocol().requestSourceApp(BBMApiManager.buildAppDataUrl(), appId).enqueue(new SourceAppDataCallback(sourceAppState));
            }
            // Set in both branches, so a call skipped because a request was pending still counts
            // as requested.
            source.requested = true;
        }
    }

    /**
     * 内部使用网络变化的监听器，用于在无网——>有网的情况下发起原产品APP的请求
     */
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, "onReceive(Context,Intent)", new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                LogUtil2.logMessage("i", "BBM_请求", "接收到网络变化");
                // Once requestSourceAppData has run, requested is true, so later broadcasts make
                // no request unless the flag is cleared.
                if (NetworkUtil2.isNetworkAvailable() && !SourceAppRequester.this.requested) {
                    LogUtil2.logMessage("i", "BBM_请求", "有网络，且之前未请求过源产品数据，触发请求");
                    SourceAppRequester.requestSourceAppData(SourceAppRequester.this);
                }
            }
        }
    }
}
