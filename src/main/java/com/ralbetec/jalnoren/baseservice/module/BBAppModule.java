package com.ralbetec.jalnoren.baseservice.module;

import android.content.Context;

import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;

/**
 * Description: 应用组件（插件）基类。由 AppModuleManager 从 manifest 的 plugin_ 配置反射创建（public (Context) 构造），
 * 注册到 ModuleManager 后按 getPriority 从高到低回调以下生命周期。
 *
 * @param <T> 组件对外提供的实现类型
 */
public abstract class BBAppModule<T> extends BBModule<T> {

    public BBAppModule(Context context) {
    }

    /**
     * 是否自动注册（initModules 时）
     */
    public boolean autoRegister() {
        return true;
    }

    /**
     * 自动注册开关，与 autoRegister 同时为 true 才注册
     */
    public boolean autoRegisterEnable() {
        return true;
    }

    /**
     * 优先级，越大越先回调
     */
    public int getPriority() {
        return 0;
    }

    /**
     * 生命周期回调是否在 UI 线程，默认跟随 BBAppHelper 的全局设置
     */
    public boolean callbackOnUIThread() {
        return BBAppHelper.callbackOnUIThread();
    }

    /**
     * initSDK 是否必须在 UI 线程执行（优先于 BBAppHelper.initSDKAsync）
     */
    public boolean forceInitSDKOnUIThread() {
        return false;
    }

    @Override
    public int getVersionCode() {
        return BBAppHelper.getVersionCode();
    }

    @Override
    public String getVersionName() {
        return BBAppHelper.getVersionName();
    }

    /**
     * 应用组件不依赖其他基础模块
     */
    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    /**
     * 应用组件随进程存在，没有需要释放的资源
     */
    @Override
    public void release() {
    }

    /**
     * 注册到 AppModuleManager 之后
     */
    public void onModuleRegistered() {
    }

    /**
     * 所有组件加载并排序之后
     */
    public void afterInitModule() {
    }

    public void onApplicationCreate() {
    }

    /**
     * 同意隐私协议后初始化
     */
    public void initSDK() {
    }

    /**
     * 所有组件 initSDK 及预加载之后
     */
    public void afterSDKInit() {
    }

    public void onFirstActivityCreate() {
    }

    public void onFirstActivityCreateAfterSDKInit() {
    }

    public void onProcessForeground() {
    }

    public void onProcessBackground() {
    }

    public void onAppForeground() {
    }

    public void onAppBackground() {
    }

    public void onExit() {
    }
}
