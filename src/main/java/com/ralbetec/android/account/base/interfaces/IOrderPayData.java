package com.ralbetec.android.account.base.interfaces;

/**
 * 订单的支付数据：下单接口按支付提供方（providerCode）返回的 payData，由
 * BaseOrderCenterPresenter 转成对应的 *PayDataBean 后放进 OrderBean。
 */
public interface IOrderPayData {
}
