package com.ralbetec.jalnoren.membercenter.analysis.product;

import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;

import java.util.Map;

/**
 * Description: BI统计主要接口
 */
public interface IReporter {
    /**
     * 传入统计数据
     */
    void recordEvent(AnalyticsDataBean dataBean);

    /**
     * key,  参考BI业务文档 :Key
     * map   参考BI业务文档 :map中的字段
     */
    void recordEvent(String key, Map<String, String> maps);

}
