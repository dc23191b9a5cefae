package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * 领取优惠券的回调
 */
public interface IVouchersCallBack {

    void success(String message);

    void onError(ErrorEntity errorEntity);
}
