package com.ralbetec.jalnoren.bbmarket.network.base;

import com.ralbetec.jalnoren.bbmarket.network.bean.RequestSilentDownloadResultBean;
import com.ralbetec.jalnoren.bbmarket.network.bean.RequestSourceAppDataResultBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 跳转市场的接口：市场直投/静默下载的deeplink（AppPromote/GetAppAgdData）与源产品数据（AppData/GetAppData）
 */
public interface BBMProtocol {

    @Headers("dynamic-header:" + BBMHeader.CLASS_NAME)
    @FormUrlEncoded
    @POST
    Call<RequestSilentDownloadResultBean> requestSilentDownload(@Url String url,
                                                                @Field("MarketCode") String marketCode,
                                                                @Field("CallerPkgName") String callerPkgName,
                                                                @Field("InstallAppID") int installAppID,
                                                                @Field("InstallpkgName") String installPkgName,
                                                                @Field("AutoDownType") int autoDownType,
                                                                @Field("CallerProductID") int callerProductID);

    @Headers("dynamic-header:" + BBMHeader.CLASS_NAME)
    @FormUrlEncoded
    @POST
    Call<RequestSourceAppDataResultBean> requestSourceApp(@Url String url, @Field("AppID") int appId);
}
