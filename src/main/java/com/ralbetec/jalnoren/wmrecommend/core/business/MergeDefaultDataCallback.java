/*
 * Completion step for a place whose online data came back short: after DefaultDataImpl has
 * processed the defaults, it appends them to the online list and dispatches the combined list
 * through RecommendDataLoader.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.DefaultDataImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

import java.util.List;

public final class MergeDefaultDataCallback implements IProcessData {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final RecommendDataLoader dataLoader;
   public final PlaceConfig placeConfig;
   public final List<RecommendsData> dataList;
   public final IGetDataCallback callback;

   public MergeDefaultDataCallback(RecommendDataLoader dataLoader, PlaceConfig placeConfig, List<RecommendsData> dataList, IGetDataCallback callback) {
      this.dataLoader = dataLoader;
      this.placeConfig = placeConfig;
      this.dataList = dataList;
      this.callback = callback;
   }

   @Override
   public final void end() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "end()", new Class[0], void.class).isSupported) {
         return;
      }
      List<RecommendsData> defaultDataList = DefaultDataImpl.getInstance().getDataList(this.placeConfig.getPlaceId());
      if (!WMRCollectionUtil.isEmpty(defaultDataList)) {
         // Appends in place to the list handed in by PlaceDataRunnable, so online items come first
         // and defaults follow; with 3 online and 2 default items, dispatchResult numbers them 1
         // to 5.
         this.dataList.addAll(defaultDataList);
      }

      // Runs even when no defaults exist, so the shorter online list is still delivered.
      RecommendDataLoader.dispatchResult(this.dataLoader, this.callback, this.dataList);
   }
}
