/*
 * Adapts a ThreadUtil.Task to TaskDisposable so callers can cancel submitted work; cancel passes
 * straight through to the task's own cancel.
 */
package com.ralbetec.jalnoren.base.thread.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.base.utils.ThreadUtil;

public class CommonTaskDisposable implements TaskDisposable {
    ThreadUtil.Task<Object> task;

    public CommonTaskDisposable(ThreadUtil.Task<Object> task) {
        this.task = task;
    }


    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cancel()", new Class[0], void.class).isSupported) {
            return;
        }
        task.cancel();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
