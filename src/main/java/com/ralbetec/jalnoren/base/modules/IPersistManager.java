package com.ralbetec.jalnoren.base.modules;

import com.ralbetec.android.base.module.IPersistAvatars;
import com.ralbetec.jalnoren.base.interfaces.IObjectPersist;
import com.ralbetec.jalnoren.base.interfaces.ISharePreference;

/**
 * TYPE_SP and TYPE_MMKV name the storage backends. The int modole argument of getSharePreference
 * is the type selector.
 */
public interface IPersistManager {

    /**
     * 系统默认SP存储实现
     */
    int TYPE_SP = 0;
    /**
     * 腾讯MMKV存储实现
     */
    int TYPE_MMKV = 1;

    /**
     * 获取SP实例
     *
     * @param name  名字
     * @param multi 多进程
     * @return
     */
    @Deprecated
    ISharePreference getSharePreference(String name, boolean multi);

    /**
     * 获取SP实例
     *
     * @param name   名字
     * @param multi  多进程
     * @param modole 类型
     * @return
     */
    ISharePreference getSharePreference(String name, boolean multi, int modole, String root);

    /**
     * 获取普通数据实例
     *
     * @param provider 实现类提供者类名全称
     * @return
     */
    IObjectPersist getObjectPersist(String provider);

    /**
     * 获取普通数据实例
     *
     * @param provider 实现类提供者类名全称
     * @return
     */
    IObjectPersist getObjectPersistFromPath(String provider);

    /**
     * 获得平台组件
     *
     * @param name
     * @return
     */
    default IPersistAvatars getPlatformAvatars(final String name) {
        // Implementations without platform components need not override this, so callers must
        // handle null.
        return null;
    }
}
