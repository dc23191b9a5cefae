package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ICheckCallBack;

/**
 * 文字内容检查
 */
public interface ICheck {

    void checkKeyWordRight(String keyWord, ICheckCallBack iCheckCallBack);
}
