/*
 * Defines the callbacks that the host supplies to the feedback module for feature switches, page
 * navigation and contact QR code data. Members that have a body return a fixed default (0, true or
 * null) unless an implementer overrides them.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.interfaces

import android.app.Activity
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean

/**
 * Implementers must supply the custom-service logic object, the Activity-based page launchers and
 * the boolean feature checks that have no body. Overriding feedBackImgClickType,
 * isSupportCancellationAccount, isSupportRefund, enableRefund and getContactQrcodeData is
 * optional.
 */
interface IFeedbackInitCallback {

    /**
     * 获取客服逻辑
     */
    fun getCustomServiceLogic():ICustomServiceLogic


    /**
     * 反馈 > 图片点击事件的类型
     */
    fun feedBackImgClickType():Int{ return 0}


    /**
     * 更新广告数据
     *
     * 已不使用
     */
    @Deprecated("已不使用")
    fun updateAdData(isAdEnabled: Boolean) {
    }


    /**
     * 显示个性化推荐页面
     */
    fun showPersonalizedRecommendationsPage(activity:Activity)

    /**
     * 个性化推荐页_展示个性化推荐处，点击进入“查看”会调用此回调
     */
    fun onPersonalizedRecommendationsPageExplore()

    /**
     * 是否使用海外问题列表
     */
    fun isUseOverSeaQuestion():Boolean

    /**
     * 是否支持个性化推荐
     */
    fun isSupportPersonalizedRecommendation() : Boolean

    /**
     * 是否支持客服
     */
    fun isSupportContact() : Boolean

    /**
     * 跳转注销页面
     *
     * true: 支持注销账号
     * false：不支持注销账号
     */
    fun isSupportCancellationAccount() : Boolean {return true}

    /**
     * 显示指定页面的客服页面
     */
    fun showCustomerServicePage(activity:Activity)

    /**
     * 支持退订
     *
     * true: ”拍照购“页面的右上角会显示“退订”二字， 点击后可跳转到退款页
     * false: 不显示
     */
    fun isSupportRefund() : Boolean {return true}

    /**
     * 跳转退订页面
     */
    fun gotoRefundActivity()

    /**
     * 退款页——是否有已开通的订单
     *
     * true: 有开通订单（可展示退宝宝音乐订单）
     * false：没有开通订单（不展示退宝宝音乐订单的区域）
     */
    fun enableRefund() : Boolean{return true}

    /**
     * 注销页面——点击注销后，会调用此接口，以便判断是否已经登出，需要依据此结果做相关处理
     */
    fun gotoLoginOutActivity()

    /**
     * 请求联系客服二维码
     *
     * 此处处理您的逻辑后，有返回“ContactQrcodeBean”内容即使用，无内容则会使用本地的配置信息
     * 无内容的情况：用户不在中国大陆地区、有groupName和appName
     * 异常的情况：请求不成功、不能获取到必要参数
     */
    fun getContactQrcodeData() : List<ContactQrcodeBean>?{return null}

    /**
     * 给小宝评分
     */
    fun rateTheApp()
}
