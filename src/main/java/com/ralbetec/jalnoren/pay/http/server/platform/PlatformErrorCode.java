/*
 * Maps platform error codes to Chinese messages, with an optional detail appended after a colon.
 * It carries the same codes and texts as CommonErrorCode for 3000-3008 and 9999 and adds
 * 3009-3011. getErrorMessage switches on the code for a base text, and appendMesaage attaches the
 * detail. All members are static and hold no mutable state.
 */
package com.ralbetec.jalnoren.pay.http.server.platform;

import android.text.TextUtils;

public class PlatformErrorCode {

    //代码执行错误
    public static final int CODE_CODE_EXCEPTION = 9999;

    //请求失败
    public static final int CODE_RESPONSE_FAIL = 3000;

    //内部程序错误
    public static final int CODE_INTERNAL_FAIL = 3001;

    //支付通道为空
    public static final int CODE_PAY_CHANNEL_EMPTY = 3002;

    //请求支付通道失败
    public static final int CODE_PAY_CHANNEL_RESPONSE = 3003;

    //请求支付失败
    public static final int CODE_PAY_RESPONSE = 3004;

    //不支持的支付类型
    public static final int CODE_PAY_TYPE_UNSURPPORT = 3005;

    //订单确认失败
    public static final int CODE_PAY_CONFIRM_RESPONSE = 3006;

    //恢复购买失败
    public static final int CODE_RESTORE_PURCHASE_RESPONSE = 3007;

    //订单确认消费状态失败
    public static final int CODE_IS_DELIVERED_RESPONSE = 3008;

    //商品ID格式错误
    public static final int CODE_GOODSID_WRONG = 3009;

    //取消支付宝订阅
    public static final int CODE_DELETE_ALIPAY_SUBSCRIPTION = 3010;

    //获取订阅信息失败
    public static final int CODE_ACCOUNT_SUBSCRIBE_RESPONSE = 3011;

    /**
     * Example: ("商品ID格式错误", "abc") gives "商品ID格式错误:abc"; a null or empty detail leaves the base
     * message alone.
     */
    private static String appendMesaage(String message, String detailError){
        String errorMessage = message;
        if(!TextUtils.isEmpty(detailError)){
            errorMessage = message + ":" + detailError;
        }
        return errorMessage;
    }

    /**
     * Passes a null detail, so cases return their base text, but code 3000 then returns null.
     */
    public static String getErrorMessage(int code) {
        return getErrorMessage(code, null);
    }

    /**
     * The switch only chooses the base text; for every case except 3000 and 3002 the detail goes
     * through appendMesaage.
     */
    public static String getErrorMessage(int code, String errorMessage) {
        String finalErrorMessage = "";
        switch (code) {
            case CODE_INTERNAL_FAIL:
                finalErrorMessage = appendMesaage("程序内部错误", errorMessage);
                break;
            case CODE_RESPONSE_FAIL:
                // 3000 returns the caller's message unchanged with no prefix, so it can be null or
                // empty.
                finalErrorMessage = errorMessage;
                break;
            case CODE_PAY_CHANNEL_EMPTY:
                // No detail is appended for an empty channel list, whatever the caller passes.
                finalErrorMessage = "没有可用的支付通道";
                break;
            case CODE_PAY_CHANNEL_RESPONSE:
                finalErrorMessage = appendMesaage("获取支付通道失败", errorMessage);
                break;
            case CODE_PAY_RESPONSE:
                finalErrorMessage = appendMesaage("提交订单失败", errorMessage);
                break;
            case CODE_PAY_TYPE_UNSURPPORT:
                finalErrorMessage = appendMesaage("不支持的支付类型", errorMessage);
                break;
            case CODE_PAY_CONFIRM_RESPONSE:
                finalErrorMessage = appendMesaage("订单确认失败", errorMessage);
                break;
            case CODE_RESTORE_PURCHASE_RESPONSE:
                finalErrorMessage = appendMesaage("恢复购买失败", errorMessage);
                break;
            case CODE_IS_DELIVERED_RESPONSE:
                finalErrorMessage = appendMesaage("订单确认消费状态失败", errorMessage);
                break;
            case CODE_GOODSID_WRONG:
                finalErrorMessage = appendMesaage("商品ID格式错误", errorMessage);
                break;
            case CODE_DELETE_ALIPAY_SUBSCRIPTION:
                finalErrorMessage = appendMesaage("取消支付宝订阅错误", errorMessage);
                break;
            case CODE_ACCOUNT_SUBSCRIBE_RESPONSE:
                finalErrorMessage = appendMesaage("获取订阅信息失败", errorMessage);
                break;
            case CODE_CODE_EXCEPTION:
                finalErrorMessage = appendMesaage("代码执行错误", errorMessage);
                break;
            default:
                // Any code outside the cases above, e.g. 0, 3012 or 5000, gets this fixed text and
                // the detail is dropped.
                finalErrorMessage = "程序错误，请联系客服。";
                break;
        }
        return finalErrorMessage;
    }


}
