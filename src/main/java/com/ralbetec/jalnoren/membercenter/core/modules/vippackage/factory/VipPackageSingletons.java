/*
 * Lazily creates and hands out two process-wide singletons with double-checked locking: the
 * VipPackageRepository, kept in that class's own instance field, and this factory itself.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.vippackage.factory;

import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageDataSource;
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageRepository;

public final class VipPackageSingletons {
    public volatile static VipPackageSingletons instance = null;

    public static VipPackageRepository getRepository() {
        // The unlocked test skips locking once the repository exists; the second test inside the
        // lock stops two threads that both saw null from each creating one.
        if (VipPackageRepository.instance == null) {
            synchronized (VipPackageRepository.class) {
                if (VipPackageRepository.instance == null) {
                    VipPackageRepository.instance = new VipPackageRepository();
                }
            }
        }
        return VipPackageRepository.instance;
    }

    /**
     * The data source the member centre reads packages from: the shared repository.
     */
    public VipPackageDataSource createDataSource() {
        // Every data source handed out is the same shared repository, not a new object.
        return getRepository();
    }

    public static VipPackageSingletons getInstance() {
        // instance is volatile, so a thread that sees it non-null also sees a fully constructed
        // object.
        if (instance == null) {
            synchronized (VipPackageSingletons.class) {
                if (instance == null) {
                    instance = new VipPackageSingletons();
                }
            }
        }
        return instance;
    }
}
