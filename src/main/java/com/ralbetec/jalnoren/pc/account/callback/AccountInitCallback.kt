/*
 * Hooks that the account module calls into the host project, covering VIP support, parent center
 * setup, member center entry, default teacher QR codes, auto-renew, custom VIP card styling and
 * preprocessing of payment orders. Members with a body are optional and have defaults: auto-renew
 * is off, the avatar is 0, and the VIP card config and order preprocessing return null.
 */
package com.ralbetec.jalnoren.pc.account.callback

import android.content.Context
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.pc.account.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.account.bean.OtherVipCardBean

/**
 * onMemberCenterEnterClick(from) forwards to the deprecated no-argument version by default. An
 * implementation that overrides only the old method is still called, but the from value is
 * dropped.
 */
interface AccountInitCallback {
    /**
     * 是否支持会员模块
     */
    fun isSupportVip(): Boolean
    /**
     * 当家长中心页面创建时调用
     */
    fun onParentCenterCreate(context: Context)
    /**
     * 点击编辑按钮，相关项目进行自行跳转
     */
    @Deprecated("")
    fun onMemberCenterEnterClick() {}

    /**
     * 点击编辑按钮，相关项目进行自行跳转
     */
    fun onMemberCenterEnterClick(from: Int) = onMemberCenterEnterClick()
    /**
     * 编辑资料入口曝光
     */
    fun onMemberCenterEnterExplore()

    /**
     * 第三方账号体系类型
     */
    fun thirdAccountSystemType(): Int
    /**
     * 跳转特权H5
     */
    fun getPrivilegeH5Url(url: String?, isLandspace: Boolean) {}

    /**
     * 获取账号头像资源，默认返回0
     */
    fun getAccountAvatar(): Int {
        return 0
    }

    /**
     * 获取家长中心默认的老师二维码
     */
    fun getDefaultQrcodeData(): List<ContactQrcodeBean>
    /**
     * 进入到家长中心后展示的推荐引导
     */
    fun showLoginSuccessRecommend()
    /**
    * @description 是否开启自动续费功能
    * 未使用自动续费功能请返回false
    */
    fun isSupportAutoRenew(): Boolean = false
    /**
    * @description 开启自动续费功能的情况下，渲染好对应的样式
    */
    fun showAutoRenewView() {}

    /**
     * 其他项目的会员卡样式，只在项目自定义的情况下使用
     */
    fun getOtherVipConfigBean(): OtherVipCardBean? = null
    /**
    * @description 获取支付接口订单列表后，预处理订单数据
    * @param  inAppList 原始接口的订单数据
    * @return 处理后的订单数据，默认返回null
    */
    fun handleInAppData(inAppList: List<InAppOrderBean>): List<InAppOrderBean>? = null
}
