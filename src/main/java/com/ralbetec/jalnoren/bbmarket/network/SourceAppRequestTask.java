/*
 * Starts the source-app request on SourceAppRequester's singleton when the network is available.
 * Otherwise it registers a NetworkChangeReceiver for connectivity broadcasts, so the request is
 * made once a network appears. Before registering, it unregisters any receiver already stored on
 * the singleton, so a rerun leaves one receiver registered.
 */
package com.ralbetec.jalnoren.bbmarket.network;

import android.content.IntentFilter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;
import com.ralbetec.jalnoren.bbmarket.util.NetworkUtil2;

/**
 * Description: 请求原产品的APP的请求发起任务，会根据当时的网络情况来确定是否发起请求
 */
public final class SourceAppRequestTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The singleton's networkReceiver and requested flag are shared with the receiver this task
     * creates.
     */
    public final SourceAppRequester source = SourceAppRequester.INSTANCE;

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            if (NetworkUtil2.isNetworkAvailable()) {
                LogUtil2.logMessage("i", "BBM_请求", "有网络，触发源产品请求");
                SourceAppRequester.requestSourceAppData(source);
                return;
            }
            LogUtil2.logMessage("i", "BBM_请求", "当前无网络，不触发源产品请求，注册网络监听");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            if (source.networkReceiver != null) {
                try {
                    BBModuleManager.getContext().unregisterReceiver(source.networkReceiver);
                } catch (IllegalArgumentException ignored) {
                    // The earlier receiver was already unregistered.
                }
            }
            // The inner receiver is bound to the singleton, so it reads that instance's requested
            // flag and calls requestSourceAppData on it.
            source.networkReceiver = source.new NetworkChangeReceiver();
            BBModuleManager.getContext().registerReceiver(source.networkReceiver, intentFilter);
        }
    }
}
