/*
 * Mutable state for one payment flow, holding its result listener and two flags, with no
 * synchronization.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

public final class PayFlowState {

    public static PayFlowState instance;
    public PayResultListener listener;
    /**
     * 为 true 时，支付成功后会标记 isPayInPackageWebView
     */
    public boolean awaitingPayInPackage;
    /**
     * 标记是否在独立支付页面内完成了支付
     */
    public boolean isPayInPackageWebView;
}
