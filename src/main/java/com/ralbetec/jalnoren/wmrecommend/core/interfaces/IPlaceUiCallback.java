package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import java.util.Map;

/**
 * 位置的界面数据（按钮、音频等）更新回调
 */
public interface IPlaceUiCallback {

    void updateUiData(Map<String, String> map);
}
