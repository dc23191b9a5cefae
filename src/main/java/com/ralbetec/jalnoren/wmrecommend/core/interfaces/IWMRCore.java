package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;

import java.util.List;

/**
 * 自媒体推荐SDK的对外接口
 */
public interface IWMRCore {

    void init(WMRConfig wmrConfig);

    String getSDKVersion();

    WMRConfig getConfig();

    void prepareCacheData(List<Integer> list);

    void loadResourceInfoFromAssets(PlaceConfig placeConfig);

    void exposureApp(String recommendsJson);

    void updateBlackList(RecommendsBean recommendsBean);

    void clickApp(String recommendsJson);

    void clickApp(RecommendsData recommendsData, IClickActionCallback iClickActionCallback);

    void getData(PlaceConfig placeConfig, IGetDataCallback iGetDataCallback);

    void setRequestPlacesInfo(List<Integer> list);

    void exit(IWMRExitListener iWMRExitListener);

    void fromBackground();

    void intoBackground();
}
