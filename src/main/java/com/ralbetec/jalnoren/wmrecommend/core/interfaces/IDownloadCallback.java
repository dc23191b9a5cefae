package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;

/**
 * 推荐素材下载回调
 */
public interface IDownloadCallback {

    void start(RecommendsBean bean);

    void success(RecommendsBean bean);

    void fail(RecommendsBean bean, String errorCode, String errorMsg);
}
