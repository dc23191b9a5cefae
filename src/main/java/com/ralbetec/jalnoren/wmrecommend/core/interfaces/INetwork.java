package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import com.ralbetec.jalnoren.wmrecommend.core.bean.ReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;
import com.ralbetec.jalnoren.wmrecommend.core.network.bean.RequestBean;

import java.util.List;

/**
 * 推荐数据的网络请求：请求推荐、上报统计
 */
public interface INetwork {

    void init(WMRConfig config);

    void request(RequestBean requestBean, IRequestCallback callback);

    void request(String placeId, IRequestCallback callback);

    void report(List<ReportDataBean> data, IRequestCallback callback);
}
