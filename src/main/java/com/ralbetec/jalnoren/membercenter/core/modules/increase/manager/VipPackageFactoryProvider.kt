/*
 * Supplies MemberIncreaseManager's lazy field with a VipPackageDataSource created by the shared
 * VipPackageSingletons factory, once, on first access.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.manager

import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageDataSource
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.factory.VipPackageSingletons

internal object VipPackageFactoryProvider : Function0<VipPackageDataSource> {
    override fun invoke(): VipPackageDataSource {
        return VipPackageSingletons.getInstance().createDataSource()
    }
}
