package com.ralbetec.jalnoren.wmrecommend.core.network.base;

import com.ralbetec.jalnoren.wmrecommend.core.bean.ReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ReportDataResultBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RequestDataResultBean;
import com.ralbetec.jalnoren.wmrecommend.core.network.bean.RequestBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * AppPromote 服务：请求位置推荐（AppPromote/Recommends）、上报统计（AppPromote/Stats）
 */
public interface AppPromoteService {

    @Headers("dynamic-header:" + WMRHeader.CLASS_NAME)
    @POST
    Call<RequestDataResultBean> requestData(@Url String url, @Body RequestBean requestBean);

    @Headers("dynamic-header:" + WMRHeader.CLASS_NAME)
    @POST
    Call<ReportDataResultBean> reportData(@Url String url, @Body List<ReportDataBean> data);
}
