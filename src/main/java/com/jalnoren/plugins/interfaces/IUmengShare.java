package com.jalnoren.plugins.interfaces;

import com.jalnoren.bean.ShareDataBean;

/**
 * Describe：友盟分享插件
 */
public interface IUmengShare {

    void share(ShareDataBean shareBean);

    void shareOne(int platform, String title, String text, String imagePath, String url);

    boolean dataComplete(int platform);
}
