package com.ralbetec.jalnoren.base.modules;

import java.util.List;

/**
 * 日志管理接口类
 */
public interface IBBLog {

    /**
     * 输出日志信息
     *
     * @param isDebug:是否DEBUG模式
     * @param level:等级
     * @param tag:标记
     * @param headString:头部信息
     * @param msg:信息内容
     */
    boolean log(boolean isDebug, int level, String tag, List<String> headString, Object... msg);

    /**
     * 输出JSON日志
     *
     * @param level:等级
     * @param tag:标记
     * @param headString:头部信息
     * @param msg:信息内容
     */
    boolean json(int level, String tag, List<String> headString, Object... msg);

    /**
     * 输出XML日志
     *
     * @param level:等级
     * @param tag:标记
     * @param headString:头部信息
     * @param msg:信息内容
     */
    boolean xml(int level, String tag, List<String> headString, String msg);

}
