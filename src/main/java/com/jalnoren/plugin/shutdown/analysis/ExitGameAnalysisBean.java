package com.jalnoren.plugin.shutdown.analysis;

/**
 * 退出游戏统计：上报类型（1：Umeng，2：Aiolos，3：两者）、事件 Id 及两个参数
 */
public class ExitGameAnalysisBean {
    public int analysisType;
    public String analysisId;
    public String secondParam;
    public String thirdParam;
}
