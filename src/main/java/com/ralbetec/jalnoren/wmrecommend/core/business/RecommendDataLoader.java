/*
 * Entry point for fetching recommendations for a place, and the shared step that delivers them.
 * getData validates the place, keeps one PlaceRequestGroup per place id, and either goes straight
 * to default data or routes through the group's request state, so the operational request for a
 * place is started once and PlaceDataRunnable runs afterwards. dispatchResult numbers the items
 * and posts success to the UI thread; the place callbacks in this package funnel into it.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.DefaultDataImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.operational.OperationalImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RecommendDataLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared loader; the per-place groups below live on it.
     */
    public static final RecommendDataLoader instance = new RecommendDataLoader();
    /**
     * Keyed by place id; a group is created on the first getData for that id and reused
     * afterwards, holding only the PlaceConfig seen first.
     */
    public final HashMap<Integer, PlaceRequestGroup> placeGroups = new HashMap<>();
    /**
     * Place ids allowed to use online data; getData rejects any other id with 10002 unless the
     * place asks only for default data, and a null or empty list rejects all such places.
     */
    public List<Integer> requestedPlaceIds;

    public static void dispatchResult(RecommendDataLoader loader, IGetDataCallback iGetDataCallback, List<RecommendsData> dataList) {
        if (PatchProxy.proxy(new Object[]{loader, iGetDataCallback, dataList}, null, changeQuickRedirect, true,
                "a(g,IGetDataCallback,List)", new Class[]{RecommendDataLoader.class, IGetDataCallback.class, List.class},
                void.class).isSupported) {
            return;
        }
        // Lists with zero or one item keep their area codes; longer lists get positions counted
        // from 1 over non-null items, so [a, null, b] gives a "1" and b "2".
        if (!WMRCollectionUtil.isEmpty(dataList) && dataList.size() != 1) {
            int position = 0;

            for (RecommendsData recommendsData : dataList) {
                if (recommendsData == null || recommendsData.getRecommendsBean() == null) {
                    continue;
                }

                ++position;
                recommendsData.getRecommendsBean().setAreaCode(position + "");
            }

        }
        // Delivery always goes through the UI thread, whichever thread produced the list.
        WMRThreadUtil.postUiThread(new SuccessNotifier(iGetDataCallback, dataList));
    }

    public final void getData(PlaceConfig placeConfig, IGetDataCallback iGetDataCallback) {
        if (PatchProxy.proxy(new Object[]{placeConfig, iGetDataCallback}, this, changeQuickRedirect, false,
                "a(PlaceConfig,IGetDataCallback)", new Class[]{PlaceConfig.class, IGetDataCallback.class},
                void.class).isSupported) {
            return;
        }
        if (placeConfig == null) {
            if (iGetDataCallback != null) {
                iGetDataCallback.fail(10003, "位置信息为空");
            } else {
                WMRLog.e("WMR_CORE", "iGetDataCallback == null");
            }
        } else {
            if (!placeConfig.isOnlyGetDefaultData()) {
                int placeId = placeConfig.getPlaceId();
                if (WMRCollectionUtil.isEmpty(this.requestedPlaceIds) || !this.requestedPlaceIds.contains(placeId)) {
                    WMRLog.i("WMR_CORE", "不在请求位置中：" + placeConfig.getPlaceId());
                    if (iGetDataCallback != null) {
                        iGetDataCallback.fail(10002, "不支持的位置");
                    } else {
                        WMRLog.e("WMR_CORE", "iGetDataCallback == null");
                    }
                    return;
                }
            }

            PlaceRequestGroup placeRequestGroup;
            if (!this.placeGroups.containsKey(placeConfig.getPlaceId())) {
                placeRequestGroup = new PlaceRequestGroup();
                ArrayList<PlaceConfig> placeConfigs = new ArrayList<>();
                placeConfigs.add(placeConfig);
                placeRequestGroup.placeConfigs = placeConfigs;
                this.placeGroups.put(placeConfig.getPlaceId(), placeRequestGroup);
            } else {
                placeRequestGroup = this.placeGroups.get(placeConfig.getPlaceId());
            }

            // Default-only places still get a group but never touch its request state.
            if (placeConfig.isOnlyGetDefaultData()) {
                DefaultDataImpl.getInstance().processData(placeConfig, null, new DefaultDataEndCallback(this, placeConfig, iGetDataCallback));
            } else {
                PlaceDataRunnable task = new PlaceDataRunnable(this, placeConfig, iGetDataCallback);
                // The group lock covers both the state check and the start of the request, so
                // concurrent calls for one place cannot both start a request.
                synchronized(placeRequestGroup) {
                    // request state: 1 = requesting, 2 = request ended
                    if (placeRequestGroup.requestState != 2 && placeRequestGroup.requestState != 1) {
                        LoggingRunnable nextTask = new LoggingRunnable(task);
                        switch(placeRequestGroup.requestState) {
                            case 1:
                                nextTask.run();
                                break;
                            case 2:
                            default:
                                placeRequestGroup.requestState = 1;
                                OperationalImpl.getInstance().request(placeRequestGroup.placeConfigs, new RequestEndCallback(placeRequestGroup, nextTask));
                        }
                    } else {
                        task.run();
                    }
                }
            }
        }
    }
}
