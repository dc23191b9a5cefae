/*
 * Waits three seconds on the thread that runs it and then calls notifyExit on the ReportManager;
 * the sleep blocks, so it belongs on a background thread.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedTask implements Runnable {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final ReportManager task;

   public DelayedTask(ReportManager reportManager) {
      this.task = reportManager;
   }

   @Override
   public final void run() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
         return;
      }
      try {
         // If the thread is interrupted during the wait, notifyExit is skipped and only the stack
         // trace is printed.
         Thread.sleep(3000L);
         task.notifyExit();
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }
}
