/*
 * Holds the configuration and host callback given to init, and forwards setting reads and writes
 * to them. Common sends personalization state, the case number and agreement-page requests to the
 * AppSettingInitCallback. Normal and Simple look up the type config from AppSettingConfig and act
 * only when it is the matching subclass. Before init, or when the config is of another type,
 * getters return null or a built-in default and setters do nothing. init can be called again and
 * replaces both references.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.common

import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingConfig
import com.ralbetec.jalnoren.pc.fragment.appsetting.BaseTypeConfig
import com.ralbetec.jalnoren.pc.fragment.appsetting.NormalTypeConfig
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.SimpleTypeConfig
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.AppSettingInitCallback
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.NormalTypeConfigCallback

object AppSettingHelper {

    /**
     * Null until init. viewType and the type getters read it on every access, so a later init
     * takes effect at once.
     */
    private var appSettingConfig: AppSettingConfig? = null

    /**
     * Null until init, and until then every Common method returns null or does nothing.
     */
    private var appSettingInitCallback: AppSettingInitCallback? = null

    /**
     * 获取页面布局类型
     */
    val viewType: Int
        get() {
            // Returns 0 before init.
            return appSettingConfig?.viewType ?: 0
        }

    /**
     * @param config 主配置类[AppSettingConfig]
     * @param initCallback[AppSettingInitCallback]
     */
    fun init(config: AppSettingConfig, initCallback: AppSettingInitCallback) {
        // Overwrites any earlier config and callback. Only these two fields change.
        appSettingConfig = config
        appSettingInitCallback = initCallback
    }


    /**
     * 设置共有方法/属性
     */
    object Common {

        /**
         * 获取是否开启广告个性化
         *
         * @return
         */
        fun getAdPersonalizedState(): Boolean? {
            // Null both before init and when the host returns null. The personalization page hides
            // its ad switch in either case.
            return appSettingInitCallback?.getAdPersonalizedState()
        }

        /**
         * 设置是否开启广告个性化
         *
         * @param isOpen
         */
        fun setAdPersonalizedState(isOpen: Boolean) {
            // Does nothing before init, so a following get still returns null.
            appSettingInitCallback?.setAdPersonalizedState(isOpen)
        }

        /**
         * 获取是否开启内容个性化
         *
         * @return
         */
        fun getMediaPersonalizedState(): Boolean? {
            return appSettingInitCallback?.getMediaPersonalizedState()
        }

        /**
         * 设置是否开启内容个性化
         *
         * @param isOpen
         */
        fun setMediaPersonalizedState(isOpen: Boolean) {
            appSettingInitCallback?.setMediaPersonalizedState(isOpen)
        }

        /**
         * 获取备案编号
         *
         * @return
         */
        fun getMovieCaseNumber(): String? {
            return appSettingInitCallback?.getMovieCaseNumber()
        }

        /**
         * 显示[儿童及青少年个人信息保护用户协议]页面
         */
        fun showChildAgreementView() {
            appSettingInitCallback?.showChildAgreementView()
        }

        /**
         * 显示[共享信息清单]页面
         */
        fun showShareInfoProtocolView() {
            appSettingInitCallback?.showShareInfoProtocolView()
        }

        /**
         * 显示[用户信息保护指引]页面
         */
        fun showUserInfoProtocolView() {
            appSettingInitCallback?.showUserInfoProtocolView()
        }

    }

    /**
     * 默认类型类型配置
     */
    object Normal {

        /**
         * Computed again on each access, so it follows the current config. It is null unless
         * typeConfig is a NormalTypeConfig.
         */
        private val normalTypeConfig: NormalTypeConfigCallback?
            /**
             * 获取默认类型类型配置
             */
            get() {
                val typeConfig: BaseTypeConfig? = appSettingConfig?.typeConfig
                return if (typeConfig is NormalTypeConfig) typeConfig.normalTypeConfigCallback else null
            }

        /**
         * 获取验证方式
         */
        fun getVerifyType(): Int? {
            // Copied into a local because a smart cast cannot apply to a property with a custom
            // getter.
            val normalTypeConfig = normalTypeConfig
            if (normalTypeConfig != null) {
                return normalTypeConfig.getVerifyType()
            }
            return null
        }

        /**
         * 设置验证方式
         */
        fun setVerifyType(type: Int, callback: (Boolean) -> Unit) {
            // When the config is not the Normal type, callback is never invoked, so a caller
            // waiting on it gets no result.
            val normalTypeConfig = normalTypeConfig
            normalTypeConfig?.setVerifyType(type, callback)
        }

        /**
         * 密码管理
         */
        fun modifyPassword() {
            val normalTypeConfig = normalTypeConfig
            normalTypeConfig?.modifyPassword()
        }

        /**
         * 获取验证策略类型 [NormalTypeConfigCallback.getVerifyStrategyType]
         */
        fun getVerifyStrategyType(): String {
            // Falls back to "undefined" when the config is not the Normal type or when the
            // callback gives null.
            return normalTypeConfig?.getVerifyStrategyType() ?: "undefined"
        }

        /**
         * 设置验证策略类型 [NormalTypeConfigCallback.setVerifyStrategyType]
         *
         * @param type [getVerifyStrategyType]
         */
        fun setVerifyStrategyType(type: String) {
            normalTypeConfig?.setVerifyStrategyType(type)
        }

    }

    /**
     * 精简类型类型配置
     */
    object Simple {

        /**
         * Returns the config itself, because SimpleTypeConfig provides the menu methods directly.
         * It is null for any other type or before init.
         */
        private val simpleTypeConfig: SimpleTypeConfig?
            /**
             * 获取精简类型类型配置
             */
            get() {
                val typeConfig: BaseTypeConfig? = appSettingConfig?.typeConfig
                return if (typeConfig is SimpleTypeConfig) typeConfig else null
            }

        /**
         * 获取图标资源id
         */
        fun getMenuIconResId(): Int {
            // Local copy for the same smart-cast reason as in Normal.
            val simpleTypeConfig = simpleTypeConfig
            if (simpleTypeConfig != null) {
                val menuIconResId = simpleTypeConfig.getMenuIconResId()
                if (menuIconResId != null) {
                    return menuIconResId
                }
            }
            // Built-in icon used when the config is not the Simple type or gives no icon.
            return R.drawable.pc_iv_rb_setting
        }

        /**
         * 获取名称资源id
         */
        fun getMenuNameResId(): Int {
            val simpleTypeConfig = simpleTypeConfig
            if (simpleTypeConfig != null) {
                val menuNameResId = simpleTypeConfig.getMenuNameResId()
                if (menuNameResId != null) {
                    return menuNameResId
                }
            }
            // Built-in name used under the same conditions as the icon default.
            return R.string.rb_setting
        }

        /**
         * 获取tag
         */
        fun getTag(): String? {
            val simpleTypeConfig = simpleTypeConfig
            // Null when the config is not the Simple type. Unlike the menu getters, there is no
            // default.
            return simpleTypeConfig?.getTag()
        }

    }

}
