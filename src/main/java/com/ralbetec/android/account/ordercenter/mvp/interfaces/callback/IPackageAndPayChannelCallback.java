package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean;

/**
 * 会员套餐和支付通道请求回调；失败走 ICallBack 的方法
 */
public interface IPackageAndPayChannelCallback extends ICallBack {

    void getVipPackageAndPayChannel(VipPackageAndPayChannelListBean bean);
}
