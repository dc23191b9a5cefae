package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 金币信息回调；失败走 ICallBack 的方法
 */
public interface IGoldInfoCallBack extends ICallBack {

    void goldInfo(int gold);
}
