/*
 * Callback contract for a payment flow. It reports the request outcome, order success or failure
 * with a numeric status, server results, cancellation, an already-owned product, and pairs of pay
 * type and string for QR codes.
 */
package com.ralbetec.jalnoren.pay.http;

import android.util.Pair;

import com.ralbetec.jalnoren.pay.PayType;

import java.util.List;

public interface IPayCallback {
    int STATUS_FAIL = 2;
    int STATUS_QRCODE_GENERATE_FAIL = 3;//二维码生成失败
    int STATUS_FAIL_TYPE_EMPTY = 4;//支付类型为空
    void onRequestSuccess();
    void onRequestFail();
    void onSuccess(PayType type, PayOrderInfoBean data);
    void onFail(int status, String msg);
    void onServerFail(String msg);
    void onServerSuccess(PayType type, PayOrderInfoBean data);
    void onCancel();
    void onProductOwned();
    void onQrcode(List<Pair<PayType, String>> payTypeList);
    @Deprecated
    void onQrCodeCancel();
}
