package com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces;

import android.widget.ImageView;

/**
 * 运营推荐SDK需要应用提供的业务实现
 */
public interface IOperationRecommendBusiness {
    void openWebView(String place, String openUrl, String traceId, boolean statement);

    void openMiniProgram(int miniType, String miniId, String miniPath);

    void loadImage(ImageView imageView, String url);

    void loadImage(ImageView imageView, String url, int defaultResId);

    boolean isLogin();

    boolean isMembers();

    /**
     * 用户注册时间
     */
    long getRegisterDate();
}
