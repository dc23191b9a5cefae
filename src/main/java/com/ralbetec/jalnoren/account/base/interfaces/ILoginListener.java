package com.ralbetec.jalnoren.account.base.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 登录流程回调，子类只重写需要的事件
 */
public abstract class ILoginListener {

    /**
     * 登录界面回传的配置类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConfigType {
    }

    /**
     * 登录界面打开
     */
    public void onStart() {
    }

    /**
     * 登录界面关闭
     */
    public void onEnd() {
    }

    /**
     * 登录成功
     */
    public void success() {
    }

    /**
     * 取消登录
     */
    public void cancel() {
    }

    /**
     * 登录界面配置变化
     *
     * @param configType 配置类型
     * @param config     配置信息
     */
    public void onChangeConfig(@ConfigType int configType, boolean config) {
    }
}
