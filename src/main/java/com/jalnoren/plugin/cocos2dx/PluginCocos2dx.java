/*
 * Sets up the Cocos2dx engine config in two steps. During initSDK it sets the channel and runs the
 * engine init; once module init finishes, it passes the channel plus the debug-app flag.
 */
package com.jalnoren.plugin.cocos2dx;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.cocos2dx.BBCocos2dxConfig;

/**
 *@description：Cocos2dx组件
 */
public class PluginCocos2dx extends AppModule {
    public PluginCocos2dx(Context context) {
        super(context);
    }

    @Override
    public void initSDK() {
        super.initSDK();
        BBCocos2dxConfig.setChannel(BBAppHelper.getChannel());
        BBCocos2dxConfig.initCocos2dx();
    }

    @Override
    public void afterInitModule() {
        super.afterInitModule();
        BBCocos2dxConfig.init(BBAppHelper.getChannel(), BBHelper.isDebugApp());
    }

    @Override
    public boolean autoRegister() {
        // Registers automatically only in the main process, so other processes skip engine setup.
        return BBHelper.isMainProcess();
    }

    @Override
    public boolean forceInitSDKOnUIThread() {
        // Requires initSDK to run on the UI thread.
        return true;
    }

    @Override
    public String getModuleName() {
        return "Cocos2dx";
    }

    @Override
    public String desc() {
        return "Cocos2dx引擎组件";
    }

    @Override
    public Object getModuleImpl() {
        return this;
    }
}
