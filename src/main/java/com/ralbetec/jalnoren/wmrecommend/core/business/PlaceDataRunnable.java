/*
 * Picks one of three outcomes for a place by the size of its online list: an empty list goes to
 * default data only, a list shorter than the place's process number is topped up with defaults,
 * and a long enough list is dispatched unchanged. It runs either straight from
 * RecommendDataLoader.getData or after the operational request ends, and results reach the caller
 * through dispatchResult or a failure from DefaultDataEndCallback.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.WMRCoreImpl;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.DefaultDataImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.operational.OperationalImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the operational data of a place and falls back to or tops up with default data.
 */
public final class PlaceDataRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecommendDataLoader dataLoader;
    public final PlaceConfig placeConfig;
    public final IGetDataCallback callback;

    public PlaceDataRunnable(RecommendDataLoader dataLoader, PlaceConfig placeConfig, IGetDataCallback callback) {
        this.dataLoader = dataLoader;
        this.placeConfig = placeConfig;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        List<RecommendsData> dataList;
        // A null place or the core's test-default-data mode skips the online list, so the
        // default-only branch below is taken.
        if (placeConfig == null || WMRCoreImpl.getInstance().isTestDefaultData()) {
            dataList = null;
        } else {
            dataList = OperationalImpl.getInstance().getDataList(placeConfig);
        }
        // With a process number of 5: 0 online items take the default-only path, 3 items take the
        // merge path, and 5 or more are dispatched unchanged.
        if (WMRCollectionUtil.isEmpty(dataList)) {
            DefaultDataImpl.getInstance().processData(placeConfig, null,
                    new DefaultDataEndCallback(dataLoader, placeConfig, callback));
        } else if (dataList.size() < placeConfig.getProcessNumber()) {
            // not enough online data: fill up with default data, excluding apps already present
            ArrayList<Integer> appIds = new ArrayList<>();
            for (RecommendsData data : dataList) {
                // Null entries are skipped when collecting ids, but they stay in the list that is
                // later merged and dispatched.
                if (data == null) {
                    continue;
                }
                appIds.add(Integer.valueOf(data.getRecommendsBean().getAppID()));
            }
            DefaultDataImpl.getInstance().processData(placeConfig, appIds,
                    new MergeDefaultDataCallback(dataLoader, placeConfig, dataList, callback));
        } else {
            // The online list is large enough, so no default processing happens.
            RecommendDataLoader.dispatchResult(dataLoader, callback, dataList);
        }
    }
}
