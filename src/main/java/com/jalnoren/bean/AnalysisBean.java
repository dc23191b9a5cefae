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
    public AnalysisBean clone() {
        try {
            return (AnalysisBean) super.clone();
        } catch (CloneNotSupportedException e) {
            AnalysisBean bean = new AnalysisBean();
            bean.apiTag = apiTag;
            bean.status = status;
            bean.str1 = str1;
            bean.str2 = str2;
            return bean;
        }
    }
}
