/*
 * Declares shared sign-in with an embedded app: checking whether such an app is present, turning
 * the feature on or off, and fetching that app's details.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

/**
 * Description:共用登入接口类
 */
interface IShareSignBusiness {
    /**
     * 是否含有被嵌入的 app
     */
    fun isHasShareSignApp():Boolean

    /**
     * 打开/关闭共用登入功能
     */
    fun setEnable(isEnable:Boolean)

    /**
     * 获取被嵌入的 app 的必要信息
     */
    fun fetchShareAppInfo()

    /**
     * Reports no embedded app; the toggle and the fetch have no effect.
     */
    object DEFAULT : IShareSignBusiness {
        override fun isHasShareSignApp(): Boolean {
            return false
        }

        override fun setEnable(isEnable: Boolean) {

        }

        override fun fetchShareAppInfo() {
        }
    }
}
