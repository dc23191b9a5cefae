package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.ordercenter.bean.AccountProductContract;

import java.util.List;

/**
 * 账户产品签约列表回调；失败走 ICallBack 的方法
 */
public interface IGetAccountProductContractCallback extends ICallBack {

    void onResult(List<AccountProductContract> subscribeList);
}
