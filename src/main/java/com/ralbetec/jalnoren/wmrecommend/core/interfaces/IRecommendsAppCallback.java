package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;

/**
 * 推荐应用的展示、点击、关闭回调
 */
public interface IRecommendsAppCallback {

    void onShow(RecommendsBean recommendsBean);

    void onClick(RecommendsBean recommendsBean, IClickActionCallback iClickActionCallback);

    void onClose(RecommendsBean recommendsBean);

    void next();

    void cancel();
}
