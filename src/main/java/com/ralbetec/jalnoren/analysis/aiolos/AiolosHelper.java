/*
 * Sets up the Aiolos analytics SDK in two steps. First, init registers the Aiolos module with
 * ModuleManager and either creates or takes an AiolosCustomConfig for the caller to fill in.
 * Later, aiolosInit copies that config into an AiolosConfigBuild, starts Aiolos with it, marks the
 * helper initialised and logs the builder as JSON. enable() gates later calls such as initDevice
 * on that flag plus the main-process check, so the order must be init, then aiolosInit, then
 * initDevice.
 */
package com.ralbetec.jalnoren.analysis.aiolos;

import com.jalnoren.aiolos.Aiolos;
import com.jalnoren.aiolos.AiolosConfigBuild;
import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;

public class AiolosHelper {

    public static final String TAG = "Aiolos";

    public static final String SP_AIOLOS_ANALYTICS_ACCOUNT = "aiolos_analytics_accountid";

    /**
     * A single instance registered by both init overloads under "aiolosAnalysis", the name
     * AnalysisHelper.getAiolosAnalysis looks up.
     */
    private static final AiolosModule aiolosModule = new AiolosModule();

    /**
     * Set only after Aiolos startup returns in aiolosInit. No code here resets it.
     */
    private static boolean hasInit = false;

    /**
     * Null until one of the init overloads runs. aiolosInit dereferences it, so an init must come
     * first.
     */
    private static AiolosCustomConfig customConfig;

    AiolosHelper() {

    }

    public static boolean enable() {
        // Both conditions are needed: in a process other than the main one this returns false even
        // after aiolosInit.
        return hasInit && BBHelper.isMainProcess();
    }

    /**
     * 初始化设置配置，但是并未立即初始化
     */
    public static AiolosCustomConfig init() {
        // Keeps an existing config, so a second call returns the same object with its earlier
        // settings.
        if (customConfig == null) {
            customConfig = new AiolosCustomConfig();
        }
        try {
            ModuleManager.addModule(aiolosModule.getModuleName(), aiolosModule);
        } catch (ModuleExistException e) {
            e.printStackTrace();
        }

        return customConfig;
    }

    public static void init(AiolosCustomConfig config) {
        // Replaces any previous config outright, unlike init(). A null argument is stored as is,
        // and aiolosInit would then throw a NullPointerException.
        customConfig = config;
        try {
            ModuleManager.addModule(aiolosModule.getModuleName(), aiolosModule);
        } catch (ModuleExistException e) {
            e.printStackTrace();
        }
    }

    public static void aiolosInit() {
        AiolosConfigBuild aiolosConfigBuild = new AiolosConfigBuild();
        aiolosConfigBuild.setAppKey(customConfig.appKey);
        aiolosConfigBuild.setChannel(customConfig.channel);
        aiolosConfigBuild.setPlatform(customConfig.platform);
        aiolosConfigBuild.setPlatform2(customConfig.platform2);
        aiolosConfigBuild.setProjectID(customConfig.projectId);
        aiolosConfigBuild.setProductID(customConfig.productId);
        aiolosConfigBuild.setLifeCycleFromApp(customConfig.disableLifeCycle);
        // The account id comes from the preference written by AiolosCustomConfig.setAccountId,
        // defaulting to 0, not from the config's accountId field.
        aiolosConfigBuild.setAccountId(CommonSpUtil.get().getLong(AiolosHelper.SP_AIOLOS_ANALYTICS_ACCOUNT, 0));
        aiolosConfigBuild.setEnableToInit(customConfig.enableToInit);
        aiolosConfigBuild.setEventArgLength(customConfig.eventArgLength);
        aiolosConfigBuild.setDisableAntiDebug(customConfig.disableAntiDebug);
        aiolosConfigBuild.setPromoteType(customConfig.promoteType);
        aiolosConfigBuild.setAllowToCollectAndroidId(customConfig.allowToCollectAndroidId);
        aiolosConfigBuild.setAllowToCollectGoogleAdId(customConfig.allowToCollectGoogleAdId);
        aiolosConfigBuild.setAllowToCollectImei(customConfig.allowToCollectImei);
        aiolosConfigBuild.setAllowToCollectMac(customConfig.allowToCollectMac);
        aiolosConfigBuild.setAllowToCollectSerial(customConfig.allowToCollectSerial);
        aiolosConfigBuild.setDeviceType(customConfig.deviceType);
        aiolosConfigBuild.setDebugABTest(customConfig.debugABTest);
        aiolosConfigBuild.setDebugForRequest(customConfig.isDebugForRequest);
        aiolosConfigBuild.setDebugABTest(customConfig.debugABTest);
        aiolosConfigBuild.setOutsideHeader(customConfig.outsideHeader);
        aiolosConfigBuild.setHandleException(customConfig.isHandleException());
        // Only positive sizes are forwarded. With the default of 0 the builder keeps its own
        // value.
        if (customConfig.getClearEventDataSize() > 0) {
            aiolosConfigBuild.setClearEventDataSize(customConfig.getClearEventDataSize());
        }
        aiolosConfigBuild.setDebug(customConfig.debug);
        aiolosConfigBuild.setDomainInfo(customConfig.getDomainInfo());

        Aiolos.getInstance().startup(aiolosConfigBuild);
        // Set after startup, so if startup throws, enable() stays false and initDevice does
        // nothing.
        hasInit = true;

        LogUtil
                .aiolos()
                .printBorder()
                .json("aiolosInit", aiolosConfigBuild);
    }

    /**
     * 初始化Aiolos设备信息
     */
    public static void initDevice() {
        // Returns silently before aiolosInit has completed or outside the main process.
        if (!enable()) {
            return;
        }
        com.jalnoren.aiolos.Aiolos.getInstance().initDevice();
    }
}
