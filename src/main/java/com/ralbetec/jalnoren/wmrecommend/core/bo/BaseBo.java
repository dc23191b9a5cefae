package com.ralbetec.jalnoren.wmrecommend.core.bo;

/**
 * 位置数据处理类的基类
 */
public abstract class BaseBo {
}
