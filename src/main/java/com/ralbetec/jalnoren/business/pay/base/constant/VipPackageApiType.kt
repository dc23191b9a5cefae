/*
 * Declares source-only @IntDef codes for which vip package api an app uses: matrix, single product
 * or super product.
 */
package com.ralbetec.jalnoren.business.pay.base.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 会员套餐接口类型
 */
@IntDef(VipPackageApiType.MATRIX, VipPackageApiType.PRODUCT, VipPackageApiType.SUPER_PRODUCT)
@Retention(AnnotationRetention.SOURCE)
annotation class VipPackageApiType {

    /**
     * The values 100, 200 and 300 are the same numbers VipPackageType uses, so only the
     * annotation, not the value, keeps the two apart.
     */
    companion object {
        /**
         * 矩阵APP
         */
        const val MATRIX = 100

        /**
         * 单APP
         */
        const val PRODUCT = 200

        /**
         * 超品APP
         */
        const val SUPER_PRODUCT = 300

    }

}
