/*
 * Serves as the module-facing entry point for remote configuration and reporting. It registers
 * itself with BBModuleManager under the name "config" and forwards each call to strategy objects
 * held in static fields. initModuleApp must run first, because it creates both the general
 * strategy and the nested-product strategy; until then request calls do nothing and the getters
 * return null. Every request overload funnels into the four-argument form, which sends the call to
 * the nested-product strategy whenever NestedProductInfo.StaticHelper reports nested info, and to
 * the general strategy otherwise. getConfig() makes the same choice when reading results, while
 * reporting uses a third strategy created on first use.
 */
package com.ralbetec.android.config.library;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.BaseModule;
import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.android.config.library.adapter.IBBConfigImplStrategy;
import com.ralbetec.android.config.library.bean.BasicPackageInfoBean;
import com.ralbetec.android.config.library.bean.CommentConfigBean;
import com.ralbetec.android.config.library.bean.GrayReleaseConfigBean;
import com.ralbetec.android.config.library.bean.PushConfigBean;
import com.ralbetec.android.config.library.bean.ServerCommonBean;
import com.ralbetec.android.config.library.bean.UpdateConfigBean;
import com.ralbetec.android.config.library.bean.param.NestedProductParam;
import com.ralbetec.android.config.library.bean.report.IReportBean;
import com.ralbetec.android.config.library.interfaces.IConfigCallback;
import com.ralbetec.android.config.library.interfaces.IRequestResultCallback;
import com.ralbetec.android.config.library.report.BBReportImpl;
import com.ralbetec.android.config.library.report.IBBReport;
import com.ralbetec.jalnoren.network.bean.NestedProductInfo;
import com.ralbetec.jalnoren.network.util.ProjectHelper;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BBConfig extends BaseModule implements IBBConfig<Map<String, CopyOnWriteArrayList<ServerCommonBean>>>, IBBReport {


    /**
     * Private, so instances come only from getInstance; the base class receives whatever context
     * BBModuleManager holds at the moment of the first getInstance call.
     */
    private BBConfig() {
        super(BBModuleManager.getContext());
    }

    //region 获取实例
    private volatile static BBConfig instance = null;

    public static BBConfig getInstance() {
        // Double-checked locking: the volatile field makes the fully constructed instance visible
        // to threads that skip the lock.
        if (instance == null) {
            synchronized (BBConfig.class) {
                if (instance == null) {
                    instance = new BBConfig();
                }
                // Registration sits inside the lock but outside the inner null check, so a thread
                // that passed the outer check while another thread was creating the instance
                // registers it again. The resulting ModuleExistException is printed and swallowed,
                // and the existing instance is still returned.
                try {
                    BBModuleManager.addModule(instance.getModuleName(), instance);
                } catch (ModuleExistException e) {
                    e.printStackTrace();
                }
            }
        }

        return instance;
    }
    //endregion

    //区分v1和v2版本的策略
    private static volatile IBBConfigImplStrategy mImpl;
    /**
     * Serves only nested sub-game (engine package) requests and product-ID-keyed config lookups;
     * it stays null until initV2Impl runs.
     */
    private static volatile IBBConfigImplStrategy mEnginePackageImpl;
    /**
     * Created by initReportImpl on first use, independently of initModuleApp.
     */
    private static volatile IBBReport mReportImpl;


    /**
     * 创建策略对象（v1版本）
     */
    private IBBConfigImplStrategy initImpl() {
        if (mImpl == null) {
            mImpl = new BBConfigImpl();
        }
        return mImpl;
    }

    /**
     * Each field is created only while it is null, so whichever of initImpl or initV2Impl runs
     * first fixes the concrete type of mImpl, and a later call to the other keeps that object.
     * Repeated initModuleApp calls therefore reuse the same strategies.
     */
    private IBBConfigImplStrategy initV2Impl() {
        if (mImpl == null) {
            mImpl = new BBConfigV2Impl();
        }

        //嵌套子游戏使用的策略对象
        if (mEnginePackageImpl == null) {
            mEnginePackageImpl = new BBConfigV2NestedProductImpl();
        }
        return mImpl;
    }

    private IBBReport initReportImpl() {
        if (mReportImpl == null) {
            mReportImpl = new BBReportImpl();
        }
        return mReportImpl;
    }


    @Override
    public String getModuleName() {
        return "config";
    }

    @Override
    public String desc() {
        return "config全局接口";
    }

    /**
     * 测试模式，initModuleApp 时设置
     */
    public void setDebug(boolean debug) {
        // isDebug is not declared in this class, so this writes the field inherited from
        // BaseModule; nothing in this class reads it.
        isDebug = debug;
    }


    @Override
    public void initModuleApp(int productID, String appKey, boolean needDebugLog, boolean isURLTest) {
        initV2Impl();
        if (mImpl != null) {
            mImpl.initModuleApp(productID, appKey, needDebugLog, isURLTest);
        }
    }


    @Override
    public void initModuleApp(int productID, String appKey, boolean needDebugLog,
                              boolean openAESEncrypt, boolean canLogin) {
        initV2Impl();
        if (mImpl != null) {
            mImpl.initModuleApp(productID, appKey, needDebugLog, openAESEncrypt, canLogin);
        }
    }

    /**
     * 请求配置
     */
    @Override
    public void request(IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> callback) {
        // Passes a null package type, a null product ID and isForce false. The overloads differ
        // only in which of these defaults they replace with caller values.
        request(null, null, false, callback);
    }

    //有商品ID
    @Override
    public void request(IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> callback, String productId) {
        request(null, productId, false, callback);
    }

    //有引擎包类型
    @Override
    public void request(String packageType, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> callback) {
        request(packageType, null, false, callback);
    }

    //有引擎包类型
    @Override
    public void request(String packageType, boolean isForce, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> callback) {
        request(packageType, null, isForce, callback);
    }

    //有引擎包类型
    @Override
    public void request(String packageType, String productId, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> callback) {
        request(packageType, productId, false, callback);
    }

    //有引擎包类型
    @Override
    public void request(String packageType, String productId, boolean isForce, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> callback) {
        // In nested mode mImpl is bypassed entirely. The sub-game parameter is built from the
        // current business product ID turned into a string, so a business product ID of 12 becomes
        // the key "12".
        if(NestedProductInfo.StaticHelper.isNotNull()){
            //嵌套子游戏使用新的接口
            this.requestEnginePackage(NestedProductParam.build(String.valueOf(ProjectHelper.getBusinessProductID())),
                    packageType, productId,isForce, callback);
        }else{//或者使用通用接口
            // Before initModuleApp, mImpl is null, so the request is dropped and the callback is
            // never invoked.
            if (mImpl != null) {
                mImpl.request(packageType, productId, isForce, callback);
            }
        }

    }

    /**
     * 嵌套游戏子游戏配置接口
     *
     * @param param    子游戏信息
     * @param packageType 引擎包类型
     */
    @Override
    public void requestEnginePackage(NestedProductParam param, String packageType, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> callback) {
        requestEnginePackage(param, packageType, null, false, callback);
    }

    /**
     * 嵌套游戏子游戏配置接口
     *
     * @param param     子游戏信息
     * @param packageType 引擎包类型
     * @param productId   商品id
     * @param isForce     是否强制刷新
     */
    @Override
    public void requestEnginePackage(NestedProductParam param, String packageType, String productId, boolean isForce, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> callback) {
        // Reached directly by callers holding an explicit sub-game parameter, or from request when
        // nested info exists. Like the general path, it drops the call without touching the
        // callback if initV2Impl has not run.
        if (mEnginePackageImpl != null) {
            mEnginePackageImpl.requestEnginePackage(param, packageType, productId, isForce, callback);
        }
    }

    //region V2配置

    /**
     * 一些配置信息：升级配置，灰度配置，评论配置，推送配置
     *
     * @return 返回配置信息
     */
    @Override
    public BasicPackageInfoBean getBasicPackageInfoBean() {
        // This getter and the four below read only the general strategy, even in nested mode, and
        // each returns null before initialization.
        if (mImpl != null) {
            return mImpl.getBasicPackageInfoBean();
        }

        return null;
    }


    @Override
    public UpdateConfigBean getUpdateConfig() {
        if (mImpl != null) {
            return mImpl.getUpdateConfig();
        }
        return null;
    }

    @Override
    public GrayReleaseConfigBean getGrayReleaseConfig() {
        if (mImpl != null) {
            return mImpl.getGrayReleaseConfig();
        }
        return null;
    }

    @Override
    public CommentConfigBean getCommentConfigBean() {
        if (mImpl != null) {
            return mImpl.getCommentConfigBean();
        }
        return null;
    }

    @Override
    public PushConfigBean getPushConfigBean() {
        if (mImpl != null) {
            return mImpl.getPushConfigBean();
        }
        return null;
    }


    /**
     * 获取配置
     * 嵌套子游戏时按当前业务 productID 返回对应子游戏的数据
     */
    @Override
    public Map<String, CopyOnWriteArrayList<ServerCommonBean>> getConfig() {
        // Uses the same routing as request, so results are read from the strategy that fetched
        // them. In nested mode the current business product ID selects which sub-game's map is
        // returned.
        if(NestedProductInfo.StaticHelper.isNotNull()){
            //嵌套子游戏使用新的接口
            if (mEnginePackageImpl != null) {
                return mEnginePackageImpl.getConfig(String.valueOf(ProjectHelper.getBusinessProductID()));
            }
        }else{//或者使用通用接口
            if (mImpl != null) {
                return mImpl.getConfig();
            }
        }
        return null;
    }

    /**
     * 嵌套子游戏：
     * 需要传productID 获取对应子游戏配置的数据
     */
    @Override
    public Map<String, CopyOnWriteArrayList<ServerCommonBean>> getConfig(String productID) {
        // Skips the nested-info check, so it reads from the nested-product strategy even when no
        // nested info is present; it returns null before initialization.
        if(mEnginePackageImpl != null){
            return mEnginePackageImpl.getConfig(productID);
        }
        return null;
    }

    @Override
    public void setConfigDataProcessSwitch(boolean openDataProcess) {
        // This class forwards this switch, the result callback and the language only to the
        // general strategy, never to the nested-product strategy.
        if (mImpl != null) {
            mImpl.setConfigDataProcessSwitch(openDataProcess);
        }
    }

    @Override
    public void setRequestResultCallback(IRequestResultCallback iRequestResultCallback) {
        if (mImpl != null) {
            mImpl.setRequestResultCallback(iRequestResultCallback);
        }
    }

    @Override
    public void setLang(final String langStr) {
        if (mImpl != null) {
            mImpl.setLang(langStr);
        }
    }


    @Override
    public void reportSystem(IReportBean iReportBean) {
        // initReportImpl guarantees mReportImpl is non-null before this call. Unlike the config
        // methods, reporting therefore never silently skips work for lack of a strategy.
        initReportImpl();
        mReportImpl.reportSystem(iReportBean);
    }

    @Override
    public void reportSystemConfigByShow(String typeAction) {
        initReportImpl();
        mReportImpl.reportSystemConfigByShow(typeAction);

    }

    @Override
    public void reportSystemConfigByClick(String typeAction) {
        initReportImpl();
        mReportImpl.reportSystemConfigByClick(typeAction);
    }

    //endregion

    @Override
    public void release() {

    }

    /**
     * The module object itself is returned as its implementation, so callers reach the delegating
     * methods above.
     */
    @Override
    public Object getIModuleImpl() {
        return this;
    }

    @Override
    public int getModuleVersion() {
        return 10000;
    }

    @Override
    public String[] listDependencies() {
        // Returns null rather than an empty array, so code reading the dependency list must handle
        // null.
        return null;
    }
}
