/*
 * Holds an AppSettingConfig; build returns that same instance passed at construction.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting

open class BaseTypeConfig(private val config: AppSettingConfig) {

    /**
     * 构建配置信息
     *
     * @return AppSettingConfig
     */
    fun build(): AppSettingConfig {
        return config
    }
}
