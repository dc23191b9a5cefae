package com.ralbetec.jalnoren.bbnetwork;

import android.content.SharedPreferences;

import com.ralbetec.jalnoren.bbnetwork.logging.ILoggingController;
import com.ralbetec.jalnoren.network.header.BaseHeader;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Configuration setters return INetwork so they can be chained; create and the query methods
 * return values instead.
 */
@SuppressWarnings("unused")
public interface INetwork {
    /**
     * 使用默认配置
     */
    INetwork useDefaultConfig();

    /*********************************** 服务器有关配置 ***********************************/

    /**
     * 设置Base Url
     *
     * @param baseUrl Base url
     */
    INetwork setBaseUrl(String baseUrl);

    /**
     * 获取Base Url
     */
    HttpUrl getBaseUrl();

    /**
     * 设置连接超时时长
     *
     * @param timout 超时时长
     */
    INetwork setConnectTimeout(long timout);

    /**
     * 设置读取超时时长
     *
     * @param timout 超时时长
     */
    INetwork setReadTimeout(long timout);

    /**
     * 设置写入超时时长
     *
     * @param timout 超时时长
     */
    INetwork setWriteTimeout(long timout);

    /**
     * 添加拦截器
     */
    INetwork addInterceptor(Interceptor interceptor);

    /**
     * 添加后台网络拦截器
     */
    INetwork addNetworkInterceptor(Interceptor interceptor);

    /**
     * 支持设置cookie
     *
     * @param isUse 是否支持
     */
    INetwork setCookie(boolean isUse);

    /**
     * 支持设置cookie
     *
     * @param isUse 是否支持
     * @param sp    保存cookie使用的SharedPreferences对象
     */
    INetwork setCookie(boolean isUse, SharedPreferences sp);

    /**
     * 为非bks证书设置ssl，即crt证书，pem证书等等
     *
     * @param certificates 证书流
     */
    INetwork setSslSocketFactory(InputStream... certificates);

    /**
     * 使用bks证书设置ssl
     *
     * @param bksFile         证书流
     * @param password        证书密钥
     * @param certificates    证书流，可为空
     */
    INetwork setSslSocketFactory(InputStream bksFile, String password,
                                        InputStream... certificates);

    /**
     * 设置ssl
     */
    INetwork setSslSocketFactory();

    /**
     * 设置域名校验器
     */
    INetwork hostnameVerifier(HostnameVerifier hostnameVerifier);

    /**
     * 使用默认的域名校验器
     */
    INetwork hostnameVerifier();

    /**
     * 支持设置公共参数头
     */
    INetwork useCommonHeader();

    /**
     * 添加自定义参数头
     */
    INetwork addCustomHeader(BaseHeader header);

    /**
     * 设置缓存文件有效期
     *
     * @param cacheTime 有效期
     */
    INetwork setCacheTime(long cacheTime);

    long getCacheTime();

    /**
     * 是否使用缓存
     */
    INetwork useCache();

    /**
     * 设置最大缓存空间
     *
     * @param cacheMaxSize 最大缓存空间
     */
    INetwork setCacheMaxSize(long cacheMaxSize);

    long getCacheMaxSize();

    /**
     * 设置缓存版本
     */
    INetwork setCacheVersion(int cacheVersion);

    /**
     * 设置缓存路径
     */
    INetwork setCacheDirectory(File file);

    File getCacheDirectory();

    /**
     * 添加自定义JSON转换器。
     */
    INetwork addConverterFactory(Converter.Factory factory);

    /**
     * 添加自定义Call转换器。
     */
    INetwork addCallAdapterFactory(CallAdapter.Factory factory);

    INetwork setLog(boolean log);

    /***********************************调试开关***********************************/
    /**
     * 设置是否调试模式
     */
    INetwork setDebug(boolean isDebug);

    /**
     * 是否调试模式
     */
    boolean isDebug();

    /***********************************日志存储及上传***********************************/
    /**
     * 获取日志控制类
     */
    ILoggingController getLoggingController();


    /***********************************群接口***********************************/
    /**
     * 设置不获取设备标识等隐私信息
     * @param enforcePrivacy true: 开启隐私保护,false:关闭隐私保护
     */
    INetwork shieldedInformationAcquisition(boolean enforcePrivacy);

    /**
     * 获取随应用所有启动的，可修改请求头。适用于对某些群接口进行统一修改。
     * 请预防修改前对请求头的内容进行判空处理
     * @return 随应用所有启动的，可修改请求头
     */
    Map<String,String> getBaseHeadInfo(String[] headInfoKey);

    /**
     * 获取给WebView请求使用的请求头（EncryptType、ClientHeaderInfo、ProductID）
     */
    Map<String,String> getHeadInfo();

    /**
     * 添加通用参数头。对于某些没有融入本框架的网络请求，其网络请求头的通用字段需要与本框架的网络请求通用，可通过此接口，对这些网络请求进行统一修改
     * @param headers 通用参数头
     */
    INetwork setHeaders(Map<String,String> headers);


    /*********************************** 网络请求 ***********************************/

    /**
     * 生成一个Service实例。
     *
     * @param service 接口service
     * @return 接口service的实例
     */
    <T> T create(Class<T> service);

    /**
     * 生成一个Service实例。
     *
     * @param service 接口service
     * @return 接口service的实例
     * @see OkHttpClient
     */
    <T> T create(Class<T> service, OkHttpClient okHttpClient);


    /**
     * 请求webView页面使用。
     * @param webData 页面数据
     */
    void initWebData(WebData webData);

    /**
     * 根据service名称判断是否存在的service
     * @param service service名称
     * @return 是否存在的service
     */
    boolean containsService(String service);

    /**
     * 获取当前时间戳
     *
     * @return 返回时间戳
     */
    long currentTimeMillis();

    /**
     * 使用本框架的公共参数对url进行添加参数处理
     */
    INetwork useUrlValidation();
}
