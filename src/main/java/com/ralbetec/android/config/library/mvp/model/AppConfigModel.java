/*
 * Builds the remote app-config requests on top of a Retrofit-style network instance. Each
 * constructor first registers ConfigConverterFactory on that instance and then creates the service
 * from AppConfigModelService. The header string on each interface method names a header class, and
 * the factory reads it to choose the encrypting and decrypting converters for that call. The
 * public methods join a base URL with a fixed relative path, fill in the query or body values, and
 * return the service's Observable.
 */
package com.ralbetec.android.config.library.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.config.library.bean.ServerData;
import com.ralbetec.android.config.library.network.convert.ConfigConverterFactory;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.IBBNetwork;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class AppConfigModel {

    /**
     * Built once in the constructor; every public method sends its request through it.
     */
    private AppConfigModelService appConfigModelService;

    /**
     * Relative paths are appended to the caller's base URL with no separator, so a base of "api/"
     * yields "api/AppConfig/GetConfig".
     */
    public static final String DEFAULT_CONFIG_URL = "AppConfig/GetConfig";
    public static final String FETCH_CONFIG_BY_CATEGORY_URL = "AppConfig/GetConfigPageData";

    public AppConfigModel() {
        BBNetwork.getInstance().addConverterFactory(ConfigConverterFactory.create());
        appConfigModelService = BBNetwork.getInstance().create(AppConfigModelService.class);
    }

    /**
     * @param bbNetwork 为空时 使用全局网络实例框架
     */
    public AppConfigModel(IBBNetwork bbNetwork) {
        // A null argument falls back to the global singleton, which is the same as calling the
        // no-argument constructor.
        if (bbNetwork == null) {
            bbNetwork = BBNetwork.getInstance();
        }
        bbNetwork.addConverterFactory(ConfigConverterFactory.create());
        appConfigModelService = bbNetwork.create(AppConfigModelService.class);
    }

    /**
     * The "dynamic-header:" values carry a fully qualified header class name, which
     * ConfigConverterFactory matches by substring to pick converters.
     */
    public interface AppConfigModelService {

        /**
         * 远程获取全局的项目配置
         *
         * @param url 请求地址
         */
        @Headers("dynamic-header:com.ralbetec.android.config.library.head.ConfigXXTeaHeader")
        @POST
        Observable<BaseResponse<ServerData>> getNewAppConfig(@Url String url,//传url
                                                             @Body JsonObject info);


        /**
         * Takes the same queries as the four-argument variant but uses ConfigXXTeaHeader, so its
         * response is decrypted with the business key rather than the fixed AES key.
         */
        @Headers("dynamic-header:com.ralbetec.android.config.library.head.ConfigXXTeaHeader")
        @GET
        Observable<BaseResponse<ServerData>> fetchV2AppConfig(@Url String url,
                                                              @Query("ReadShareConfig") String localConfig,
                                                              @Query("CategoryCode") String categoryCode);


        /**
         * 远程获取全局的项目配置
         *
         * @param url              请求地址
         * @param localConfig      本地配置
         * @param categoryCode     栏目id
         * @param enginePackageInfo 引擎配置
         */
        @Headers("dynamic-header:com.ralbetec.android.config.library.head.ConfigNestedProjuctXXTeaHeader")
        @GET
        Observable<BaseResponse<ServerData>> fetchV2AppConfig(
                @Url String url,
                @Query("ReadShareConfig") String localConfig,
                @Query("CategoryCode") String categoryCode,
                @Query("EnginePackageInfo") String enginePackageInfo);

    }

    /**
     * 远程获取全局的项目配置
     *  @param baseUrl     请求地址
     * @param projectName 项目名称
     */
    public Observable<BaseResponse<ServerData>> getNewAppConfig(String baseUrl, String projectName) {
        String url = baseUrl + DEFAULT_CONFIG_URL;
        // The body is {"ReadShareConfig": projectName}, and the request converter encrypts it
        // before it is sent.
        JsonObject info = new JsonObject();
        info.addProperty("ReadShareConfig", projectName);
        return appConfigModelService.getNewAppConfig(url, info);
    }


    /**
     * fetch v2 app config
     *
     * @param baseUrl      请求地址
     * @param categoryCode 栏目id
     * @param localConfig  本地配置
     */
    public Observable<BaseResponse<ServerData>> fetchV2AppConfig(String baseUrl, String categoryCode,
                                                                 String localConfig) {
        String url = baseUrl + FETCH_CONFIG_BY_CATEGORY_URL;
        // Retrofit drops null @Query values, so mapping null to "" keeps ReadShareConfig and
        // CategoryCode present in the URL with empty values.
        localConfig = localConfig == null ? "" : localConfig;
        categoryCode = categoryCode == null ? "" : categoryCode;
        return appConfigModelService.fetchV2AppConfig(url, localConfig, categoryCode);
    }

    /**
     * fetch v2 app config
     *
     * @param baseUrl           请求地址
     * @param categoryCode      栏目id
     * @param localConfig       本地配置
     * @param enginePackageInfo engine info
     */
    public Observable<BaseResponse<ServerData>> fetchV2AppConfig(
            String baseUrl,
            String categoryCode,
            String localConfig,
            String enginePackageInfo) {
        String url = baseUrl + FETCH_CONFIG_BY_CATEGORY_URL;
        localConfig = localConfig == null ? "" : localConfig;
        categoryCode = categoryCode == null ? "" : categoryCode;
        // enginePackageInfo is not normalised, so a null value makes Retrofit omit
        // EnginePackageInfo entirely. Because these are GET queries, only the factory's response
        // converter applies to this call.
        return appConfigModelService.fetchV2AppConfig(url, localConfig, categoryCode, enginePackageInfo);
    }
}
