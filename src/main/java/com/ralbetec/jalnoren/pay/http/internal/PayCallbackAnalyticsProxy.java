/*
 * Decorates a payment callback by first forwarding every event to the wrapped target. Success,
 * server success, server fail, cancel, fail and QR code results are then reported to
 * PayHttpConfig's analytics callback under the matching AiolosKey. The channel's display name is
 * resolved once in the constructor, and the price description is computed per event from the
 * stored PriceType. An empty description selects the shorter recordEvent form. Failure events
 * carry a JSON string holding the error message and account id, while product owned, request
 * success and fail, and QR cancel are only forwarded.
 */
package com.ralbetec.jalnoren.pay.http.internal;

import android.text.TextUtils;
import android.util.Pair;

import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.PriceType;
import com.ralbetec.jalnoren.pay.http.IPayCallback;
import com.ralbetec.jalnoren.pay.http.PayHttpConfig;
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayCallbackAnalyticsProxy implements IPayCallback {
    private PayHttpConfig payHttpConfig;
    private IPayCallback target;
    private String payTypeName;
    /**
     * Display name used as the channel argument of every event. It stays null when the
     * constructor's lookup throws, and events then carry a null channel.
     */
    private String payTypeRealName;
    private PriceType priceType;

    public PayCallbackAnalyticsProxy(IPayCallback target, PayHttpConfig payHttpConfig, String payTypeName, PriceType priceType) {
        this.target = target;
        this.payHttpConfig = payHttpConfig;
        this.payTypeName = payTypeName;
        this.priceType = priceType;
        // If the lookup or getName throws, for example on a name PayType cannot resolve, the
        // exception is printed and construction still succeeds.
        try {
            payTypeRealName = PayType.getPayTypeWithEnumName(payTypeName).getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(PayType payType, PayOrderInfoBean payOrderInfoBean) {
        if (target != null) {
            target.onSuccess(payType, payOrderInfoBean);
        }

        if (payHttpConfig != null && payHttpConfig.getAnalyticsCallback() != null) {
            //渠道名-商品名
            String priceName = PriceType.convertDescFromPriceType(priceType);
            // TextUtils.isEmpty treats null and "" alike. Either case drops the price argument and
            // uses the two-argument recordEvent.
            if (TextUtils.isEmpty(priceName)) {
                payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_SUCCESS, payTypeRealName);
            } else {
                payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_SUCCESS, payTypeRealName, priceName);
            }
        }
    }

    @Override
    public void onServerSuccess(PayType payType, PayOrderInfoBean payOrderInfoBean) {
        if (target != null) {
            target.onServerSuccess(payType, payOrderInfoBean);
        }
        // Server-confirmed success uses its own key, so it is counted apart from the client-side
        // success recorded in onSuccess.
        if (payHttpConfig != null && payHttpConfig.getAnalyticsCallback() != null) {
            //渠道名-商品名
            String priceName = PriceType.convertDescFromPriceType(priceType);
            if (TextUtils.isEmpty(priceName)) {
                payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_SERVER_SUCCESS, payTypeRealName);
            } else {
                payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_SERVER_SUCCESS, payTypeRealName, priceName);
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
    public void onServerFail(String msg) {
        if (target != null) {
            target.onServerFail(msg);
        }
        if (payHttpConfig != null && payHttpConfig.getAnalyticsCallback() != null) {
            // A JSONException from put is printed, and the event is still recorded with whatever
            // keys were added before it.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("error", msg);
                // The payload key is written as accoutId, so anything reading these events must
                // use that exact key.
                jsonObject.put("accoutId", payHttpConfig.getAccountId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String priceName = PriceType.convertDescFromPriceType(priceType);
            if (TextUtils.isEmpty(priceName)) {
                // Without a price description the third argument is the bare JSON. With
                // description P it is "P_" followed by the JSON text.
                payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_SERVER_FAIL, payTypeRealName, jsonObject.toString());
            } else {
                //渠道名-商品名_错误信息
                payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_SERVER_FAIL, payTypeRealName, priceName + "_" + jsonObject.toString());
            }

        }
    }

    @Override
    public void onCancel() {
        if (target != null) {
            target.onCancel();
        }
        if (payHttpConfig != null && payHttpConfig.getAnalyticsCallback() != null) {
            //渠道名-商品名
            String priceName = PriceType.convertDescFromPriceType(priceType);
            if (TextUtils.isEmpty(priceName)) {
                payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_CANCEL, payTypeRealName);
            } else {
                payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_CANCEL, payTypeRealName, priceName);
            }
        }
    }

    @Override
    public void onFail(int code, String msg) {
        if (target != null) {
            target.onFail(code, msg);
        }
        if (payHttpConfig != null && payHttpConfig.getAnalyticsCallback() != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("error", msg);
                jsonObject.put("accoutId", payHttpConfig.getAccountId());
                // Unlike onServerFail, the channel name goes inside the JSON as platform, because
                // the second event argument here is the error code.
                jsonObject.put("platform", payTypeRealName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //错误码-错误信息

            String priceName = PriceType.convertDescFromPriceType(priceType);
            if (TextUtils.isEmpty(priceName)) {
                // Example: code 3000 with description P is recorded as "3000" and "P_" plus the
                // JSON.
                payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_FAIL, String.valueOf(code), jsonObject.toString());
            } else {
                //错误码-商品名_错误信息
                payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_FAIL, String.valueOf(code), priceName + "_" + jsonObject.toString());
            }

        }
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

    @Override
    public void onQrcode(List<Pair<PayType, String>> list) {
        if (target != null) {
            target.onQrcode(list);
        }
        // QR code events record only the channel name, whatever the list contains.
        if (payHttpConfig != null && payHttpConfig.getAnalyticsCallback() != null) {
            //渠道名
            payHttpConfig.getAnalyticsCallback().recordEvent(AiolosKey.KEY_PAY_QRCODE, payTypeRealName);
        }
    }

    @Override
    public void onQrCodeCancel() {
        if (target != null) {
            target.onQrCodeCancel();
        }
    }
}
