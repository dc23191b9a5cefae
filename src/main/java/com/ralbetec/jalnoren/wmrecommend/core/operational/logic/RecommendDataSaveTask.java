/*
 * Runs on a worker thread to serialize a fetched ResultDataBean to JSON with Gson and write it
 * through WMRSPUtil.putString. The entry is keyed by the first place of the loader the task was
 * built with. Any exception is printed and swallowed, so a failed save never reaches the thread
 * that runs the task; an empty place list is one such exception.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational.logic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRSPUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ResultDataBean;

public final class RecommendDataSaveTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecommendDataLoader placeData;
    public final ResultDataBean resultData;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // The store name joins a fixed prefix with the first place id. A later save for the
            // same first place writes to the same name and the same REQUEST_DATA key.
            WMRSPUtil.putString(BBModuleManager.getContext().getApplicationContext(), "babybuswmrsdk_" + this.placeData.places.get(0).getPlaceId(), "REQUEST_DATA", WMRGsonUtil.getGson().toJson((Object) this.resultData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RecommendDataSaveTask(RecommendDataLoader recommendDataLoader, ResultDataBean resultDataBean) {
        this.placeData = recommendDataLoader;
        this.resultData = resultDataBean;
    }
}
