/*
 * Pairs a recommendation with its app callback as a plain holder with no logic. Either field stays
 * null until its setter runs.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IRecommendsAppCallback;

/**
 * 交叉换量的回调接口数据
 */
public class RecommendsData {
    private RecommendsBean mRecommendsBean;
    private IRecommendsAppCallback mIRecommendsAppCallback;

    public RecommendsData() {

    }

    public IRecommendsAppCallback getIRecommendsAppCallback() {
        return mIRecommendsAppCallback;
    }

    public RecommendsBean getRecommendsBean() {
        return mRecommendsBean;
    }

    public void setIRecommendsAppCallback(IRecommendsAppCallback IRecommendsAppCallback) {
        mIRecommendsAppCallback = IRecommendsAppCallback;
    }

    public void setRecommendsBean(RecommendsBean recommendsBean) {
        mRecommendsBean = recommendsBean;
    }
}
