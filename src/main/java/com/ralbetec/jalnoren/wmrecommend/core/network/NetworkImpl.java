/*
 * Singleton engine that sends recommendation requests and data reports through the Retrofit
 * service from AppPromoteApi, and hands each outcome to the caller's IRequestCallback through a
 * result wrapper. init must run first. It stores the config that the placeId overload and
 * WMRHeader.addDemoHeader read back, and it sets WMRHeader's demo headers and product ID. report
 * uses the shared ReportState flag so that only one upload is in flight at a time, while request
 * calls are never throttled.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network;

import android.text.TextUtils;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.INetwork;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IRequestCallback;
import com.ralbetec.jalnoren.wmrecommend.core.network.base.AppPromoteApi;
import com.ralbetec.jalnoren.wmrecommend.core.network.base.WMRHeader;
import com.ralbetec.jalnoren.wmrecommend.core.network.bean.RequestBean;
import com.ralbetec.jalnoren.wmrecommend.core.network.logic.ReportCallback;
import com.ralbetec.jalnoren.wmrecommend.core.network.logic.ReportState;

import java.util.List;

/**
 * 网络请求引擎
 */
public class NetworkImpl implements INetwork {

    /**
     * Null until init runs, so getConfig returns null before then and any caller that dereferences
     * it fails.
     */
    private WMRConfig mConfig;

    static NetworkImpl INSTANCE = new NetworkImpl();

    public WMRConfig getConfig() {
        return mConfig;
    }

    @Override
    public void report(List<ReportDataBean> data, IRequestCallback callback) {
        // While a report is in flight, a new batch is dropped and the callback is never invoked,
        // so callers get no signal that their data was skipped.
        if (ReportState.INSTANCE.isReporting) {
            WMRLog.i("WMR_请求", "WMR_数据上报正在上报...");
            return;
        }
        // The flag is set before enqueueing, so a second call that arrives before the response is
        // rejected; nothing here clears it again.
        ReportState.INSTANCE.isReporting = true;
        AppPromoteApi.getService().reportData(AppPromoteApi.getPromoteStatsUrl(), data)
                .enqueue(new ReportCallback(callback));
    }

    @Override
    public void request(RequestBean requestBean,
                        IRequestCallback callback) {
        AppPromoteApi.getService().requestData(AppPromoteApi.getPromoteRecommendsUrl(), requestBean)
                .enqueue(new RequestResultCallback(callback));
    }

    @Override
    public void request(String placeId,
                        IRequestCallback callback) {
        // The ad age comes from the config callback as text. Integer.parseInt turns "18" into 18
        // but throws NumberFormatException for null or non-numeric text, before any request is
        // sent.
        String adage = NetworkImpl.getInstance().getConfig().getCallback().getAdAge();
        RequestBean requestBean = new RequestBean();
        requestBean.setAdAge(Integer.parseInt(adage));

        // A null or empty placeId leaves placeIDs unset on the request bean.
        if (!TextUtils.isEmpty(placeId)) {
            requestBean.setPlaceIDs(placeId);
        }
        AppPromoteApi.getService().requestData(AppPromoteApi.getPromoteRecommendsUrl(), requestBean)
                .enqueue(new RequestResultCallback(callback));
    }

    public static NetworkImpl getInstance() {
        return INSTANCE;
    }


    @Override
    public void init(WMRConfig mConfig) {
        WMRLog.i("WMR_请求", "初始化完成");
        // The config is stored before addDemoHeader because that method reads it back through
        // getInstance().getConfig().
        this.mConfig = mConfig;
        if (!TextUtils.isEmpty(mConfig.getHeadInDemoMode())) {
            WMRHeader.addDemoHeader();
        }
        WMRHeader.setProductID(this.mConfig.getAiolosProductId());
        // The returned service is discarded, so the service is obtained during init instead of on
        // the first request.
        AppPromoteApi.getService();
    }
}
