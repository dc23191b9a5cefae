/*
 * Completion step for a default-data load: once DefaultDataImpl finishes processing for a place,
 * it reads that place's default list and either reports failure or hands the list to
 * RecommendDataLoader.dispatchResult.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.DefaultDataImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

import java.util.List;

public final class DefaultDataEndCallback implements IProcessData {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final RecommendDataLoader dataLoader;
   public final PlaceConfig placeConfig;
   public final IGetDataCallback callback;

   public DefaultDataEndCallback(RecommendDataLoader dataLoader, PlaceConfig placeConfig, IGetDataCallback callback) {
      this.dataLoader = dataLoader;
      this.placeConfig = placeConfig;
      this.callback = callback;
   }

   @Override
   public final void end() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "end()", new Class[0], void.class).isSupported) {
         return;
      }
      // The list is read by place id only after processing has ended, so it reflects what
      // processData produced for this place.
      List<RecommendsData> defaultDataList = DefaultDataImpl.getInstance().getDataList(this.placeConfig.getPlaceId());
      if (WMRCollectionUtil.isEmpty(defaultDataList)) {
         // Failure code 10001 is reported directly on the thread calling end, while success is
         // posted to the UI thread by dispatchResult; with no callback the failure is only logged.
         if (this.callback != null) {
            this.callback.fail(10001, "返回空数据");
         } else {
            WMRLog.e("WMR_CORE", "iGetDataCallback == null");
         }
      } else {
         RecommendDataLoader.dispatchResult(this.dataLoader, this.callback, defaultDataList);
      }
   }
}
