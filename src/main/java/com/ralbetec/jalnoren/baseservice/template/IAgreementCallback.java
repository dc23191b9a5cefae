package com.ralbetec.jalnoren.baseservice.template;

/**
 * Description: 隐私协议回调，AppModuleManager 通过它询问用户是否已同意协议
 */
public interface IAgreementCallback {
    boolean isAgreement();
}
