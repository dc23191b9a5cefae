package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import java.util.Map;

/**
 * 业务方提供的信息与界面回调
 */
public interface IWMRCallback {

    String getAdAge();

    void updateUiData(Map<String, String> map);
}
