package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;

import java.util.List;

/**
 * 获取位置推荐数据的回调
 */
public interface IGetDataCallback {

    void success(List<RecommendsData> list);

    void fail(int code, String msg);
}
