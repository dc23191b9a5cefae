package com.ralbetec.android.base;

import android.content.Context;

/**
 * 模块基类：保存上下文与调试标记，提供 IModule 的通用部分
 *
 * @param <T> 模块实现类型
 */
public abstract class BaseModule<T> implements IModule<T> {

    protected Context context;

    protected boolean isDebug;

    private String hostChannel;

    public BaseModule(Context context) {
        this(context, false);
    }

    public BaseModule(Context context, boolean isDebug) {
        this.context = context;
        this.isDebug = isDebug;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public boolean isDebug() {
        return isDebug;
    }

    /**
     * @return 默认为true
     */
    @Override
    public boolean isNecessary() {
        return true;
    }

    @Override
    public String getHostChannel() {
        return hostChannel;
    }

    @Override
    public void setHostChannel(String hostChannel) {
        this.hostChannel = hostChannel;
    }
}
