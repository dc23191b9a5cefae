package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.ordercenter.bean.OrderInfoBean;

import java.util.List;

/**
 * 会员订单列表回调；失败走 ICallBack 的方法
 */
public interface IOrderInfoListCallBack extends ICallBack {

    void orderInfoCallBack(List<OrderInfoBean> orderInfoBeanList);
}
