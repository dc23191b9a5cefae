/*
 * Delivers the VIP goods list from the platform response on success, or an error message on
 * failure.
 */
package com.ralbetec.jalnoren.pay.http;

import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformVipGoodsResponseBean;

import java.util.List;

public interface IGetVipGoodsCallback {
    void onSuccess(List<PlatformVipGoodsResponseBean.GoodsBean> data);
    void onFail(String errorMessage);
}
