package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.base.bean.pay.OrderBean;

/**
 * 创建订单回调；失败走 ICallBack 的方法
 */
public interface ICreateOrderCallBack extends ICallBack {

    void createOrderSuccess(OrderBean orderBean);

    /**
     * 下单被拒（活动、助力、平台等错误类型）
     */
    void createOrderFail(String errMsg, String errType);

    /**
     * 已经购买过
     */
    void alreadyPay(String msg);
}
