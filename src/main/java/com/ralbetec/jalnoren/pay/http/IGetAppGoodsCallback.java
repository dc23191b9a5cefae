/*
 * Delivers the app goods list from the platform response on success, or an error message on
 * failure.
 */
package com.ralbetec.jalnoren.pay.http;

import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformAppGameGoodsResponseBean;

import java.util.List;

public interface IGetAppGoodsCallback {
    void onSuccess(List<PlatformAppGameGoodsResponseBean.GoodsBean> data);
    void onFail(String errorMessage);
}
