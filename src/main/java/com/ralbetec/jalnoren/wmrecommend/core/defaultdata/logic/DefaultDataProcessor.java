/*
 * Adapts a default-data task to the IProcessData interface, so that ending this processor finishes
 * that task.
 */
package com.ralbetec.jalnoren.wmrecommend.core.defaultdata.logic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

public final class DefaultDataProcessor implements IProcessData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AbstractDefaultData task;

    /**
     * The task is kept under its base type, so end can reach only finishProcess.
     */
    public DefaultDataProcessor(DefaultDataCommonBo task) {
        this.task = task;
    }


    @Override
    public final void end() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "end()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // finishProcess in turn ends the task's own next link if one is set, so end calls carry on
        // down the chain.
        task.finishProcess();
    }
}
