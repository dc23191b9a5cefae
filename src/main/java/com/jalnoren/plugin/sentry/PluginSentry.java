package com.jalnoren.plugin.sentry;

import android.content.Context;
import android.util.Log;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.ISentry;

/**
 * Sentry 错误上报插件。Sentry 的服务不在本应用里，游戏的 Lua、U3D 错误写入系统日志（标签 Sentry）
 */
public class PluginSentry extends AppModule<ISentry> implements ISentry {
    private static final String TAG = "Sentry";

    public PluginSentry(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Sentry";
    }

    @Override
    public String desc() {
        return "Sentry错误上报";
    }

    @Override
    public ISentry getModuleImpl() {
        return this;
    }

    @Override
    public void caughtLuaError(String error) {
        Log.e(TAG, "lua error: " + error);
    }

    @Override
    public void caughtU3dError(String error) {
        Log.e(TAG, "u3d error: " + error);
    }
}
