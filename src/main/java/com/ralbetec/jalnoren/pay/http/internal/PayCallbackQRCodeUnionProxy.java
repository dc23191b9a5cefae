/*
 * Merges the outcomes of several QR code requests, their count given as size, into one stream for
 * a single target. qrCodeIndex counts finished sub-requests, whether they delivered codes or
 * failed. When it reaches size, the collected pairs go out in one onQrcode call, or the last error
 * goes out as onFail if no pairs arrived, and the counter becomes -1 to close the batch. Success,
 * server success, server fail and fail are each forwarded at most once. Cancel is forwarded at
 * most once, and only if neither success nor fail was forwarded first.
 */
package com.ralbetec.jalnoren.pay.http.internal;

import android.util.Pair;

import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.http.IPayCallback;
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PayCallbackQRCodeUnionProxy implements IPayCallback {
    /**
     * -1 marks that all size results arrived and the merged outcome was sent.
     */
    private int qrCodeIndex = 0;
    private IPayCallback target;
    private boolean success = false;
    private boolean fail = false;
    private boolean cancel = false;
    private boolean serverSuccess = false;
    private boolean serverFail = false;
    private int size;
    /**
     * Accumulates QR pairs from all sub-requests in arrival order.
     */
    List<Pair<PayType, String>> list = new ArrayList<>();

    public PayCallbackQRCodeUnionProxy(IPayCallback target, int size) {
        this.target = target;
        this.size = size;
    }

    @Override
    public void onSuccess(PayType payType, PayOrderInfoBean payOrderInfoBean) {
        if (!success) {
            success = true;
            if (target != null) {
                target.onSuccess(payType, payOrderInfoBean);
            }
        }
    }

    @Override
    public void onServerSuccess(PayType payType, PayOrderInfoBean payOrderInfoBean) {
        if (!serverSuccess) {
            serverSuccess = true;
            if (target != null) {
                target.onServerSuccess(payType, payOrderInfoBean);
            }
        }
    }

    @Override
    public void onProductOwned() {
        if (target != null) {
            target.onProductOwned();
        }
    }

    @Override
    public void onServerFail(String s) {
        if (!serverFail) {
            serverFail = true;
            if (target != null) {
                target.onServerFail(s);
            }
        }
    }

    @Override
    public void onCancel() {
        if (!cancel) {
            cancel = true;
            // A cancel after a forwarded success or failure is dropped. The cancel flag is still
            // set, so any later cancel is dropped too.
            if (!success && !fail) {
                if (target != null) {
                    target.onCancel();
                }
            }
        }
    }

    @Override
    public void onFail(int code, String s) {
        // While the batch is open, a failure only counts as one finished sub-request. With size 3,
        // two QR results and one failure give a single onQrcode with the merged pairs and no
        // onFail.
        if (qrCodeIndex != -1) {
            qrCodeIndex++;
            if (qrCodeIndex == size && target != null) {
                qrCodeIndex = -1;
                // When every sub-request failed, the last failure's code and message are
                // forwarded. Setting fail also blocks later onFail and onCancel forwarding.
                if (this.list.isEmpty()) {
                    fail = true;
                    target.onFail(code, s);
                } else {
                    target.onQrcode(this.list);
                }
            }
        } else {
            //二维码获取完结，返回错误
            if (!fail) {
                // After the batch has closed, only the first further failure reaches the target.
                fail = true;
                if (target != null) {
                    target.onFail(code, s);
                }
            }
        }
    }

    /**
     * 二维码获取成功
     *
     * @param list
     */
    @Override
    public void onQrcode(List<Pair<PayType, String>> list) {
        // A null list still counts as one finished sub-request.
        if (list != null) {
            this.list.addAll(list);
        }
        qrCodeIndex++;
        if (qrCodeIndex == size) {
            //全部二维码获取成功
            if (target != null) {
                qrCodeIndex = -1;
                // The lists from all calls are merged and forwarded together.
                target.onQrcode(this.list);
            }
        }
    }

    /**
     * Sub-request QR cancels are not forwarded to the target.
     */
    @Override
    public void onQrCodeCancel() {

    }

    @Override
    public void onRequestSuccess() {
        if (target != null) {
            target.onRequestSuccess();
        }
    }

    @Override
    public void onRequestFail() {
        if (target != null) {
            target.onRequestFail();
        }
    }
}
