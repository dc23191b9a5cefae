/*
 * Re-processes the locally held first-filter list for the task's place. It looks up the processor
 * registered for task.placeId in the shared commonBos map and calls process on that processor's
 * firstFilterList with no end callback. The registered processor is used, not necessarily task
 * itself. If no processor is registered for the place, it only logs.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational.logic;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.operational.OperationalCommonBos;

import java.util.HashMap;

/**
 * 功能描述：本地数据任务处理类
 */
public final class LocalDataProcessor implements Runnable {

    public final OnlineRecommendsProcessor task;

    public LocalDataProcessor(OnlineRecommendsProcessor task) {
        this.task = task;
    }

    @Override
    public void run() {
        OperationalCommonBos bos = OperationalCommonBos.INSTANCE;
        int placeId = task.placeId;
        // Creates the shared map when it is absent, so the lookup below cannot run against a null
        // map.
        if (bos.commonBos == null) {
            bos.commonBos = new HashMap<>();
        }
        if (bos.commonBos.get(placeId) == null) {
            WMRLog.i("WMR_在线数据_自媒体系统", "processLocalDataWithType停止处理，位置信息:" + placeId);
        } else {
            if (bos.commonBos == null) {
                bos.commonBos = new HashMap<>();
            }
            OnlineRecommendsProcessor bo = bos.commonBos.get(placeId);
            WMRLog.i(bo.getLogTag(), "【处理本地数据】");
            bo.process(bo.firstFilterList, null);
        }
    }
}
