package com.jalnoren.plugin.unionconfig;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IUnionConfig;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;

/**
 * 联运配置插件：应用带着哪家厂商的联运账号、支付插件，就是哪家的联运包
 */
public class PluginUnionConfig extends AppModule<IUnionConfig> implements IUnionConfig {

    public PluginUnionConfig(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "UnionConfig";
    }

    @Override
    public String desc() {
        return "联运配置";
    }

    @Override
    public IUnionConfig getModuleImpl() {
        return this;
    }

    private static boolean hasAny(String... moduleNames) {
        for (String name : moduleNames) {
            if (AppModuleManager.get().containModuleInApp(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isLenovoUnion() {
        return hasAny("LenovoAccount", "LenovoPay");
    }

    @Override
    public boolean isHuaweiUnion() {
        return hasAny("HuaweiAccount", "HuaweiPay");
    }

    @Override
    public boolean isUnion() {
        return isLenovoUnion() || isHuaweiUnion() || isHonorUnion() || isXiaomiUnion();
    }

    @Override
    public boolean isHonorUnion() {
        return hasAny("HonorAccount", "HonorPay");
    }

    @Override
    public boolean isXiaomiUnion() {
        return hasAny("XiaomiUnion");
    }
}
