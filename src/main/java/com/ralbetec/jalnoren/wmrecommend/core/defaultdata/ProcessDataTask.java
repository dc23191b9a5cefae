/*
 * Runnable that hands a place config, a list and a completion callback to
 * DefaultDataSystem.processData; DefaultDataImpl posts it to a worker thread.
 */
package com.ralbetec.jalnoren.wmrecommend.core.defaultdata;

import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

import java.util.List;

/**
 * <p>处理图片数据任务
 */
final
class ProcessDataTask implements Runnable {

    private final PlaceConfig config;
    private final List list;
    private final IProcessData data;

    ProcessDataTask(PlaceConfig config, List list, IProcessData data) {
        this.config = config;
        this.list = list;
        this.data = data;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes the task.
        DefaultDataSystem.getInstance().processData(config, list, data);
    }
}
