/*
 * Contract for reading the device OAID. The two configuration methods return the instance so they
 * can be chained before init, and init takes a certificate name and reports its result through
 * OnAppIdsUpdater. AAID and VAID getters are deprecated; only getOAID is current.
 */
package com.ralbetec.jalnoren.bbmsa.interfaces;

import com.ralbetec.jalnoren.bbmsa.bean.UnSupportDevice;

public interface IBBMsa {

    /**
     * 开启读取OAID错误证书
     */
    IBBMsa setUseErrorApkCert(boolean enable);

    /**
     * 配置不支持的设备
     */
    IBBMsa configUnSupportDevices(UnSupportDevice... unSupportDevices);

    /**
     * 初始化
     *
     * @param appIdsUpdater OAID/VAID获取结果回调
     */
    void init(String certName, OnAppIdsUpdater appIdsUpdater);


    void init(String certName, boolean isDev, OnAppIdsUpdater appIdsUpdater);

    /**
     * 获取AAID
     *
     * @return 获得到的AAID
     */
    @Deprecated
    String getAAID();

    /**
     * 返回 oaid
     */
    String getOAID();

    /**
     * 获取VAID
     *
     * @return 获得到的VAID
     */
    @Deprecated
    String getVAID();
}
