package com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans;

import android.view.View;

import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.MemberPlansBaseHolder;
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.PlanPriceHolder;

/**
 * Description:Ui适配策略，用于不同场景下UI适配。
 */
public interface IAdapterUi {

    /**
     * 边框UI适配
     *
     * @param holder       套餐
     * @param isRecommend  是否热销
     * @param isSelected   是否选中
     * @param isNewPackage 是否为新套餐
     */
    void setBorder(MemberPlansBaseHolder holder, boolean isRecommend, boolean isSelected,
                   boolean isNewPackage);

    /**
     * 适配tag样式
     *
     * @param isRecommend 是否热销
     */
    void fitTag(View view, boolean isRecommend);

    /**
     * 对应当前布局的描述右侧距离左侧距离
     */
    int getDesMarginLeft();

    /**
     * 调整宽高
     *
     * @param ivPayment    当前视图
     * @param screenWidth  屏幕宽
     * @param screenHeight 屏幕高
     */
    void resizePay(View ivPayment, float screenWidth, float screenHeight);

    /**
     * 适配支付样式
     *
     * @param isSelected  是否选中
     * @param isRecommend 是否热销
     */
    void fitPay(MemberPlansBaseHolder holder, boolean isSelected, boolean isRecommend);

    /**
     * 适配背景颜色
     *
     * @param holder       套餐
     * @param isRecommend  是否热销
     * @param isSelected   是否选中
     * @param isNewPackage 是否为新套餐
     */
    void fitBg(MemberPlansBaseHolder holder, boolean isRecommend, boolean isSelected,
               boolean isNewPackage);

    /**
     * 适配颜色
     *
     * @param isSelected 是否选中
     */
    void fitColors(PlanPriceHolder holder, boolean isSelected);

    /**
     * 适配优惠券背景
     *
     * @param isShow      是否显示
     * @param isRecommend 是否热销
     */
    void fitCouponTag(MemberPlansBaseHolder holder, boolean isShow, boolean isRecommend);
}
