package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.ordercenter.bean.PayChannelInfo;

import java.util.List;

/**
 * 支付渠道列表回调；失败走 ICallBack 的方法
 */
public interface IPayChannelCallback extends ICallBack {

    void payChannel(List<PayChannelInfo> payChannelList);
}
