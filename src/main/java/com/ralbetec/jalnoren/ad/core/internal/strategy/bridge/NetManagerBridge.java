/*
 * Holds one process-wide INetManager and forwards URL requests to it. Requests made while no
 * manager is set are dropped.
 */
package com.ralbetec.jalnoren.ad.core.internal.strategy.bridge;

/**
 * 网络请求回调管理
 */

public class NetManagerBridge {

    private static NetManagerBridge mInstance;

    private INetManager mINetManager;

    private NetManagerBridge() {
    }

    /**
     * Created on the first call and shared afterwards.
     */
    public static synchronized NetManagerBridge getInstance() {
        if (mInstance == null) {
            synchronized (NetManagerBridge.class) {
                if (mInstance == null) {
                    mInstance = new NetManagerBridge();
                }
            }
        }
        return mInstance;
    }

    /**
     * Calls made before setNetManager are discarded, not queued.
     */
    public void getUrl(String url) {
        if (mINetManager != null) {
            mINetManager.getUrl(url);
        }
    }

    /**
     * Replaces any previous manager; passing null stops forwarding.
     */
    public void setNetManager(INetManager netManager) {
        this.mINetManager = netManager;
    }

    public interface INetManager {
        void getUrl(String url);
    }
}
