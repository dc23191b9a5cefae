package com.ralbetec.jalnoren.pay.http;

/**
 * 支付成功后的订单信息：商户订单号与中台交易号。
 */
public class PayOrderInfoBean {
    private String merchantNo;
    private String tradeNo;

    public PayOrderInfoBean(String merchantNo, String tradeNo) {
        this.merchantNo = merchantNo;
        this.tradeNo = tradeNo;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    @Override
    public String toString() {
        return "PayOrderInfoBean{" +
                "merchantNo='" + merchantNo + '\'' +
                ", tradeNo='" + tradeNo + '\'' +
                '}';
    }
}
