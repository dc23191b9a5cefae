package com.ralbetec.android.config.library.interfaces;

import com.ralbetec.android.config.library.bean.VerData;

/**
 * 配置请求结果回调
 *
 * @param <R> 成功时返回的配置类型
 */
public interface IConfigCallback<R> {
    void onSuccess(R result);

    /**
     * 服务器返回的业务版本配置
     */
    void onSuccessVerData(VerData verData);

    void onError(String msg);
}
