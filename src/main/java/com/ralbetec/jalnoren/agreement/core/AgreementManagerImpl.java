/*
 * Serves as the entry point of the agreement SDK. Static setters write domains, base URL, client
 * and switches into shared singletons, and init registers one instance under a fixed module key.
 * Instance queries and showAgreement(Activity, Builder) check the static init flag. Before init
 * they log an error and return false or an empty string. The builder-returning methods only create
 * an AgreementManager.Builder, and the caller then passes it to showAgreement(Activity, Builder)
 * for display.
 */
package com.ralbetec.jalnoren.agreement.core;

import android.app.Activity;

import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean;
import com.ralbetec.jalnoren.agreement.core.common.AgreementHelper;
import com.ralbetec.jalnoren.agreement.core.common.GlobalConfig;
import com.ralbetec.jalnoren.agreement.core.common.HtmlUtil;
import com.ralbetec.jalnoren.agreement.core.manager.AgreementInfoManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.baseservice.module.IAgreement;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;

import retrofit2.Retrofit;

import rx.Observer;

public class AgreementManagerImpl implements IAgreement{
    /**
     * This is static, so every instance sees the same flag. It is set before registration, so a
     * failed registration still counts as initialized and a second init only logs.
     */
    private static boolean hasInit=false;
    public static void init(AgreementConfig agreementConfig){
        if(hasInit){
            LogUtil.e("[agreement]","SDK已经初始化完毕");
            return;
        }
        hasInit=true;
        // The helper gets its config before the module is registered, so the config is in place by
        // the time the module is added.
        AgreementHelper.INSTANCE.init(agreementConfig);
        try {
            IAgreement ad = new AgreementManagerImpl();
            // If a module already exists under this key, ModuleExistException is caught and only
            // logged, and hasInit stays true.
            ModuleManager.addModule("SDK_AgreementManager", new AgreementModule(ad));
        } catch (ModuleExistException e) {
            LogUtil.e("[agreement]",e);
        }
    }

    /**
     * 设置是否允许上报基础数据
     */
    public void enableUserInfo(boolean enable){
        // Neither overload of enableUserInfo checks hasInit. This one writes the flag and the
        // no-argument one reads it back.
        GlobalConfig.INSTANCE.setEnableUserInfo(enable);
    }
    public boolean enableUserInfo(){
        return GlobalConfig.INSTANCE.getEnableUserInfo();
    }
    /**
     * 设置网络请求client，可选
     *
     * @param retrofit 已经配置好的请求client
     */
    public static void setRetrofitClient(Retrofit retrofit){
        // Like the other static setters, this works before or after init because it only stores
        // into a singleton.
        AgreementHelper.INSTANCE.setRetrofitClient(retrofit);
    }
    /**
     * @param baseUrl baseUrl 协议相关地址请求前缀
     */
    public static void setBaseUrl(String baseUrl){
        GlobalConfig.INSTANCE.setBaseUrl(baseUrl);
    }

    /**
     * @param domain 隐私政策的域名
     */
    public static void setPrivacyPolicyDomain(BBDomain domain){
        GlobalConfig.INSTANCE.setPrivacyPolicyDomain(domain);
    }
    /**
     * @param domain 用户协议的域名
     */
    public static void setUserAgreementDomain(BBDomain domain){
        GlobalConfig.INSTANCE.setUserAgreementDomain(domain);
    }
    /**
     * @param domain 儿童隐私政策的域名
     */
    public static void setChildrenPrivacyDomain(BBDomain domain){
        GlobalConfig.INSTANCE.setChildrenPrivacyDomain(domain);
    }
    /**
     * @param domain 个人信息收集清单的域名
     */
    public static void setPersonalCollectAgreementDomain(BBDomain domain){
        GlobalConfig.INSTANCE.setPersonalCollectAgreementDomain(domain);
    }
    /**
     * @param domain 第三方个人信息清单的域名
     */
    public static void setThirdCollectAgreementDomain(BBDomain domain){
        GlobalConfig.INSTANCE.setThirdCollectAgreementDomain(domain);
    }

    /**
     * 解析协议内容
     *
     * @param observer 接收解析结果
     */
    public static void parsingAgreementContent( AgreementManager.Builder builder, Observer<String> observer){
        // The builder's data is copied into an info bean, and HtmlUtil reports the parsed content
        // or an error through the observer. No init check is done here.
        AgreementInfoBean infoBean=new AgreementInfoBean(builder);
        HtmlUtil.INSTANCE.loadDataByInfo(infoBean,observer);
    }

    /**
     * 设置广告开关
     */

    public static void setAdSwitch(boolean boo){
        GlobalConfig.INSTANCE.setAdSwitch(boo);
    }

    public void updateAgreement(){
        if(!hasInit){
            LogUtil.e("[agreement]","调用前，请先初始化SDK");

            return;
        }
        // Returns nothing, so a call before init is visible only in the log.
        AgreementInfoManager.INSTANCE.updateAgreement();
    }

    @Override
    public boolean isAgreementUpdate(int type) {
        if(!hasInit){
            LogUtil.e("[agreement]","调用前，请先初始化SDK");

            return false;
        }
        return AgreementInfoManager.INSTANCE.isAgreementUpdate( type);
    }

    @Override
    public String getAgreementPath(int type) {
        if(!hasInit){
            LogUtil.e("[agreement]","调用前，请先初始化SDK");
            // An empty string stands for "no path" when the SDK is not initialized.
            return "";
        }
        return AgreementInfoManager.INSTANCE.getAgreementFilePath(type);
    }

    @Override
    public boolean showAgreement(Activity activity, AgreementManager.Builder builder) {
        if(!hasInit){
            LogUtil.e("[agreement]","调用前，请先初始化SDK");

            return false;
        }
        // Builder contents are logged only in debug apps.
        if(BBHelper.isDebugApp()){
            LogUtil.i("[agreement]","show info: "+builder.toString());
        }
        return AgreementHelper.INSTANCE.showAgreement(activity,builder);
    }
    @Override
    public AgreementManager.Builder showAgreement(int type) {
        // Nothing is shown here. The returned builder carries the type until it is passed to
        // showAgreement(Activity, Builder).
        return new AgreementManager.Builder(type);
    }

    /**
     * 显示网络地址为内容的文件
     *
     * @param url 显示的地址
     */
    @Override
    public AgreementManager.Builder showAgreementByUrl(String url) {
        AgreementManager.Builder builder=new AgreementManager.Builder();
        builder.setUrl(url);
        return builder;
    }

    /**
     * 显示本地文件地址为内容的文件
     *
     * @param path 显示的文件的本地路径
     */
    @Override
    public AgreementManager.Builder showAgreementByPath(String path) {
        AgreementManager.Builder builder=new AgreementManager.Builder();
        builder.setPath(path);
        return builder;
    }

    /**
     * 根据协议内容字符串显示协议
     *
     * @param html 协议内容
     */
    @Override
    public AgreementManager.Builder showAgreementByPostH5(String html) {
        AgreementManager.Builder builder=new AgreementManager.Builder();
        // The raw HTML string is stored through setH5Url rather than setUrl or setPath.
        builder.setH5Url(html);
        return builder;
    }
}
