package com.ralbetec.jalnoren.baseservice.module;

import android.app.Activity;

import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;

/**
 * Description: 协议管理接口，AgreementManager 为其门面，实现注册为模块 SDK_AgreementManager
 */
public interface IAgreement {
    /**
     * 按类型展示协议（1 隐私政策，2 用户协议）
     */
    AgreementManager.Builder showAgreement(int type);

    /**
     * 展示网络地址的协议
     */
    AgreementManager.Builder showAgreementByUrl(String url);

    /**
     * 展示本地文件的协议
     */
    AgreementManager.Builder showAgreementByPath(String path);

    /**
     * 展示协议内容字符串
     */
    AgreementManager.Builder showAgreementByPostH5(String html);

    /**
     * @return 是否已展示
     */
    boolean showAgreement(Activity activity, AgreementManager.Builder builder);

    /**
     * 协议是否有更新
     */
    boolean isAgreementUpdate(int type);

    /**
     * 协议文件的路径
     */
    String getAgreementPath(int type);

    /**
     * 更新协议内容
     */
    void updateAgreement();

    /**
     * 是否允许上报基础数据（已同意隐私协议）
     */
    boolean enableUserInfo();

    void enableUserInfo(boolean enable);
}
