package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;

import java.util.List;

/**
 * 在线（运营）推荐数据
 */
public interface IOperational {

    void init(WMRConfig config);

    void request(List<PlaceConfig> requestList, IProcessData callback);

    void prepareCacheData(List<PlaceConfig> placeConfigs, IProcessData processData);

    List<RecommendsData> getDataList(PlaceConfig placeConfig);

    void updateBlackList(List<RecommendsBean> blackList);
}
