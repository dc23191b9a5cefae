/*
 * Logs a service-connection start line and then runs the wrapped place task; RecommendDataLoader
 * hands it to RequestEndCallback so the place task runs once the operational request ends.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;

public final class LoggingRunnable implements Runnable {
   public static ChangeQuickRedirect changeQuickRedirect;

   public LoggingRunnable(PlaceDataRunnable nextTask) {
      this.nextTask = nextTask;
   }
   public final Runnable nextTask;

   @Override
   public final void run() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
         return;
      }
      WMRLog.i("WMR_CORE", "startServiceConnection run");
      // A null task is tolerated: only the log line is written.
      if (this.nextTask != null) {
         this.nextTask.run();
      }

   }
}
