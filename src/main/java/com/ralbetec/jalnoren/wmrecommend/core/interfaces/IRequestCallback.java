package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.ResultDataBean;

/**
 * 推荐接口请求结果回调
 */
public interface IRequestCallback {

    void success(ResultDataBean resultDataBean);

    void fail(String errorMsg);
}
