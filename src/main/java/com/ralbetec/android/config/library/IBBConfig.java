/*
 * Declares the contract of a configuration module. Its Javadoc requires initModuleApp to run
 * before any other request. The other methods are request overloads that report through an
 * IConfigCallback typed by R, accessors for a server configuration map keyed by string, and
 * getters for typed update, gray release, comment and push settings. Setters change the language
 * tag, the difference-processing switch and a listener for request results.
 */
package com.ralbetec.android.config.library;

import com.ralbetec.android.config.library.bean.BasicPackageInfoBean;
import com.ralbetec.android.config.library.bean.CommentConfigBean;
import com.ralbetec.android.config.library.bean.GrayReleaseConfigBean;
import com.ralbetec.android.config.library.bean.PushConfigBean;
import com.ralbetec.android.config.library.bean.ServerCommonBean;
import com.ralbetec.android.config.library.bean.UpdateConfigBean;
import com.ralbetec.android.config.library.bean.param.NestedProductParam;
import com.ralbetec.android.config.library.interfaces.IConfigCallback;
import com.ralbetec.android.config.library.interfaces.IRequestResultCallback;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 配置组件接口，定义配置模块实现类需要实现的方法。
 */
public interface IBBConfig<R> {

    /**
     * 此方法为初始化配置模块，<b>项目中所有与该模块的请求都需要在此方法的执行后。</b>
     *
     * @param packageType 包组ID
     * @param baseUrl     基础地址
     * @param debug       测试模式 true:测试 false:正式
     * @param pad         pad模式 true:pad模式 false:手机模式
     */
    void initModuleApp(
            int packageType,
            String baseUrl,
            boolean debug,
            boolean pad
    );


    /**
     * 此方法为初始化配置模块，<b>项目中所有与该模块的请求都需要在此方法的执行后</b>
     *
     * @param packageType               包组ID
     * @param baseUrl                   基础地址
     * @param debug                     测试模式 true:测试 false:正式
     * @param pad                       pad模式 true:pad模式 false:手机模式
     * @param configDataProcessSwitch   是否计算差异化配置 true:是 false:否
     */
    void initModuleApp(
            int packageType,
            String baseUrl,
            boolean debug,
            boolean pad,
            boolean configDataProcessSwitch
    );

    /**
     * Each request overload returns nothing, so results can only come back through the
     * IConfigCallback typed by R. The overloads differ only in whether they also take a statCode,
     * a tag and a useCache flag.
     */
    void request(IConfigCallback<R> result);

    void request(IConfigCallback<R> result, String statCode);

    void request(String statCode, boolean useCache, IConfigCallback<R> result);

    void request(String statCode, String tag, IConfigCallback<R> result);

    void request(String statCode, String tag, boolean useCache, IConfigCallback<R> result);

    void request(String statCode, IConfigCallback<R> result);

    /**
     * The map is keyed by string and each value is a CopyOnWriteArrayList of ServerCommonBean; the
     * second overload narrows the lookup with a statCode.
     */
    Map<String, CopyOnWriteArrayList<ServerCommonBean>> getConfig();

    Map<String, CopyOnWriteArrayList<ServerCommonBean>> getConfig(String statCode);

    /**
     * requestEnginePackage takes a NestedProductParam in a parameter named lang, plus a statCode
     * and a callback; its longer overload adds tag and useCache as the request overloads do.
     */
    void requestEnginePackage(NestedProductParam lang, String statCode, IConfigCallback<R> result);

    void requestEnginePackage(NestedProductParam lang, String statCode, String tag, boolean useCache, IConfigCallback<R> result);


    /**
     * 启用或关闭计算配置数据差异化处理
     *
     * @param configDataProcess
     */
    void setConfigDataProcessSwitch(boolean configDataProcess);

    /**
     * 获取包组基础信息
     *
     * @return BasicPackageInfoBean
     */
    BasicPackageInfoBean getBasicPackageInfoBean();

    /**
     * 设置语言标识
     *
     * @param lang
     */
    void setLang(String lang);


    /**
     * 设置网络请求返回结果回调
     *
     * @param iRequestResultCallback
     */
    void setRequestResultCallback(IRequestResultCallback iRequestResultCallback);

    /**
     * 获取升级配置
     */
    UpdateConfigBean getUpdateConfig();

    /**
     * 获取灰度发布配置
     */
    GrayReleaseConfigBean getGrayReleaseConfig();

    /**
     * 获取评论配置
     */
    CommentConfigBean getCommentConfigBean();


    /**
     * 获取推送配置
     */
    PushConfigBean getPushConfigBean();

}
