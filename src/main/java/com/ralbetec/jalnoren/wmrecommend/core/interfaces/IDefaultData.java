package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;

import java.util.List;

/**
 * 默认（内置）推荐数据
 */
public interface IDefaultData {

    void init(WMRConfig config);

    void processData(PlaceConfig config, List<Integer> list, IProcessData processData);

    List<RecommendsData> getDataList(int type);

    void updateBlackList(List<RecommendsBean> blackList);
}
