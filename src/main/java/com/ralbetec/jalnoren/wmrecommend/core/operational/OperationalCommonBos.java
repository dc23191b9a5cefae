/*
 * Builds and caches one LocalDataTask per place id. The first call for a place fills the task from
 * the given PlaceConfig, takes the save path from OperationalImpl, and gets the show count and
 * multi-image flag from PlaceConfigCache. Later calls with that id return the stored task, even if
 * the new config differs. The map is lazily created and the method is not synchronized.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.PlaceConfigCache;
import com.ralbetec.jalnoren.wmrecommend.core.operational.logic.LocalDataTask;
import com.ralbetec.jalnoren.wmrecommend.core.operational.logic.RecommendDataLoader;

import java.util.HashMap;

public final class OperationalCommonBos {
    public static final OperationalCommonBos INSTANCE = new OperationalCommonBos();
    /**
     * Keyed by place id; created on first use.
     */
    public HashMap<Integer, LocalDataTask> commonBos;
    public HashMap<Integer, RecommendDataLoader> extraBos;
    public static ChangeQuickRedirect changeQuickRedirect;

    public final LocalDataTask getOperationalCommonBo(PlaceConfig placeConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{placeConfig}, this, changeQuickRedirect, false, "a(PlaceConfig)", new Class[]{PlaceConfig.class}, LocalDataTask.class);
        if (result.isSupported) {
            return (LocalDataTask) result.result;
        }
        // A null config returns null and stores nothing.
        if (placeConfig == null) {
            WMRLog.i("WMR_在线数据_自媒体系统", "getOperationalCommonBo 返回空，placeConfig == null");
            return null;
        }
        if (commonBos == null) {
            commonBos = new HashMap();
        }
        // A cache hit returns the stored task; the newer config is not applied to it.
        if (commonBos.get(Integer.valueOf(placeConfig.getPlaceId())) != null) {
            if (commonBos == null) {
                commonBos = new HashMap();
            }
            return commonBos.get(Integer.valueOf(placeConfig.getPlaceId()));
        }
        LocalDataTask localDataTask = new LocalDataTask();
        localDataTask.placeConfig = placeConfig;
        localDataTask.pageCode = placeConfig.getPageCodeStr();
        localDataTask.placeId = placeConfig.getPlaceId();
        // The save path joins the file path and place id: with "/x/" and id 7 it is "/x/7/".
        localDataTask.savePath = OperationalImpl.getInstance().getFilePath() + localDataTask.placeId + "/";
        OperationalImpl.getInstance().getRequestDataFileName();
        PlaceConfigCache placeConfigCache = PlaceConfigCache.getInstance();
        int placeId = localDataTask.placeId;
        // The place id must already be in placeConfigs. A missing entry makes this call fail
        // before the task is stored.
        localDataTask.showCount = placeConfigCache.placeConfigs.get(placeId).getProcessNumber();
        // Reads the multi-image flag for this place from PlaceConfigCache.
        localDataTask.multiImage = PlaceConfigCache.getInstance().hasMultipleImageTypes(localDataTask.placeId);
        if (commonBos == null) {
            commonBos = new HashMap();
        }
        // Stored only after every field has been set, so a failure above leaves no half-built task
        // in the map.
        commonBos.put(Integer.valueOf(placeConfig.getPlaceId()), localDataTask);
        return localDataTask;
    }
}
