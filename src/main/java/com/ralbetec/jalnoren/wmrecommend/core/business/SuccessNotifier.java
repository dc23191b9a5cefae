/*
 * Delivers a successful result to the caller's callback; dispatchResult posts it to the UI thread,
 * so success callbacks run there.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;

import java.util.List;

public final class SuccessNotifier implements Runnable {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final IGetDataCallback callback;
   public final List<RecommendsData> dataList;

   public SuccessNotifier(IGetDataCallback callback, List<RecommendsData> dataList) {
      this.callback = callback;
      this.dataList = dataList;
   }

   @Override
   public final void run() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
         return;
      }
      // A null callback drops the result without a log line, unlike the failure paths in
      // DefaultDataEndCallback and getData, which log it.
      if (this.callback != null) {
         this.callback.success(this.dataList);
      }

   }
}
