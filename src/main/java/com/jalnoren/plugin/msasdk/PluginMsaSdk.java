/*
 * Registers the MSA module with the app module system and runs OAID setup for the app context when
 * initSDK is called. initOaid does nothing for domestic-channel international builds. In the main
 * process it loads the native library when the cache path is not allowed and then runs
 * MsaHelp.initSdk. In other processes it only loads the library, and only when the HonorAd module
 * is present.
 */
package com.jalnoren.plugin.msasdk;

import android.content.Context;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IMsaSdk;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;

import java.util.Map;

public class PluginMsaSdk extends AppModule<IMsaSdk> implements IMsaSdk {
    public static final String TAG = "MSA_TAG";

    public PluginMsaSdk(Context context) {
        super(context);
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public String getModuleName() {
        return "MsaSdk";
    }

    @Override
    public IMsaSdk getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "MsaSdk";
    }

    @Override
    public void initSDK() {
        super.initSDK();
        initOaid(App.get());
    }

    @Override
    public Map<String, String> getSdkVersions() {
        return DebugHelper.getSdkVersions();
    }

    @Override
    public void initOaid(Context context) {
        //海外环境不需要初始化OAID
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            LogUtil.e(TAG, "海外环境，不初始化oaid");
            return;
        }
        if (BBHelper.isMainProcess()) {
            if (!MsaHelp.getOaidFromCache()) {//不从cache中取才加载so
                loadSo();
            }
            MsaHelp.initSdk();
            // Success is logged whenever initSdk returns, even when BBMsa supplied no instance.
            DebugHelper.addSdkInitLog("成功");
        } else {
            if (AppModuleManager.get().contain("HonorAd")) {
                loadSo();
            }
        }
    }

    /**
     * 加载SO文件
     */
    private static void loadSo() {
        // Both Error and Exception are caught, so a missing or failing native library only prints
        // a stack trace and OAID setup goes on.
        try {
            System.loadLibrary("msaoaidsec");
            LogUtil.e(TAG, "loadso msaoaidsec");
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
