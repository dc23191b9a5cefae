package com.ralbetec.jalnoren.membercenter;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.membercenter.core.ui.activity.TransactionRecordsActivity;

public final class ShowOrderListRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // curActivity is passed on without a null check, so any null handling belongs to the
        // launcher.
        Activity curActivity = BBHelper.getCurActivity();
        TransactionRecordsActivity.Launcher.start(curActivity);
    }
}
