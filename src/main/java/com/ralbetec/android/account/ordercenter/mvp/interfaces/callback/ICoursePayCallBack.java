package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 课程包购买情况回调；失败走 ICallBack 的方法
 */
public interface ICoursePayCallBack extends ICallBack {

    void onResult(boolean isBuy, boolean needBuy);
}
