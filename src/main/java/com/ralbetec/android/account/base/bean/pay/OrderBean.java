package com.ralbetec.android.account.base.bean.pay;

import com.ralbetec.android.account.base.interfaces.IOrderPayData;

/**
 * 下单接口返回的订单：平台交易流水号、商户订单号、支付提供方和它的支付数据（payData 原样收下，
 * 由 BaseOrderCenterPresenter 按 providerCode 转成 orderPayData）。
 */
public class OrderBean {

    private String tradeNo;//平台交易流水号
    private String merchantNo;//商户订单号
    private String providerCode;//支付提供方
    private Object payData;//支付数据
    private transient IOrderPayData orderPayData;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public Object getPayData() {
        return payData;
    }

    public void setOrderPayData(IOrderPayData orderPayData) {
        this.orderPayData = orderPayData;
    }
}
