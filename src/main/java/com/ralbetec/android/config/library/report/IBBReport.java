package com.ralbetec.android.config.library.report;

import com.ralbetec.android.config.library.bean.report.IReportBean;

/**
 * 系统配置的展示、点击上报
 */
public interface IBBReport {
    /**
     * 客户端主动上报，聚合后在页面停止时上报
     */
    void reportSystem(IReportBean bean);

    /**
     * @param key 配置id
     */
    void reportSystemConfigByShow(String key);

    /**
     * @param key 配置id
     */
    void reportSystemConfigByClick(String key);
}
