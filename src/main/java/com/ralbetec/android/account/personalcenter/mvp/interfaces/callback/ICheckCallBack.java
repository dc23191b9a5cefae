package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 文字内容检查通过的回调；不通过时走 ICallBack 的错误回调
 */
public interface ICheckCallBack extends ICallBack {

    void checkSuccess();
}
