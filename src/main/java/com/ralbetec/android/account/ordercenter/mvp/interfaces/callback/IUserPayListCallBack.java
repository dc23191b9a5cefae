package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import java.util.List;

/**
 * 用户已购买媒体列表回调（无数据时为 null）；失败走 ICallBack 的方法
 */
public interface IUserPayListCallBack extends ICallBack {

    void userPayListCallBack(List<Object> list);
}
