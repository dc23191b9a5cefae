/*
 * Provides one eagerly created entry point that forwards member-center navigation, dialog and
 * lifecycle calls to an IMemberCenterManager installed through setImpl. Until a non-null
 * implementation is set, every forwarding method does nothing and isInMemberCenter returns false.
 * The toMemberCenter overloads funnel into two implementation calls: one taking EnterInfo, the
 * other taking a dialog source and two flags. Overloads that take PurchaseTraceData first hand it
 * to the pay action held by MemberPayActionHelper, when one is set.
 */
package com.ralbetec.jalnoren.membercenter.api;

import android.app.Activity;

import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData;
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterInitHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper;

public class MemberCenterManager {
    /**
     * Null until setImpl is called; each forwarding method checks it first and silently skips the
     * call while it is null.
     */
    private IMemberCenterManager memberCenterManagerImpl;
    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static MemberCenterManager INSTANCE = new MemberCenterManager();

    /**
     * 会员中心初始化帮助类。
     */
    public static MemberCenterInitHelper init() {
        // Returns the init helper rather than this manager; setup goes through
        // MemberCenterInitHelper, not through this instance.
        return MemberCenterInitHelper.init();
    }

    public static MemberCenterManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any earlier implementation; passing null turns every forwarding method back into a
     * no-op.
     */
    public void setImpl(IMemberCenterManager impl){
        this.memberCenterManagerImpl = impl;
    }

    /**
     * 跳转到会员中心
     * @param context Activity
     * @param enterInfo EnterInfo
     */
    public void toMemberCenter(Activity context, EnterInfo enterInfo){
        if (memberCenterManagerImpl == null) return;
        memberCenterManagerImpl.toActivity(context, enterInfo);
    }

    /**
     * 跳转到会员中心
     * @param context Activity
     * @param dialogFrom 弹框来源
     * @param productIdFrom 支付追踪数据对应的来源
     * @param purchaseTraceData 支付追踪数据
     * @param isHideLoading 是否隐藏进度条
     * @param isFinishGame 是否关闭游戏
     */
    public void toMemberCenter(Activity context, String dialogFrom, String productIdFrom, PurchaseTraceData purchaseTraceData, boolean isHideLoading, boolean isFinishGame) {
        // Trace data is handed over before navigating; if no pay action is registered it is
        // dropped, but navigation still goes ahead.
        IMemberCenterPayAction payAction = MemberPayActionHelper.payActionImpl;
        if (payAction != null) {
            payAction.updatePurchaseTraceData(productIdFrom, purchaseTraceData);
        }
        // productIdFrom and purchaseTraceData stop here; only dialogFrom and the two flags reach
        // the implementation.
        toMemberCenter(context, dialogFrom, isHideLoading, isFinishGame);
    }

    /**
     * 跳转到会员中心
     * @param context Activity
     * @param dialogFrom 弹框来源
     * @param productIdFrom 支付追踪数据对应的来源
     * @param purchaseTraceData 支付追踪数据
     * @param isHideLoading 是否隐藏进度条
     */
    public void toMemberCenter(Activity context, String dialogFrom, String productIdFrom, PurchaseTraceData purchaseTraceData, boolean isHideLoading) {
        // Same as the six-argument overload with isFinishGame defaulted to true.
        toMemberCenter(context, dialogFrom, productIdFrom, purchaseTraceData, isHideLoading, true);
    }

    /**
     * 跳转到会员中心
     * @param context Activity
     * @param dialogFrom 弹框来源
     * @param isHideLoading 是否隐藏进度条
     */
    public void toMemberCenter(Activity context, String dialogFrom, boolean isHideLoading) {
        // Defaults isFinishGame to true, with no trace data involved.
        toMemberCenter(context, dialogFrom, isHideLoading, true);
    }

    /**
     * 跳转到会员中心
     * @param context Activity
     * @param dialogFrom 弹框来源
     * @param isHideLoading 是否隐藏进度条
     * @param isFinishGame 是否关闭游戏
     */
    public void toMemberCenter(Activity context, String dialogFrom, boolean isHideLoading, boolean isFinishGame) {
        if (memberCenterManagerImpl == null) return;
        memberCenterManagerImpl.toActivity(context, dialogFrom, isHideLoading, isFinishGame);
    }

    /**
     * 跳转到优惠券列表页
     */
    public void toVoucherList() {
        if (memberCenterManagerImpl == null) return;
        memberCenterManagerImpl.toVoucherList();

    }

    /**
     * 跳转到订单列表
     */
    public void toOrderList() {
        if (memberCenterManagerImpl == null) return;
        memberCenterManagerImpl.toOrderList();
    }

    /**
     * 是否正在展示会员中心
     */
    public boolean isInMemberCenter() {
        // Reports false rather than failing when no implementation is installed.
        if (memberCenterManagerImpl == null) return false;
        return memberCenterManagerImpl.isInMemberCenter();
    }

    /**
     * 展示 VIP 有效期提示弹窗
     */
    public void showVipValidHintDialog(Runnable confirmRunnable) {
        if (memberCenterManagerImpl == null) return;
        memberCenterManagerImpl.showVipValidHintDialog(confirmRunnable);
    }

    /**
     * SDK 初始化完毕后调用
     */
    public void afterSDKInit() {
        if (memberCenterManagerImpl == null) return;
        memberCenterManagerImpl.afterSDKInit();
    }

    /**
     * Both trace-data-only overloads route through the five-argument overload, so the trace data
     * reaches the pay action before navigation.
     */
    public void toMemberCenter(Activity context, PurchaseTraceData purchaseTraceData) {
        toMemberCenter(context, purchaseTraceData, true);
    }

    public void toMemberCenter(Activity context, PurchaseTraceData purchaseTraceData, boolean isHideLoading) {
        toMemberCenter(context, "", null, purchaseTraceData, false);
    }
}
