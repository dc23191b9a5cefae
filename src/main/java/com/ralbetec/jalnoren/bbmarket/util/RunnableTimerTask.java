/*
 * Adapts a JumpTimeoutTask to java.util.Timer. When the timer fires, run() hands the task to
 * HandlerHolder.executor instead of running it directly on the timer's own thread.
 */
package com.ralbetec.jalnoren.bbmarket.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.bbmarket.network.logic.JumpTimeoutTask;

import java.util.TimerTask;

public final class RunnableTimerTask extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Runnable task;

    public RunnableTimerTask(JumpTimeoutTask runnable) {
        this.task = runnable;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HandlerHolder.executor.execute(this.task);
    }
}
