/*
 * Runs in two stages: it first has BlackListCache load any black lists on disk for the given
 * places, then, inside the end callback, sends one network request for all of those places. The
 * response goes to a RequestResultCallback wrapping a fresh RecommendDataLoader, whose endCallback
 * is the processData given to the constructor. Because loadFromFiles calls end() before it
 * returns, the request is built and sent on whatever thread runs this task.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.SourceDataManager;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;
import com.ralbetec.jalnoren.wmrecommend.core.network.NetworkImpl;
import com.ralbetec.jalnoren.wmrecommend.core.network.bean.RequestBean;
import com.ralbetec.jalnoren.wmrecommend.core.operational.logic.RecommendDataLoader;
import com.ralbetec.jalnoren.wmrecommend.core.operational.logic.RequestResultCallback;

import java.util.List;

public final class PlaceRequestTask implements Runnable {
    public final IProcessData processData;
    /**
     * Raw list of PlaceConfig; each element is cast when the place ids are joined.
     */
    public final List placeConfigs;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlaceRequestTask(List list, IProcessData iProcessData) {
        this.placeConfigs = list;
        this.processData = iProcessData;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BlackListCache.getInstance().loadFromFiles(this.placeConfigs, new IProcessData() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void end() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "end()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A new loader is made each time, so requesting is still false below and the guard
                // always passes here.
                RecommendDataLoader recommendDataLoader = new RecommendDataLoader();
                List configs = PlaceRequestTask.this.placeConfigs;
                recommendDataLoader.endCallback = PlaceRequestTask.this.processData;
                recommendDataLoader.pendingPlaceCount = 0;
                if (!recommendDataLoader.requesting) {
                    recommendDataLoader.requesting = true;
                    // For an empty list only an error is logged: no request is sent and
                    // processData is not called from here.
                    if (WMRCollectionUtil.isEmpty(configs)) {
                        WMRLog.e("WMR_在线数据", "未设置请求位置信息");
                    } else {
                        recommendDataLoader.places = configs;
                        // Comma-separated list of place ids for the request
                        StringBuilder builder = new StringBuilder();
                        // Joins the ids with commas and no trailing comma: ids 3, 5 and 9 give
                        // "3,5,9".
                        for (int i = 0; i < configs.size(); i++) {
                            if (i < configs.size() - 1) {
                                builder.append(((PlaceConfig) configs.get(i)).getPlaceId());
                                builder.append(",");
                            } else {
                                builder.append(((PlaceConfig) configs.get(i)).getPlaceId());
                            }
                        }
                        WMRLog.e(recommendDataLoader.getLogTag(), "places:" + builder);
                        NetworkImpl network = NetworkImpl.getInstance();
                        String placeIds = builder.toString();
                        RequestBean requestBean = new RequestBean();
                        // Place ids are set only when the joined string is non-empty.
                        if (!TextUtils.isEmpty(placeIds)) {
                            requestBean.setPlaceIDs(placeIds);
                        }
                        // The ad age string is parsed as an int; a non-numeric value throws
                        // NumberFormatException out of end().
                        requestBean.setAdAge(Integer.parseInt(NetworkImpl.getInstance().getConfig().getCallback().getAdAge()));
                        // When personal data is disabled, the request excludes the
                        // "PersonalRecommend" algorithm.
                        if (SourceDataManager.getInstance().disablePersonalData) {
                            requestBean.setExcludeAlgo("PersonalRecommend");
                        }
                        network.request(requestBean, new RequestResultCallback(recommendDataLoader));
                    }
                }
            }
        });
    }
}
