package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;

/**
 * 推荐素材（图片、音频）下载
 */
public interface IDownload {

    void init(WMRConfig config);

    void download(RecommendsBean bean, String url, String filePath, IDownloadCallback callback);
}
