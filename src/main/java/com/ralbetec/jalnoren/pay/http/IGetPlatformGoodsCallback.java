/*
 * Delivers the platform game goods list on success, or an error message string on failure.
 */
package com.ralbetec.jalnoren.pay.http;

import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformGameGoodsResponseBean;

import java.util.List;

public interface IGetPlatformGoodsCallback {
    void onSuccess(List<PlatformGameGoodsResponseBean.GoodsBean> data);
    void onFail(String errorMessage);
}
