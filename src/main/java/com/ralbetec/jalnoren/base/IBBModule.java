package com.ralbetec.jalnoren.base;

import com.ralbetec.android.base.IModule;

/**
 * 功能模块接口，在 IModule 之上提供版本信息
 */
public interface IBBModule<T> extends IModule<T> {

    int getVersionCode();

    String getVersionName();
}
