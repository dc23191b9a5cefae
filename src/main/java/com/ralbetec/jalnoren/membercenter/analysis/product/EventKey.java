/*
 * Constant keys and field names for BI event reports, passed as the key and map entries to
 * IReporter.recordEvent; the payment-success entries record the source business and the button
 * pressed on that page.
 */
package com.ralbetec.jalnoren.membercenter.analysis.product;

public interface EventKey {


    String KEY_FIRST_PAT = "Q01205693_A4C5_EDC4_34E4_5B60B7FD5ADC";


    /**
     * 请求接口所用的链接地址
     */
    String KEY_INTERNET = "internet";

    /**
     * 原来的位置：接口或页面定义的唯一值
     */
    String KEY_LEVEL = "level";

    /**
     * 用户选中按钮：点击的文案
     */
    String KEY_SELECTED = "select";



    /**
     * 支付成功的业务方名称来源
     */
    String KEY_PAY_SUCCESS_IN = "paysuccessfull_enter";

    /**
     * 支付成功页 --  跳转按钮
     */
    String KEY_PAY_SUCCESS_SELECTED = "paysuccessfull_select";


}
