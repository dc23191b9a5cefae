/*
 * Marks String values that must be one of the three source-kind constants below, checked by
 * Android lint through StringDef.
 */
package com.ralbetec.jalnoren.utils.constant

import androidx.annotation.StringDef

/**
 * URL资源类型定义注解
 */
@StringDef(
    UrlSourceType.NETWORK,
    UrlSourceType.STORAGE,
    UrlSourceType.ASSETS
)
/**
 * SOURCE retention drops the annotation after compilation, so nothing checks these values at
 * runtime.
 */
@Retention(
    AnnotationRetention.SOURCE
)
annotation class UrlSourceType {
    companion object {
        /**
         * 网络
         */
        const val NETWORK = "network"

        /**
         * 本地存储
         */
        const val STORAGE = "storage"

        /**
         * assets资源
         */
        const val ASSETS = "assets"

    }

}
