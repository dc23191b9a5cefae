/*
 * Runnable that shows the fixed loading message as a short toast, built from the application
 * context so the toast does not keep a reference to the context that was passed in. Toast.makeText
 * needs a Looper thread, so run it on one.
 */
package com.ralbetec.jalnoren.bbmarket.util;

import android.content.Context;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadingToastTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final String message = "拼命加载中，请稍后~";

    public LoadingToastTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(this.context.getApplicationContext(), this.message, Toast.LENGTH_SHORT).show();
    }
}
