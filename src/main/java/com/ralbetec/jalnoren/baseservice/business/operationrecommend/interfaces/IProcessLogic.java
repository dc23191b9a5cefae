package com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces;

/**
 * 一步处理结束的回调
 */
public interface IProcessLogic {
    void end();
}
