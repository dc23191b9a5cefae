/*
 * Base class for request models. Creating any instance adds the account converter factory to the
 * shared network singleton. Each getter reads its host from the account center's default instance
 * on every call, so a host changed there applies to requests built afterwards.
 */
package com.ralbetec.android.account.base.mvp;

import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.base.newrok.convert.AccountConverterFactory;
import com.ralbetec.jalnoren.network.BBNetwork;

public class BaseModel {
    public BaseModel() {
        //添加统一转换器
        BBNetwork.getInstance().addConverterFactory(AccountConverterFactory.create());
    }

    /**
     * 获取账号请求域名
     *
     * @return String
     */
    public String getHost() {
        return BBAccountCenter.getDefault().getHost();
    }


    /**
     * 获取交易中心请求域名
     *
     * @return String
     */
    public String getOrderCenterHost() {
        return BBAccountCenter.getDefault().getOrderCenterHost();
    }

    /**
     * 获取支付请求域名
     *
     * @return String
     */
    public String getPayHost() {
        return BBAccountCenter.getDefault().getPayHost();
    }



}
