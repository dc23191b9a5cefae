/*
 * Opens DsHomeActivity from a static method marked with IPCAnnotation, using the application
 * context rather than an activity.
 */
package com.ralbetec.jalnoren.ds.utils;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.ds.ui.activity.DsHomeActivity;

public class DSIPC {
    public static ChangeQuickRedirect changeQuickRedirect;

    @IPCAnnotation
    public static void toDsHomeActivity() {
        if(PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "toDsHomeActivity()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(BBHelper.getAppContext(), DsHomeActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, which
        // is not an activity, and Android requires the flag in that case.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BBHelper.getAppContext().startActivity(intent);
    }
}
