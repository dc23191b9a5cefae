package com.jalnoren.managers;

import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;

/**
 * 业务的后台任务：交给基础库线程池执行，返回可取消的任务
 */
public class BBThreadManager {
    private static final BBThreadManager INSTANCE = new BBThreadManager();

    public static BBThreadManager getInstance() {
        return INSTANCE;
    }

    public TaskDisposable run(Runnable runnable) {
        return ThreadManager.run(runnable);
    }

    public TaskDisposable delay(Runnable runnable, long delay) {
        return ThreadManager.delay(runnable, delay);
    }
}
