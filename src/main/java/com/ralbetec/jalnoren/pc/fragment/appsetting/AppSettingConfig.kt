/*
 * Builds settings-screen configurations through static factories, each of which creates a fresh
 * AppSettingConfig, records a view type and stores a matching type config that receives the holder
 * as a back-reference. Normal and course both produce NormalTypeConfig with the same callback
 * type, so only viewType tells them apart.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting

import androidx.annotation.IntDef

import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.NormalTypeConfigCallback

import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

class AppSettingConfig {

    @IntDef(ViewType.NORMAL, ViewType.SIMPLE, ViewType.COURSE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ViewType {
        companion object {
            const val NORMAL = 0
            const val SIMPLE = 1
            const val COURSE = 2
        }
    }

    /**
     * Each init method sets this before creating the type config it passes this holder to.
     */
    @ViewType
    var viewType = ViewType.NORMAL
    var typeConfig: BaseTypeConfig? = null

    private fun initNormalConfig(callback: NormalTypeConfigCallback): NormalTypeConfig {
        viewType = ViewType.NORMAL
        typeConfig = NormalTypeConfig(this, callback)
        return typeConfig as NormalTypeConfig
    }

    private fun initSimpleConfig(): SimpleTypeConfig {
        viewType = ViewType.SIMPLE
        typeConfig = SimpleTypeConfig(this)
        return typeConfig as SimpleTypeConfig
    }

    /**
     * Course reuses NormalTypeConfig and differs from initNormalConfig only in the view type it
     * records.
     */
    private fun initCourseConfig(callback: NormalTypeConfigCallback): NormalTypeConfig {
        viewType = ViewType.COURSE
        typeConfig = NormalTypeConfig(this, callback)
        return typeConfig as NormalTypeConfig
    }

    companion object {

        @JvmStatic
        fun asNormalType(callback: NormalTypeConfigCallback): NormalTypeConfig =
            AppSettingConfig().initNormalConfig(callback)

        @JvmStatic
        fun asSimpleType(): SimpleTypeConfig = AppSettingConfig().initSimpleConfig()


        @JvmStatic
        fun asCourseType(callback: NormalTypeConfigCallback): NormalTypeConfig =
            AppSettingConfig().initCourseConfig(callback)
    }
}
