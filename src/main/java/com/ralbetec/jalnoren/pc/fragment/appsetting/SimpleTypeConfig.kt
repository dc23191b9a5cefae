/*
 * Builder-style holder for the simple layout's menu icon, title resource and tag around an
 * AppSettingConfig.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting

class SimpleTypeConfig(config: AppSettingConfig) : BaseTypeConfig(config) {

    /**
     * Each value stays null until its setter runs. Setters return this so calls chain, e.g.
     * setMenuIconResId(a).setTag(t).build().
     */
    private var menuIconResId: Int? = null
    private var menuNameResId: Int? = null
    private var tag: String? = null

    /**
     * 图标ID
     */
    fun setMenuIconResId(id: Int): SimpleTypeConfig {
        this.menuIconResId = id
        return this
    }

    /**
     * 标题
     */
    fun setMenuNameResId(id: Int): SimpleTypeConfig {
        this.menuNameResId = id
        return this
    }

    /**
     * tag
     */
    fun setTag(tag: String): SimpleTypeConfig {
        this.tag = tag
        return this
    }

    fun getMenuIconResId(): Int? {
        return menuIconResId
    }

    fun getMenuNameResId(): Int? {
        return menuNameResId
    }

    fun getTag(): String? {
        return tag
    }
}
