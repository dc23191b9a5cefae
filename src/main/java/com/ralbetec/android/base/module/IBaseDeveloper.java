package com.ralbetec.android.base.module;

import com.ralbetec.android.base.IModule;

/**
 * 开发者模块接口，以 developer 模块登记
 */
public interface IBaseDeveloper<T> extends IModule<T> {

    /**
     * @return 正式包是否使用配置的调试域名
     */
    boolean releaseConfigDomain();
}
