package com.ralbetec.jalnoren.wmrecommend.core.defaultdata.logic;

/**
 * 一个位置的默认图处理状态
 */
public final class DefaultDataCommonBo extends AbstractDefaultData {
    public int place;
    public String pageCode;
    /**
     * 本次需要准备的数据量
     */
    public int processNumber;
}
