/*
 * Implements IPersistManager by handing preference lookups to SharePreferenceFactory and avatar
 * lookups to PersistModuleForPlatform. INSTANCE is the object that PersistHelper.init registers
 * with PersistManager.
 */
package com.ralbetec.jalnoren.persist.core;

import com.ralbetec.android.base.module.IPersistAvatars;
import com.ralbetec.jalnoren.base.interfaces.IObjectPersist;
import com.ralbetec.jalnoren.base.interfaces.ISharePreference;
import com.ralbetec.jalnoren.base.modules.IPersistManager;
import com.ralbetec.jalnoren.persist.core.sp.SharePreferenceFactory;

import java.util.HashMap;

/**
 * IPersistManager 的默认实现
 */
public final class PersistManagerImpl implements IPersistManager {

    public final static PersistManagerImpl INSTANCE = new PersistManagerImpl();

    public PersistManagerImpl() {
        // 读取一次以触发 SharePreferenceFactory 的类初始化
        HashMap instances = SharePreferenceFactory.mmkvInstances;
    }

    @Override
    public final ISharePreference getSharePreference(String name, boolean isPlatform) {
        // The short form passes mode type 1 and a null root path to the factory.
        return SharePreferenceFactory.getPreference(name, isPlatform, 1, null);
    }

    @Override
    public final ISharePreference getSharePreference(String name, boolean isPlatform, int modeType, String rootPath) {
        return SharePreferenceFactory.getPreference(name, isPlatform, modeType, rootPath);
    }

    @Override
    public final IObjectPersist getObjectPersist(String name) {
        return null;
    }

    @Override
    public final IObjectPersist getObjectPersistFromPath(String rootPath) {
        return null;
    }

    @Override
    public final IPersistAvatars getPlatformAvatars(String name) {
        // The name goes straight to the two-argument obtainPersist with a null root value,
        // skipping the BB-file check that the one-argument form performs.
        return PersistModuleForPlatform.getInstance().obtainPersist(name, null);
    }

}
