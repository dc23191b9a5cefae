package com.jalnoren.bean;

/**
 * 一条统计记录：接口标识、状态与两个数据项
 */
public class AnalysisBean implements Cloneable {
    public String apiTag;
    public String status;
    public String str1;
    public String str2;

    @Override
    public AnalysisBean clone() throws CloneNotSupportedException {
        return (AnalysisBean) super.clone();
    }
}
