package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

/**
 * 数据处理结束的回调
 */
public interface IProcessData {

    void end();
}
