/*
 * Implements the AServer payment backend on the platform HTTP API. It loads the pay-channel list,
 * turns a PayBean into an order request, and turns the order reply into a params string for the
 * client pay SDK. getPayChannel, or recoverChannel from the saved preference, fills mChannelMap,
 * which maps each PayType to its server channel entry. pay and every order builder read channel
 * IDs from that map, so one of those two must run first. Order replies go through getPayTypeByBean
 * and then dealPlatformOrderInfo, which reports a map with orderId, orderId_comfirm and params.
 * Confirmation, subscription, goods, delivery and log-upload calls each send one Retrofit request
 * and report the outcome to the given callback.
 */
package com.ralbetec.jalnoren.pay.http.server.platform;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.PriceType;
import com.ralbetec.jalnoren.pay.http.IAliPaySubscribeCallback;
import com.ralbetec.jalnoren.pay.http.IDeleteAliPaySubscribeCallback;
import com.ralbetec.jalnoren.pay.http.IGetAccountSubscriptionCallback;
import com.ralbetec.jalnoren.pay.http.IGetAppGoodsCallback;
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback;
import com.ralbetec.jalnoren.pay.http.IGetPlatformGoodsCallback;
import com.ralbetec.jalnoren.pay.http.IGetVipGoodsCallback;
import com.ralbetec.jalnoren.pay.http.IRestorePurchaseCallback;
import com.ralbetec.jalnoren.pay.http.PayBean;
import com.ralbetec.jalnoren.pay.http.PayChannelBean;
import com.ralbetec.jalnoren.pay.http.PayHttpConfig;
import com.ralbetec.jalnoren.pay.http.SupportPayType;
import com.ralbetec.jalnoren.pay.http.internal.BBCallback;
import com.ralbetec.jalnoren.pay.http.internal.BBPayHttp;
import com.ralbetec.jalnoren.pay.http.internal.Callback;
import com.ralbetec.jalnoren.pay.http.internal.UploadLog;
import com.ralbetec.jalnoren.pay.http.server.AServer;
import com.ralbetec.jalnoren.pay.http.server.bean.PayResponseCallBackBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PayAppletResultBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformAccountSubscriptionResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformAppGameGoodsResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformAppOrderRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformAppOrderResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformBaseResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformChannelRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformChannelResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformConfirmRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformConfirmResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformDeleteAliPaySubscriptionRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformGameGoodsResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformHuaweiPayRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformHuaweiPayResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderAliPayQrCodeResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderAliPaySubscriptionRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderGameGoodsRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformQueryAliPaySubscriptionRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformQueryAliPaySubscriptionResponsetBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformVipGoodsResponseBean;
import com.ralbetec.jalnoren.pay.http.util.RomUtil;
import com.ralbetec.jalnoren.pay.http.util.SPUtil;
import com.ralbetec.jalnoren.pay.http.util.StringUtil;
import com.ralbetec.jalnoren.pay.internal.AbstractPayParams;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PlatformServer extends AServer {
    public static final boolean MODE_QRCODE_SEPARATE = true;
    /**
     * Preference key, in the "BabyP" store, under which channelResponseBeanToPayChannelBean saves
     * mChannelMap as JSON and recoverChannel reads it back after a restart.
     */
    public static final String CHANNEL_DATA = "CHANNEL_DATA";
    private boolean isFromGame = false;
    /**
     * Maps each recognized PayType to the server channel entry it came from. getPayChannel clears
     * and rebuilds it and recoverChannel may replace it. The order builders call
     * mChannelMap.get(type).getChannelID() with no null check, so pay first rejects any type
     * without an entry. The map is filled before the config and SDK filters run, so it can hold
     * types that those filters drop from the list returned to the caller.
     */
    private Map<PayType, PlatformChannelResponseBean.ChannelDataBean> mChannelMap= new HashMap<>();

    /**
     * All confirmation entry points come through here. The platform lookup is keyed by tradeNo
     * alone. isDelivered chooses between the two reporting modes in confirmByPlatForm: a delivery
     * check reports a result flag through success, while a payment check turns an unpaid order
     * into fail.
     */
    private void confirm(Activity activity, String merchantNo, String tradeNo, Callback<PayResponseCallBackBean> callback, boolean isDelivered) {
        confirmByPlatForm(activity,tradeNo, callback,isDelivered);
    }

    /**
     * 从中台确认订单是否完成
     */
    private void confirmByPlatForm(final Activity activity, final String tradeNo, final Callback<PayResponseCallBackBean> callback,final boolean isDelivered) {
        LogUtil.test("确认订单");
        // Sends exactly one confirm request per call and does not retry or poll. A caller that
        // waits for payment has to call again, and the "stop periodic confirmation" message below
        // tells such a caller to give up.
        String url = PlatformNetApi.getConfirmUrl();
        PlatformConfirmRequestBean bean = new PlatformConfirmRequestBean();
        bean.setTradeNo(tradeNo);
        LogUtil.i("PlatformServer confirm url:" + url);

        PlatformNetApi.get(activity).payConfirm(url, bean).enqueue(new BBCallback<PlatformConfirmResponseBean>() {
            @Override
            public void onSuccess(Call<PlatformConfirmResponseBean> call, Response<PlatformConfirmResponseBean> response) {
                LogUtil.test("确认成功："+"onSuccess");

                handleOnSuccess(response);
            }

            // Sorts the reply into four outcomes. A missing body or missing data fails with 3006.
            // A body with isSuccess false fails for a payment check and succeeds with result=false
            // for a delivery check. Full data is then judged by trade and notify status. Every
            // branch returns quietly when callback is null.
            private void handleOnSuccess(Response<PlatformConfirmResponseBean> response) {
                boolean isSuccess = true;
                PlatformConfirmResponseBean responseBean = response.body();
                if (responseBean != null) {
                    LogUtil.i("PlatformServer payConfirm :" + responseBean.toString());
                }
                // A body that is present but not successful gets its own handling before the
                // generic failure. That way a delivery check can report "not delivered" as an
                // ordinary result instead of as an error.
                if (responseBean == null || !responseBean.isSuccess() || responseBean.getData() == null) {
                    if (responseBean != null && !responseBean.isSuccess()) {
                        LogUtil.i("PlatformServer payConfirm !responseBean.isSuccess ");
                        if (callback == null) {
                            return;
                        }
                        // For a payment check the server's message is appended to a fixed prefix
                        // and passed to fail. For a delivery check the caller instead receives
                        // success with result=false and no payType.
                        if (!isDelivered) {
                            String errorInfo = "服务端出错，中断周期性确认;" + responseBean.getResultMessage();
                            callback.fail(errorInfo);
                            return;
                        }
                        PayResponseCallBackBean resultBean = new PayResponseCallBackBean();
                        resultBean.result = false;
                        callback.success(resultBean);
                        return;
                    }
                    // This point is reached only when the body is null or the data is null. The
                    // first case is reported with the text "network error" and the second with the
                    // server's result message, both wrapped as error 3006.
                    String errorInfo = responseBean != null ? responseBean.getResultMessage() : "network error";
                    LogUtil.i("PlatformServer confirmByPlatForm fail " + errorInfo);
                    if (callback == null) {
                        return;
                    }
                    String errorMsg = PlatformErrorCode.getErrorMessage(3006, errorInfo);
                    callback.fail(errorMsg);
                    return;
                }
                // An order counts as done only when both statuses equal 1. For example,
                // tradeStatus 1 and notifyStatus 0 give false: the order is paid but the
                // notification is not complete.
                isSuccess = (responseBean.getData().getTradeStatus() == 1 && responseBean.getData().getNotifyStatus() == 1);
                LogUtil.i("PlatformServer confirmByPlatForm handleOnSuccess " + isSuccess);

                String channelCode = responseBean.getData().getChannelCode();
                String providerCode = responseBean.getData().getProviderCode();
                // Derived from the confirm reply rather than from the original request, so a QR
                // order returns whichever channel was actually used. The result can be null when
                // the codes are not recognized; that null is passed on unchanged in
                // resultBean.payType.
                PayType payType = getPayTypeByBean(activity, channelCode, providerCode);

                LogUtil.test("channelCode =" + channelCode);
                LogUtil.test("providerCode=" + providerCode);


                if (callback == null) {
                    return;
                }
                PayResponseCallBackBean resultBean;
                // A delivery check always calls success and carries isSuccess in result. A payment
                // check calls success only when isSuccess is true, so a caller of payConfirm never
                // sees result=false.
                if (isDelivered){
                    resultBean = new PayResponseCallBackBean();
                }else {
                    if (isSuccess) {
                        resultBean = new PayResponseCallBackBean();
                    } else {
                        callback.fail("订单失败");
                        return;
                    }
                }
                resultBean.result = isSuccess;
                resultBean.payType = payType;
                callback.success(resultBean);
            }

            @Override
            public void onFail(int code, String msg) throws Exception {
                LogUtil.e("PlatformServer payConfirm onFail" + msg);
                if (callback != null) {
                    callback.fail(PlatformErrorCode.getErrorMessage(code, msg));
                }
            }
        });
    }


    /**
     * Adapts the app-goods order reply to the common order shape that dealPlatformOrderInfo reads.
     * The reply's orderNo becomes merchantNo, reported as "orderId", and paymentOrderNo becomes
     * tradeNo, reported as "orderId_comfirm".
     */
    private PlatformOrderResponseBean.DataBean convertOrderResponseBean(PlatformAppOrderResponseBean.DataBean bean) {
        PlatformOrderResponseBean.DataBean orderBean = new PlatformOrderResponseBean.DataBean();
        orderBean.setChannelCode(bean.getChannelCode());
        orderBean.setMerchantNo(bean.getOrderNo());
        orderBean.setTradeNo(bean.getPaymentOrderNo());
        orderBean.setProviderCode(bean.getProviderCode());
        orderBean.setPayData(bean.getPayData());
        return orderBean;
    }

    /**
     * Overwrites param.accountId only when initJson parses and holds a non-empty "accountId", so
     * the value already seeded by the caller survives an empty, invalid or account-less JSON.
     * Parse errors are printed and swallowed.
     */
    private void extractParamFromJson(Activity activity, String initJson, ParamInJson param) {
        try {
            if (!TextUtils.isEmpty(initJson)) {
                JSONObject jsonObject = new JSONObject(initJson);
                String accountId = jsonObject.optString("accountId");
                if (!TextUtils.isEmpty(accountId)) {
                    param.accountId = accountId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the order request for game goods sold through the app endpoint. It copies the child
     * goods amount and then fills the channel, goods ID, phone and native channel fields by the
     * same single-channel or QR-list rule as getPlatformOrderBean. goodsId must be an integer
     * string; pay checks this before calling.
     */
    private PlatformAppOrderRequestBean getAppOrderBean(PayBean bean, PlatformChannelResponseBean.ChannelDataBean channelDataBean) {
        PlatformAppOrderRequestBean requestBean = new PlatformAppOrderRequestBean();
        requestBean.setChildGoodsAmount(bean.getChildGoodsAmount());

        PayType payType = bean.getPayType();

        // A QR pay type with no QR list is turned into a one-element list holding itself. That
        // sends it down the comma-list branch, so QR orders always use channel ID 0 plus a native
        // channel string.
        if (payType == PayType.ALI_QRCODE || payType == PayType.WECAHT_QRCODE || payType == PayType.LENOVO_QRCODE) {
            List<PayType> payTypeList = bean.getQrCodePayTypeList();
            if (payTypeList == null) {
                payTypeList = new ArrayList<>();
            }
            if (payTypeList.isEmpty()) {
                payTypeList.add(payType);
            }

            bean.setQrCodePayTypeList(payTypeList);
        }
        List<PayType> payTypeList = bean.getQrCodePayTypeList();

        // With no QR list, the order names its single channel directly and leaves the native
        // channel string empty.
        if (payTypeList == null || payTypeList.isEmpty()) {
            requestBean.setChannelID(mChannelMap.get(payType).getChannelID());
            requestBean.setGoodsId(Integer.parseInt(bean.getGoodsId()));
            requestBean.setPhone(mPayHttpConfig.getUserPhone());
            requestBean.setNativeChannelID("");
        } else {
            // Joins the channel IDs of all QR types in order. For example, types whose entries
            // have channel IDs 5 and 7 first give "5,7," and, after the trailing comma is removed,
            // "5,7".
            StringBuilder channelID = new StringBuilder();
            for (PayType type : payTypeList) {
                channelID.append(mChannelMap.get(type).getChannelID()).append(",");
            }
            // Drops the trailing comma left by the loop. The length check guards the case where
            // the list yields no IDs.
            if (channelID.length() > 0) {
                channelID.deleteCharAt(channelID.length() - 1);
            }
            requestBean.setChannelID(0);
            requestBean.setGoodsId(Integer.parseInt(bean.getGoodsId()));
            requestBean.setPhone(mPayHttpConfig.getUserPhone());
            requestBean.setNativeChannelID(channelID.toString());
        }

        return requestBean;
    }


    /**
     * Returns the pay types that must all have a channel entry before ordering: the QR list when
     * it is non-empty, otherwise a list holding just getPayType(). The result is empty when both
     * are missing, and in that case pay's channel check passes nothing.
     */
    private List<PayType> getAvailablePayType(PayBean bean) {
        List<PayType> availablePayType = bean.getQrCodePayTypeList();
        if (availablePayType == null) {
            availablePayType = new ArrayList<>();
        }
        if (availablePayType.isEmpty() && bean.getPayType() != null) {
            availablePayType.add(bean.getPayType());
        }
        return availablePayType;
    }



    /**
     * Selects which commodity the channel list is requested for: 12 when enabled, otherwise 1.
     * getPayChannel passes its enable flag straight through.
     */
    private PlatformChannelRequestBean getPayChannelRequestBean(boolean isEnableRobust) {
        PlatformChannelRequestBean requestBean = new PlatformChannelRequestBean();
        if (isEnableRobust) {
            requestBean.setCommodityID(12);
        }else {
            requestBean.setCommodityID(1);
        }
        return requestBean;
    }

    /**
     * Wraps the single type decoded from a channel entry into a list. The element may be null for
     * unknown codes, so callers must skip null elements.
     */
    private List<PayType> getPayTypeByBeanWithQrCode(Context context, PlatformChannelResponseBean.ChannelDataBean bean) {
        List<PayType> payTypeList = new ArrayList<>();
        PayType payType = getPayTypeByBean(context, bean.getChannelCode(), bean.getProviderCode());
        payTypeList.add(payType);
        return payTypeList;
    }

    /**
     * Builds the subscription order request. It takes the channel of getPayType() directly, even
     * for QR subscriptions, so that type must be present in mChannelMap. It also copies the
     * package ID and the user voucher.
     */
    private PlatformOrderAliPaySubscriptionRequestBean getPlatformOrderAliPaySubscriptionBean(PayBean bean) {
        PlatformOrderAliPaySubscriptionRequestBean requestBean = new PlatformOrderAliPaySubscriptionRequestBean();
        PayType payType = bean.getPayType();
        requestBean.setChannelID(mChannelMap.get(payType).getChannelID());
        requestBean.setPackageID(Integer.parseInt(bean.getGoodsId()));
        requestBean.setUserVoucherID(bean.getUserVoucherId());
        List<PayType> payTypeList = bean.getQrCodePayTypeList();
        // Marks the subscription as a QR subscription when the price type is SUBSCRIPTION and
        // either the first QR list entry or the pay type itself is ALI_QRCODE. Because && binds
        // tighter than ||, the list test needs a non-empty list, while the pay-type test stands
        // alone.
        if (PriceType.SUBSCRIPTION.equals(bean.getPriceType()) &&
                (payTypeList != null && !payTypeList.isEmpty() && PayType.ALI_QRCODE.equals(payTypeList.get(0)) || PayType.ALI_QRCODE.equals(bean.getPayType()))) {
            //二维码支付的订阅
            requestBean.setIsQrCode(1);
        }

        return requestBean;
    }

    /**
     * Builds the ordinary (membership) order request. The channel rule matches getAppOrderBean,
     * but package ID and user voucher take the place of goods ID and phone. A QR pay type with no
     * list first gets a one-element list.
     */
    private PlatformOrderRequestBean getPlatformOrderBean(PayBean bean) {
        PlatformOrderRequestBean requestBean = new PlatformOrderRequestBean();


        PayType payType = bean.getPayType();

        if (payType == PayType.ALI_QRCODE || payType == PayType.WECAHT_QRCODE || payType == PayType.LENOVO_QRCODE) {
            List<PayType> payTypeList = bean.getQrCodePayTypeList();
            if (payTypeList == null) {
                payTypeList = new ArrayList<>();
            }
            if (payTypeList.isEmpty()) {
                payTypeList.add(payType);
            }

            bean.setQrCodePayTypeList(payTypeList);
        }
        List<PayType> payTypeList = bean.getQrCodePayTypeList();

        if (payTypeList == null || payTypeList.isEmpty()) {
            requestBean.setChannelID(mChannelMap.get(payType).getChannelID());
            requestBean.setPackageID(Integer.parseInt(bean.getGoodsId()));
            requestBean.setUserVoucherID(bean.getUserVoucherId());
            requestBean.setNativeChannelID("");
        } else {
            StringBuilder channelID = new StringBuilder();
            for (PayType type : payTypeList) {
                channelID.append(mChannelMap.get(type).getChannelID()).append(",");
            }
            if (channelID.length() > 0) {
                channelID.deleteCharAt(channelID.length() - 1);
            }
            requestBean.setChannelID(0);
            requestBean.setPackageID(Integer.parseInt(bean.getGoodsId()));
            requestBean.setUserVoucherID(bean.getUserVoucherId());
            requestBean.setNativeChannelID(channelID.toString());
        }

        return requestBean;
    }

    /**
     * Builds the order request for game goods sold through the platform endpoint. The channel rule
     * is the same as in the other builders, and the goods ID is parsed from the PayBean.
     */
    private PlatformOrderGameGoodsRequestBean getPlatformOrderGameGoodsBean(PayBean bean) {
        PlatformOrderGameGoodsRequestBean requestBean = new PlatformOrderGameGoodsRequestBean();
        requestBean.setChildGoodsAmount(bean.getChildGoodsAmount());

        PayType payType = bean.getPayType();
        LogUtil.i("getPlatformOrderGameGoodsBean：payType =" + payType);
        if (payType == PayType.ALI_QRCODE || payType == PayType.WECAHT_QRCODE || payType == PayType.LENOVO_QRCODE) {
            List<PayType> payTypeList = bean.getQrCodePayTypeList();
            if (payTypeList == null) {
                payTypeList = new ArrayList<>();
            }
            if (payTypeList.isEmpty()) {
                payTypeList.add(payType);
            }

            bean.setQrCodePayTypeList(payTypeList);
        }
        List<PayType> payTypeList = bean.getQrCodePayTypeList();

        if (payTypeList == null || payTypeList.isEmpty()) {
            requestBean.setChannelID(mChannelMap.get(payType).getChannelID());
            requestBean.setGoodsID(Integer.parseInt(bean.getGoodsId()));
            requestBean.setNativeChannelID("");
        } else {
            LogUtil.i("getPlatformOrderGameGoodsBean:payTypeList!=null");
            StringBuilder channelID = new StringBuilder();
            for (PayType type : payTypeList) {
                channelID.append(mChannelMap.get(type).getChannelID()).append(",");
            }
            if (channelID.length() > 0) {
                channelID.deleteCharAt(channelID.length() - 1);
            }
            requestBean.setChannelID(0);
            requestBean.setGoodsID(Integer.parseInt(bean.getGoodsId()));
            requestBean.setNativeChannelID(channelID.toString());
            LogUtil.i("getPlatformOrderGameGoodsBean:payTypeList!=null");
            return requestBean;
        }

        return requestBean;
    }


    /**
     * Places an order on the subscription endpoint and hands the reply to dealPlatformOrderInfo.
     * For a QR subscription the reply's payData is a bare string, so it is first repacked into the
     * shape the ALI_QRCODE case there expects.
     */
    private void requestAliPaySubscriptionPay(final Activity activity, final PayBean bean, final Callback<Map<String, String>> callback) {
        try {
//中台的订单业务
            final PlatformOrderAliPaySubscriptionRequestBean orderBean = getPlatformOrderAliPaySubscriptionBean(bean);
            final String url = PlatformNetApi.getOrderUrlWithVipAliPaySubscription();
            PlatformNetApi.get(activity).payAliPaySubscription(url, orderBean).enqueue(new BBCallback<PlatformOrderAliPayQrCodeResponseBean>() {
                @Override
                public void onSuccess(Call<PlatformOrderAliPayQrCodeResponseBean> call, Response<PlatformOrderAliPayQrCodeResponseBean> response) throws Exception {
                    PlatformOrderAliPayQrCodeResponseBean responseBean = response.body();

                    if (responseBean != null && responseBean.isSuccess() && responseBean.getData() != null) {
                        PlatformOrderAliPayQrCodeResponseBean.DataBean data = responseBean.getData();
                        PayType payType = getPayTypeByBean(activity, data.getChannelCode(), data.getProviderCode());
                        // An order whose channel codes map to no PayType cannot be turned into SDK
                        // params, so it fails with 3005 before any further work.
                        if (payType == null) {
                            if (callback != null) {
                                callback.fail(PlatformErrorCode.getErrorMessage(3005));
                            }
                            return;
                        }
                        // Only when order-info capture is on, a capture callback is set and debug
                        // mode is enabled is the order handed to that callback, with its payData
                        // serialized to JSON. On this path the pay callback is not called at all.
                        if (mPayHttpConfig.isGetOrderInfo() && mPayHttpConfig.getOrderInfoCallback() != null && mPayHttpConfig.isDebug()) {
                            PayBean payBean = new PayBean();
                            payBean.setMerchantNo(data.getMerchantNo());
                            payBean.setTradeNo(data.getTradeNo());
                            payBean.setChannelCode(data.getChannelCode());
                            payBean.setProviderCode(data.getProviderCode());
                            payBean.setPayData(new Gson().toJson(data.getPayData()));
                            payBean.setSku(bean.getSku());
                            payBean.setPriceType(bean.getPriceType());
                            mPayHttpConfig.getOrderInfoCallback().callback(payBean);
                        } else {
                            PlatformOrderResponseBean.DataBean dataBean = new PlatformOrderResponseBean.DataBean();
                            dataBean.setTradeNo(data.getTradeNo());
                            dataBean.setChannelCode(data.getChannelCode());
                            dataBean.setProviderCode(data.getProviderCode());
                            dataBean.setMerchantNo(data.getMerchantNo());
                            // Wraps the QR string as {"sign": JSON of {ALI_QRCODE: qrString}}. The
                            // ALI_QRCODE case of dealPlatformOrderInfo then reads "sign" and
                            // passes that JSON object on as params, in the same keyed form as the
                            // UNION_QRCODE branch.
                            if (orderBean.getIsQrCode() == 1) {
                                Map<String, Object> tempMap = new HashMap<>();
                                Map<PayType, String> qrCodeMap = new HashMap<>();
                                qrCodeMap.put(PayType.ALI_QRCODE, (String) data.getPayData());
                                tempMap.put("sign", new Gson().toJson(qrCodeMap));
                                dataBean.setPayData(tempMap);
                                // The server may tag a QR subscription as a plain ALIPAY order.
                                // Both the PayType and the channel and provider codes are
                                // rewritten to the QR form so that dealPlatformOrderInfo takes the
                                // QR branch.
                                if (payType == PayType.ALIPAY) {
                                    payType = PayType.ALI_QRCODE;
                                }
                                if (PAY_ALIPAY.equals(dataBean.getChannelCode())) {
                                    dataBean.setChannelCode(PAY_ALI_QRCODE);
                                }
                                if (PAY_ALIPAY.equals(dataBean.getProviderCode())) {
                                    dataBean.setProviderCode(PAY_ALI_QRCODE);
                                }
                            } else {
                                // A non-QR subscription reply is expected to carry payData as a
                                // map. A different shape throws ClassCastException, which the
                                // outer catch reports through fail.
                                dataBean.setPayData((Map<String, Object>) data.getPayData());
                            }
                            dealPlatformOrderInfo(activity, dataBean, bean, payType, callback);
                        }
                    } else {
                        LogUtil.i("PlatformServer requestPay get order fail");
                        if (callback == null) {
                            return;
                        }
                        // A missing body, an unsuccessful body or missing data all fail with 3004;
                        // the server's message is added when a body exists.
                        String errorMsg = PlatformErrorCode.getErrorMessage(3004, responseBean != null ? responseBean.getResultMessage() : "");
                        callback.fail(errorMsg);
                    }
                }

                @Override
                public void onFail(int code, String msg) throws Exception {
                    LogUtil.e("PlatformServer requestPay onFailure：" + msg);
                    if (callback != null) {
                        callback.fail(PlatformErrorCode.getErrorMessage(code, msg));
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building the request, for example an unknown channel
            // or an unparsable goods ID, and reports them through fail with the exception text.
            e.printStackTrace();
            callback.fail("异常：" + e.getMessage());
        }
    }

    /**
     * Places an ordinary order with getPlatformOrderBean. A successful reply goes to the debug
     * capture callback or to dealPlatformOrderInfo, and failures are reported as 3005, 3004 or the
     * BBCallback code.
     */
    private void requestPay(final Activity activity, final PayBean bean, final Callback<Map<String, String>> callback) {
        LogUtil.i("pay payBean4444444444444444:" + bean.toString());
        try {
//中台的订单业务
            final PlatformOrderRequestBean orderBean = getPlatformOrderBean(bean);
            LogUtil.i("pay payBean555555555555555:" + bean.toString());
            final String url = PlatformNetApi.getOrderUrlWithVip();
            PlatformNetApi.get(activity).pay(url, orderBean).enqueue(new BBCallback<PlatformOrderResponseBean>() {
                @Override
                public void onSuccess(Call<PlatformOrderResponseBean> call, Response<PlatformOrderResponseBean> response) throws Exception {
                    PlatformOrderResponseBean responseBean = response.body();

                    if (responseBean != null && responseBean.isSuccess() && responseBean.getData() != null) {
                        PlatformOrderResponseBean.DataBean data = responseBean.getData();
                        PayType payType = getPayTypeByBean(activity, data.getChannelCode(), data.getProviderCode());
                        if (payType == null) {
                            if (callback != null) {
                                callback.fail(PlatformErrorCode.getErrorMessage(3005));
                            }
                            return;
                        }
                        // Same debug capture rule as in requestAliPaySubscriptionPay: when it
                        // applies, the caller's pay callback is not invoked.
                        if (mPayHttpConfig.isGetOrderInfo() && mPayHttpConfig.getOrderInfoCallback() != null && mPayHttpConfig.isDebug()) {
                            PayBean payBean = new PayBean();
                            payBean.setMerchantNo(data.getMerchantNo());
                            payBean.setTradeNo(data.getTradeNo());
                            payBean.setChannelCode(data.getChannelCode());
                            payBean.setProviderCode(data.getProviderCode());
                            payBean.setPayData(new Gson().toJson(data.getPayData()));
                            payBean.setSku(bean.getSku());
                            payBean.setPriceType(bean.getPriceType());
                            mPayHttpConfig.getOrderInfoCallback().callback(payBean);
                        } else {
                            dealPlatformOrderInfo(activity, data, bean, payType, callback);
                        }
                    } else {
                        LogUtil.i("PlatformServer requestPay get order fail");
                        if (callback == null) {
                            return;
                        }
                        String errorMsg = PlatformErrorCode.getErrorMessage(3004, responseBean != null ? responseBean.getResultMessage() : "");
                        callback.fail(errorMsg);
                    }
                }

                @Override
                public void onFail(int code, String msg) throws Exception {
                    LogUtil.e("PlatformServer requestPay onFailure：" + msg);
                    if (callback != null) {
                        callback.fail(PlatformErrorCode.getErrorMessage(code, msg));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.fail("异常：" + e.getMessage());
        }
    }

    /**
     * Orders game goods through the app endpoint. The reply has its own shape, so it is converted
     * to the common order DataBean before its pay type is decoded and params are built. There is
     * no debug capture path here.
     */
    private void requestPayWithGameGoodsByApp(final Activity activity, final PayBean bean, PlatformChannelResponseBean.ChannelDataBean channelDataBean, final Callback<Map<String, String>> callback) {
        try {
//中台的订单业务
            final PlatformAppOrderRequestBean orderBean = getAppOrderBean(bean, channelDataBean);
            final String url = PlatformNetApi.getOrderUrlWithGameGoodsByApp();
            PlatformNetApi.get(activity).payByApp(url, orderBean).enqueue(new BBCallback<PlatformAppOrderResponseBean>() {
                @Override
                public void onSuccess(Call<PlatformAppOrderResponseBean> call, Response<PlatformAppOrderResponseBean> response) throws Exception {
                    PlatformAppOrderResponseBean responseBean = response.body();

                    if (responseBean != null && responseBean.isSuccess() && responseBean.getData() != null) {
                        PlatformAppOrderResponseBean.DataBean data = responseBean.getData();
                        // The conversion must come before getPayTypeByBean, which reads the
                        // channel and provider codes from the converted bean.
                        PlatformOrderResponseBean.DataBean dataBean = convertOrderResponseBean(data);
                        PayType payType = getPayTypeByBean(activity, dataBean.getChannelCode(), dataBean.getProviderCode());
                        if (payType == null) {
                            if (callback != null) {
                                callback.fail(PlatformErrorCode.getErrorMessage(3005));
                            }
                            return;
                        }
                        dealPlatformOrderInfo(activity, dataBean, bean, payType, callback);
                    } else {
                        LogUtil.i("PlatformServer requestPay get order fail");
                        if (callback == null) {
                            return;
                        }
                        String errorMsg = PlatformErrorCode.getErrorMessage(3004, responseBean != null ? responseBean.getResultMessage() : "");
                        callback.fail(errorMsg);
                    }
                }

                @Override
                public void onFail(int code, String msg) throws Exception {
                    LogUtil.e("PlatformServer requestPay onFailure：" + msg);
                    if (callback != null) {
                        callback.fail(PlatformErrorCode.getErrorMessage(code, msg));
                    }
                }
            });
        } catch (Exception e) {
            callback.fail("异常：" + e.getLocalizedMessage());
        }
    }

    /**
     * Orders game goods through the platform endpoint. The request goes through the same pay call
     * and reply type as requestPay, only with a different URL and request body, so the reply
     * handling is the same apart from the missing debug capture path.
     */
    private void requestPayWithGameGoodsByPlatform(final Activity activity, final PayBean bean, final Callback<Map<String, String>> callback) {
        try {
//中台的订单业务
            final PlatformOrderGameGoodsRequestBean orderBean = getPlatformOrderGameGoodsBean(bean);
            final String url = PlatformNetApi.getOrderUrlWithGameGoodsByPlatform();

            PlatformNetApi.get(activity).pay(url, orderBean).enqueue(new BBCallback<PlatformOrderResponseBean>() {
                @Override
                public void onSuccess(Call<PlatformOrderResponseBean> call, Response<PlatformOrderResponseBean> response) throws Exception {
                    PlatformOrderResponseBean responseBean = response.body();

                    if (responseBean != null && responseBean.isSuccess() && responseBean.getData() != null) {
                        PlatformOrderResponseBean.DataBean data = responseBean.getData();

                        PayType payType = getPayTypeByBean(activity, data.getChannelCode(), data.getProviderCode());
                        if (payType == null) {
                            if (callback != null) {
                                callback.fail(PlatformErrorCode.getErrorMessage(3005));
                            }
                            return;
                        }
                        dealPlatformOrderInfo(activity, data, bean, payType, callback);
                    } else {
                        LogUtil.i("PlatformServer requestPay get order fail");
                        if (callback == null) {
                            return;
                        }
                        String errorMsg = PlatformErrorCode.getErrorMessage(3004, responseBean != null ? responseBean.getResultMessage() : "");
                        callback.fail(errorMsg);
                    }
                }

                @Override
                public void onFail(int code, String msg) throws Exception {
                    LogUtil.e("PlatformServer requestPay onFailure：" + msg);
                    if (callback != null) {
                        callback.fail(PlatformErrorCode.getErrorMessage(code, msg));
                    }
                }
            });
        } catch (Exception e) {
            callback.fail("异常：" + e.getLocalizedMessage());
        }
    }

    /**
     * Sets the account for the HTTP config. It starts from the bean's accountId, lets a non-empty
     * "accountId" in initJson override it, and installs the result as a config callback that
     * returns that fixed value. It then copies the holder's accessToken onto the bean.
     */
    private void setInitJson(Activity activity, PayBean bean) {
        String initJson = bean.getInitJson();
        ParamInJson param = new ParamInJson();
        param.accountId = bean.getAccountId();
        extractParamFromJson(activity, initJson, param);
        if (!TextUtils.isEmpty(param.bbAccountId)) {
            mPayHttpConfig.setBbAccountId(param.bbAccountId);
        }
        if (!TextUtils.isEmpty(param.accountId)) {
            // The callback captures the param holder, so later config reads return the account ID
            // held there.
            mPayHttpConfig.setAccountId(new PayHttpConfig.IConfigCallback<String>() {
                @Override
                public String getConfig() {
                    return param.accountId;
                }
            });
        }
        bean.setAccessToken(param.accessToken);
        LogUtil.i("PlatformServer payBean:" + bean);
    }

    /**
     * Applet result checks reuse the payment-mode confirmation, so an unpaid order reaches the
     * Boolean callback through fail and not through a false result.
     */
    @Override
    public void checkAppletOrder(Activity activity, String merchantNo, String tradeNo, Callback<Boolean> callback) {
        confirm(activity, merchantNo, tradeNo, convertResponseCallBackBooleanToBean(callback), false);
    }

    /**
     * Reports whether the last channel load or restore produced an entry for this type. Types
     * dropped later by the config or SDK filters still count as present.
     */
    @Override
    public boolean containPayTypeInChannelList(PayType payType) {
        return mChannelMap != null && mChannelMap.containsKey(payType);
    }

    /**
     * Gives the provider and channel code pair for a PayType, provider first. The pairs match what
     * getPayTypeByBean reads; for example, ALI_QRCODE gives "Alipay"/"AliNativepay", which maps
     * back to ALI_QRCODE. Types without a case here, such as HONOR, LENOVO_QRCODE and AGG_QRCODE,
     * give null.
     */
    @Override
    public SupportPayType convertPayTypeToSupportPayType(PayType payType) {
        SupportPayType supportPayType = null;
        switch (payType) {
            case ALIPAY:
                supportPayType=new SupportPayType("Alipay","Alipay");
                break;
            case WECHAT:
                supportPayType=new SupportPayType("Weixinpay","Weixinpay");
                break;
            case ALI_QRCODE:
                supportPayType=new SupportPayType("Alipay","AliNativepay");
                break;
            case WECAHT_QRCODE:
                supportPayType=new SupportPayType("Weixinpay","WeixinNativepay");
                break;
            case XIAOMI:
                supportPayType=new SupportPayType("MIpay","MIpay");
                break;
            case HUAWEI3:
                supportPayType=new SupportPayType("Hmspay","Hmspay");
                break;
            case HUAWEI:
                supportPayType=new SupportPayType("HmsIAPpay","Hmspay");
                break;
            case OPPO:
                supportPayType=new SupportPayType("OPPOpay","OPPOpay");
                break;
            case VIVO:
                supportPayType=new SupportPayType("Vivopay","Vivopay");
                break;
            case XIAOAI:
                supportPayType=new SupportPayType("XApay","XApay");
                break;
            case XIAODU:
                supportPayType=new SupportPayType("DuerPay","DuerPay");
                break;
            case GOOGLE:
                supportPayType=new SupportPayType("Googlepay","Googlepay");
                break;
            case UNION_QRCODE:
                supportPayType=new SupportPayType("Nativepay","Nativepay");
                break;
            case WECHAT_APPLET:
                supportPayType=new SupportPayType("Weixinpay","WeixinMinipay");
                break;
            case ALIGENIE:
                supportPayType=new SupportPayType("AliGeniepay","AliGeniepay");
                break;
            case UNIONPAY:
                supportPayType=new SupportPayType("UnionPay","UnionPay");
                break;
            case LENOVO_PAY:
                supportPayType=new SupportPayType("LenovoSDKPay","LenovoPay");
                break;
        }

        return supportPayType;
    }

    /**
     * Turns the payData of an order reply into the "params" string that the pay SDK for payType
     * reads. Each branch of the switch builds a different shape: a raw string, a JSON dump of
     * payData, or a map under AbstractPayParams keys. The callback receives orderId,
     * orderId_comfirm and params, or a failure with 3001, 3004 or 3005.
     */
    @Override
    public void dealPlatformOrderInfo(Context context, PlatformOrderResponseBean.DataBean bean, PayBean payBean, PayType payType, Callback<Map<String, String>> callback) {
        String params = "";
        try {
            if (bean == null) {
                LogUtil.e("PlatformServer dealOrderInfo bean is null");
                if (callback != null) {
                    callback.fail(PlatformErrorCode.getErrorMessage(3001, " 支付渠道为空"));
                }
                return;
            }
            LogUtil.i("dealOrderInfo bean :" + bean.toString());

            // orderId carries the merchant order number and orderId_comfirm carries the trade
            // number. The latter is the value that confirmByPlatForm needs for later confirmation
            // calls.
            Map<String,String> result = new HashMap<>();
            String orderId = bean.getMerchantNo();
            String tradeNo = bean.getTradeNo();
            result.put("orderId",orderId);
            result.put("orderId_comfirm",tradeNo);

            Object object;
            Map<String, Object> data = bean.getPayData();
            LogUtil.i("dealOrderInfo data:" + StringUtil.mapToString(data));
            // Without payData no SDK params can be built, so this fails with 3004 before the
            // switch.
            if (data == null || data.isEmpty()) {
                if (callback != null) {
                    callback.fail(CommonErrorCode.getErrorMessage(3004));
                }
                LogUtil.e("PlatformServer pay dealOrderInfo data is null");
                return;
            }
            // Several branches add fields to data in place before serializing it, so the caller's
            // bean sees those additions afterwards.
            switch (payType) {
                case ALIPAY:
                    // The "sign" entry must be a string. If it is missing, the contains call
                    // throws, and the outer catch reports 3004.
                    object=data.get("sign");
                    String order = (String) object;
                    // 替换&amp;
                    if (order.contains("&amp;")) {
                        // The server may send the order string HTML-escaped. "a=1&amp;b=2" becomes
                        // "a=1&b=2" and is then used as-is.
                        order = StringEscapeUtils.unescapeHtml4(order);
                    }
                    params = order;
                    break;
                case WECHAT:
                    // Passes the whole payData as a JSON object string, with org.json wrapping
                    // nested maps and lists.
                    params = new JSONObject(data).toString();
                    break;
                case ALI_QRCODE:
                case WECAHT_QRCODE:
                case LENOVO_QRCODE:
                    // For QR types "sign" is already the final payload. For subscription QR orders
                    // it is the keyed JSON that requestAliPaySubscriptionPay built.
                    object=data.get("sign");
                    params = (String) object;
                    break;
                case XIAOMI:
                    // Adds the account ID from the config and a boolean that is true only for
                    // SUBSCRIPTION price types, then serializes everything with Gson.
                    data.put("account",mPayHttpConfig.getAccountId());
                    data.put("isSubscribe",payBean.getPriceType()== PriceType.SUBSCRIPTION);
                    params = new Gson().toJson(data);
                    break;
                case HUAWEI3:
                    params = new Gson().toJson(data);
                    break;
                case HUAWEI:
                    params = new Gson().toJson(data);
                    break;
                case OPPO:
                    params = new Gson().toJson(data);
                    break;
                case VIVO:
                    // Adds productName and productDesc from the PayBean only when neither word
                    // appears anywhere in the serialized text. The test is on the JSON string, so
                    // the words appearing inside any value also count as present.
                    String temp = new Gson().toJson(data);
                    if (!temp.contains("productName") && !temp.contains("productDesc")) {
                        data.put("productName", payBean.getProductName());
                        data.put("productDesc", payBean.getProductDesc());
                    }
                    params = new Gson().toJson(data);
                    break;
                case XIAOAI:
                    // Builds a separate map keyed through AbstractPayParams.getKey for XIAOAI that
                    // holds the whole payData, two integer flags, previewEnv and the configured
                    // MAC.
                    Map<String, Object> maps = new HashMap<>();
                    if (data.containsKey("biz")) {
                        // Numbers in payData are read as Double here and turned into int, so 1.0
                        // becomes 1. "isRenew" and "isLogin" are cast without a presence check, so
                        // if either is missing the cast throws and the outer catch reports 3004.
                        data.put("biz", ((Double) data.get("biz")).intValue());
                    }
                    maps.put(AbstractPayParams.getKey(PayType.XIAOAI, "orderInfo"), data);
                    maps.put(AbstractPayParams.getKey(PayType.XIAOAI, "isRenew"), ((Double) data.get("isRenew")).intValue());
                    maps.put(AbstractPayParams.getKey(PayType.XIAOAI, "isLogin"), ((Double) data.get("isLogin")).intValue());
                    maps.put(AbstractPayParams.getKey(PayType.XIAOAI, "previewEnv"), data.get("previewEnv"));
                    maps.put(AbstractPayParams.getKey(PayType.XIAOAI, "mac"), mPayHttpConfig.getMac());
                    params = new Gson().toJson(maps);
                    break;
                case XIAODU:
                    params = new Gson().toJson(data);
                    break;
                case UNION_QRCODE:
                    try {
                        // Reads "nativeList" and maps each element's payData.sign to the PayType
                        // decoded from that element's channel and provider codes. Elements that
                        // throw JSONException are skipped. If the array is absent, params stays
                        // empty and the method fails with 3004 below.
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray array = jsonObject.optJSONArray("nativeList");
                        if (array != null) {
                            Map<PayType, String> qrCodeMap = new HashMap<>();
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    String value = array.getJSONObject(i).optJSONObject("payData").optString("sign");
                                    qrCodeMap.put(getPayTypeByBean(context, array.getJSONObject(i).optString("channelCode"), array.getJSONObject(i).optString("providerCode")), value);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Gson serializes the enum-keyed map into one JSON object, one entry
                            // per QR channel. Two elements that decode to the same PayType keep
                            // only the later value.
                            params = new Gson().toJson(qrCodeMap);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case WECHAT_APPLET:
                    // Applet pay does not use payData beyond "miniPath". The keys are made under
                    // PayType.WECHAT, and the applet user name and app ID come from the config.
                    String path = (String) data.get("miniPath");
                    maps = new HashMap<>();
                    maps.put(AbstractPayParams.getKey(PayType.WECHAT, "isApplet"), "true");
                    maps.put(AbstractPayParams.getKey(PayType.WECHAT, "path"), path);
                    maps.put(AbstractPayParams.getKey(PayType.WECHAT, "userName"), mPayHttpConfig.getAppletUserName());
                    maps.put(AbstractPayParams.getKey(PayType.WECHAT, "appId"), mPayHttpConfig.getAppletAppId());
                    params = new Gson().toJson(maps);
                    break;
                case ALIGENIE:
                    params = new Gson().toJson(data);
                    break;
                case UNIONPAY:
                    params = new Gson().toJson(data);
                    break;
                case LENOVO_PAY:
                    // Adds the account, login type, both order numbers and the price-type value
                    // from PriceType.getPriceType, so the SDK side receives them with the order.
                    data.put("account",payBean.getAccountId());
                    data.put("loginType",payBean.getLoginType());
                    data.put("merchantNo",bean.getMerchantNo());
                    data.put("tradeNo",bean.getTradeNo());
                    data.put("priceType", PriceType.getPriceType(payBean.getPriceType()));
                    params = new Gson().toJson(data);
                    break;
                case HONOR:
                    // Adds the code that PriceType.getPayTypeCode gives for the bean's price type
                    // under "bb_pay_type".
                    data.put("bb_pay_type", PriceType.getPayTypeCode(payBean.getPriceType()));
                    params = new Gson().toJson(data);
                    break;
                case AGG_QRCODE:
                    maps = new HashMap<>();
                    // Passes only "qrCodeContent", keyed by the enum's name "AGG_QRCODE".
                    String qrCodeContent = (String) data.get("qrCodeContent");
                    maps.put(PayType.AGG_QRCODE.name(), qrCodeContent);
                    params = new Gson().toJson(maps);
                    break;
                default:
                    // Types with no branch, GOOGLE among them, cannot be paid through this backend
                    // and fail with 3005 plus the type name.
                    if (callback != null) {
                        callback.fail(PlatformErrorCode.getErrorMessage(3005, payType.toString()));
                    }
                    return;
            }

            // An empty params string, for example from UNION_QRCODE with no nativeList, is
            // reported as 3004 rather than as success.
            if (!TextUtils.isEmpty(params)) {
                result.put("params",params);
                LogUtil.i("dealOrderInfo data result:" + params);
                if (callback != null) {
                    callback.success(result);
                }
            } else {
                if (callback != null) {
                    callback.fail(CommonErrorCode.getErrorMessage(3004));
                }
                LogUtil.e("PlatformServer pay dealOrderInfo params is null");
            }
        } catch (Exception e) {
            // Any runtime failure above, such as a bad cast or a missing key, ends here and is
            // reported to the callback as 3004.
            e.printStackTrace();
            if (callback != null) {
                callback.fail(CommonErrorCode.getErrorMessage(3004));
            }
        }
    }

    /**
     * Asks the server to cancel the subscription contract. A success reply gives success(true) and
     * a missing body gives code 1 with 3001.
     */
    @Override
    public void deleteAliPaySubscription(Activity activity, String contractCode, final IDeleteAliPaySubscribeCallback callback) {
        PlatformDeleteAliPaySubscriptionRequestBean requestBean = new PlatformDeleteAliPaySubscriptionRequestBean();
        requestBean.setContractCode(contractCode);
        String url = PlatformNetApi.getDeleteAliPaySubscription();
        PlatformNetApi.get(activity).deleteAliPaySubscription(url, requestBean).enqueue(new BBCallback<PlatformBaseResponseBean>() {
            @Override
            public void onSuccess(Call<PlatformBaseResponseBean> call, Response<PlatformBaseResponseBean> response) throws Exception {
                PlatformBaseResponseBean responseBean = response.body();
                if (responseBean == null) {
                    if (callback != null) {
                        callback.fail(1, PlatformErrorCode.getErrorMessage(3001, "取消支付宝订阅失败"));
                    }
                    return;
                }

                if (callback != null) {
                    if (responseBean.isSuccess()) {
                        callback.success(true);
                    } else {
                        // A "ContractStatusError" result code, matched without regard to case, is
                        // reported with code 2 so the caller can tell a contract state problem
                        // from other failures, which use code 1.
                        if ("ContractStatusError".equalsIgnoreCase(responseBean.getResultCode())) {
                            callback.fail(2,PlatformErrorCode.getErrorMessage(3010, responseBean.getResultMessage()));
                        } else {
                            callback.fail(1,PlatformErrorCode.getErrorMessage(3010, responseBean.getResultMessage()));
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) throws Exception {
                LogUtil.e("PlatformServer requestPay onFailure：" + msg);
                if (callback != null) {
                    callback.fail(1,PlatformErrorCode.getErrorMessage(code, msg));
                }
            }
        });
    }

    /**
     * Sends a purchase receipt to the platform for delivery. Only the first entry of data is used
     * as receipt data. The callback receives the server's success flag through success, and fail
     * is used only on the BBCallback failure path.
     */
    @Override
    public void deliverProduct(Activity activity, String merchantNo, String tradeNo, String extra,List<String> data, String productId, int productType, String sign, Callback<Boolean> callback) {
        PlatformHuaweiPayRequestBean bean = new PlatformHuaweiPayRequestBean();
        bean.setTradeNo(tradeNo);
        bean.setMerchantNo(merchantNo);
        if(data!=null&&data.size()>0){
            bean.setReceiptData(data.get(0));
        }
        bean.setPackageName(activity.getPackageName());
        bean.setProductID(productId);
        bean.setProductType(productType);
        // Fills the channel ID only when a HUAWEI entry is loaded. Otherwise the request goes out
        // without it and the map is logged.
        if (mChannelMap.get(PayType.HUAWEI) != null) {
            bean.setChannelID(mChannelMap.get(PayType.HUAWEI).getChannelID());
        } else {
            LogUtil.i("PlatformServer deliverProduct mChannelMap do not have huawei:" + Utils.objectToString(mChannelMap));
        }

        bean.setSign(sign);

        final Callback<Boolean> callback1 = callback;

        final String url = PlatformNetApi.getDeliverProductUrl();
        LogUtil.i("PlatformServer payHuawei url:" + url);
        PlatformNetApi.get(activity).payHuaweiPay(url, bean).enqueue(new BBCallback<PlatformHuaweiPayResponseBean>() {
            @Override
            public void onSuccess(Call<PlatformHuaweiPayResponseBean> call, Response<PlatformHuaweiPayResponseBean> response) {
                try {
                    PlatformHuaweiPayResponseBean responseBean = response.body();
                    // A missing body counts as not delivered. Boolean false is reported through
                    // success, not fail.
                    Boolean bool = false;
                    if (responseBean != null) {
                        bool = responseBean.isSuccess();
                    }
                    if (callback1 != null) {
                        callback1.success(bool);
                    }
                    LogUtil.i("PlatformServer payHuaweiPay onSuccess result:" + bool);
                } catch (Exception e) {
                    // Exceptions while reading the reply, including ones thrown by the callback
                    // itself, are reported as success(false).
                    e.printStackTrace();
                    if (callback1 != null) {
                        callback1.success(false);
                    }
                    LogUtil.e("PlatformServer payHuaweiPay onFail:" + e.getMessage());
                }
            }

            @Override
            public void onFail(int code, String msg) throws Exception {
                LogUtil.e("PlatformServer payHuawei onFail" + msg);
                if (callback1 != null) {
                    callback1.fail(PlatformErrorCode.getErrorMessage(code, msg));
                }
            }

        });

    }

    /**
     * Fetches the account's subscriptions. A missing body or missing data fails with 3002 and a
     * failed result fails with 3011. A null list becomes an empty list and is reported as success.
     */
    @Override
    public void getAccountSubscription(Context context, final IGetAccountSubscriptionCallback getAccountSubscriptionCallback) {

        String url = PlatformNetApi.getAccountSubscriptionUrl();
        PlatformNetApi.get(context).getAccountSubscription(url).enqueue(new BBCallback<PlatformAccountSubscriptionResponseBean>() {
            @Override
            public void onSuccess(Call<PlatformAccountSubscriptionResponseBean> call, Response<PlatformAccountSubscriptionResponseBean> response) throws Exception {

                PlatformAccountSubscriptionResponseBean responseBean = response.body();
                if (responseBean == null) {
                    onFailWithEmpty(getAccountSubscriptionCallback);
                    return;
                }
                if (!responseBean.isSuccess()) {
                    LogUtil.i("PlatformServer onFail:" + responseBean.getResultMessage());
                    if (getAccountSubscriptionCallback != null) {
                        getAccountSubscriptionCallback.onFail(PlatformErrorCode.getErrorMessage(3011, responseBean.getResultMessage()));
                    }
                    return;
                }
                PlatformAccountSubscriptionResponseBean.DataBean dataBean = responseBean.getData();
                if (dataBean == null) {
                    onFailWithEmpty(getAccountSubscriptionCallback);
                    return;
                }
                List<PlatformAccountSubscriptionResponseBean.SubscribeBean> dataList = dataBean.getSubscribeList();
                // Here an empty result is a valid answer, unlike the goods and channel lists,
                // where an empty list is reported as failure 3002.
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                if (getAccountSubscriptionCallback != null) {
                    getAccountSubscriptionCallback.onSuccess(dataList);
                }

            }

            private void onFailWithEmpty(IGetAccountSubscriptionCallback getAccountSubscriptionCallback) {
                LogUtil.i("PlatformServer handleOnSuccess data is empty");
                if (getAccountSubscriptionCallback != null) {
                    getAccountSubscriptionCallback.onFail(PlatformErrorCode.getErrorMessage(3002));
                }
            }

            @Override
            public void onFail(int code, String msg) throws Exception {
                LogUtil.e("getAccountSubscription onFail network error:" + msg);

                if (getAccountSubscriptionCallback != null) {
                    getAccountSubscriptionCallback.onFail(PlatformErrorCode.getErrorMessage(code, msg));
                }

            }
        });


    }

    /**
     * Returns the server's channel name unchanged for every type.
     */
    @Override
    public String getChannelName(PayType payType, String name) {

        return name;
    }

    /**
     * Fetches the app game goods list. A missing body or an empty list fails with 3002 and a
     * failed result fails with 3003 plus the server's message.
     */
    @Override
    @Deprecated
    public void getGameGoodsListByApp(Context context, final IGetAppGoodsCallback getAppGoodsCalllback) {

        String url = PlatformNetApi.getAppGoodsUrl();
        PlatformNetApi.get(context).getAppGoodsList(url).enqueue(new BBCallback<PlatformAppGameGoodsResponseBean>() {
            @Override
            public void onSuccess(Call<PlatformAppGameGoodsResponseBean> call, Response<PlatformAppGameGoodsResponseBean> response) throws Exception {

                PlatformAppGameGoodsResponseBean responseBean = response.body();
                if (responseBean == null) {
                    onFailWithEmpty(getAppGoodsCalllback);
                    return;
                }
                if (!responseBean.isSuccess()) {
                    LogUtil.i("PlatformServer onFail:" + responseBean.getResultMessage());
                    if (getAppGoodsCalllback != null) {
                        getAppGoodsCalllback.onFail(PlatformErrorCode.getErrorMessage(3003, responseBean.getResultMessage()));
                    }
                    return;
                }
                List<PlatformAppGameGoodsResponseBean.GoodsBean> dataList = responseBean.getData();
                // A null list and an empty list both fail, so onSuccess always receives at least
                // one item.
                if (dataList == null || dataList.size() == 0) {
                    onFailWithEmpty(getAppGoodsCalllback);
                    return;
                }
                LogUtil.i("PlatformServer getAppGoodsList onSuccess");
                if (getAppGoodsCalllback != null) {
                    getAppGoodsCalllback.onSuccess(dataList);
                }

            }

            private void onFailWithEmpty(IGetAppGoodsCallback getAppGoodsCalllback) {
                LogUtil.i("PlatformServer getAppGoodsList handleOnSuccess data is empty");
                if (getAppGoodsCalllback != null) {
                    getAppGoodsCalllback.onFail(PlatformErrorCode.getErrorMessage(3002));
                }
            }

            @Override
            public void onFail(int code, String msg) throws Exception {
                LogUtil.e("PlatformServer getAppGoodsList onFail network error:" + msg);

                if (getAppGoodsCalllback != null) {
                    getAppGoodsCalllback.onFail(PlatformErrorCode.getErrorMessage(code, msg));
                }

            }
        });

    }

    /**
     * Fetches in-app goods from the platform. The rules are the same as for the app list, but the
     * list sits inside a data object, and a missing data object is treated like an empty list.
     */
    @Override
    public void getGameGoodsListByPlatform(Context context, final IGetPlatformGoodsCallback getPlatformGoodsCalllback) {

        PlatformNetApi.get(context).getGameGoodsList(PlatformNetApi.getGameGoodsUrl()).enqueue(new BBCallback<PlatformGameGoodsResponseBean>() {
            @Override
            public void onSuccess(Call<PlatformGameGoodsResponseBean> call, Response<PlatformGameGoodsResponseBean> response) throws Exception {

                PlatformGameGoodsResponseBean responseBean = response.body();
                if (responseBean == null) {
                    onFailWithEmpty(getPlatformGoodsCalllback);
                    return;
                }
                if (!responseBean.isSuccess()) {
                    LogUtil.i("PlatformServer onFail:" + responseBean.getResultMessage());
                    if (getPlatformGoodsCalllback != null) {
                        getPlatformGoodsCalllback.onFail(PlatformErrorCode.getErrorMessage(3003, responseBean.getResultMessage()));
                    }
                    return;
                }
                PlatformGameGoodsResponseBean.DataBean dataBean = responseBean.getData();
                if (dataBean == null || dataBean.getInAppGoodsInfoList() == null || dataBean.getInAppGoodsInfoList().isEmpty()) {
                    onFailWithEmpty(getPlatformGoodsCalllback);
                    return;
                }
                LogUtil.i("PlatformServer getAppGoodsList onSuccess");
                if (getPlatformGoodsCalllback != null) {
                    getPlatformGoodsCalllback.onSuccess(dataBean.getInAppGoodsInfoList());
                }

            }

            private void onFailWithEmpty(IGetPlatformGoodsCallback getAppGoodsCalllback) {
                LogUtil.i("PlatformServer getGameGoodsListByPlatform handleOnSuccess data is empty");
                if (getAppGoodsCalllback != null) {
                    getAppGoodsCalllback.onFail(PlatformErrorCode.getErrorMessage(3002));
                }
            }

            @Override
            public void onFail(int code, String msg) throws Exception {
                LogUtil.e("PlatformServer getGameGoodsListByPlatform onFail network error:" + msg);

                if (getPlatformGoodsCalllback != null) {
                    getPlatformGoodsCalllback.onFail(PlatformErrorCode.getErrorMessage(code, msg));
                }

            }
        });


    }

    /**
     * Supplies CustomVivoPayParams as the only custom parser, for VIVO. No other type gets an
     * entry in the returned map.
     */
    @Override
    public Map<PayType, AbstractPayParams> getParamsParser(PayType payType) {
        Map<PayType, AbstractPayParams> result = new HashMap<>();

        result.put(PayType.VIVO, new CustomVivoPayParams());

        return result;
    }

    /**
     * Loads the channel list, rebuilds mChannelMap and the saved copy, and reports the filtered
     * list. Missing or empty data fails with 3002 and a failed result fails with 3003.
     */
    @Override
    public void getPayChannel(Context context, boolean enable, IGetChannelCallback getIGetChannelCallback) {
        PlatformChannelRequestBean requestBean = getPayChannelRequestBean(enable);

        PlatformNetApi.get(context).getPayChannel(PlatformNetApi.getPayChannelUrl(context, mPayHttpConfig.isMatrix(), mPayHttpConfig.getChannel()), requestBean).enqueue(new BBCallback<PlatformChannelResponseBean>() {
            @Override
            public void onSuccess(Call<PlatformChannelResponseBean> call, Response<PlatformChannelResponseBean> response) throws Exception {
                handleOnSuccess(response);
            }


            private void handleOnSuccess(Response<PlatformChannelResponseBean> response) {
                LogUtil.i("PlatformServer getPayChannel handleOnSuccess");
                PlatformChannelResponseBean responseBean = response.body();
                if (responseBean == null) {
                    onFailWithEmpty(getIGetChannelCallback);
                    return;
                }
                if (!responseBean.isSuccess()) {
                    LogUtil.i("PlatformServer onFail:" + responseBean.getResultMessage());
                    if (getIGetChannelCallback != null) {
                        getIGetChannelCallback.onFail(PlatformErrorCode.getErrorMessage(3003, responseBean.getResultMessage()));
                    }
                    return;
                }
                PlatformChannelResponseBean.DataBean dataBean = responseBean.getData();
                if (dataBean == null) {
                    onFailWithEmpty(getIGetChannelCallback);
                    return;
                }
                List<PlatformChannelResponseBean.ChannelDataBean> dataList = dataBean.getPayChannelList();
                if (dataList == null || dataList.size() == 0) {
                    onFailWithEmpty(getIGetChannelCallback);
                    return;
                }
                LogUtil.i("PlatformServer getPayChannel onSuccess");

                // The map is rebuilt only inside this block, so a call with a null callback checks
                // the reply but leaves mChannelMap and the saved copy as they were.
                if (getIGetChannelCallback != null) {
                    List<PayChannelBean> channelList = null;
                    channelList = channelResponseBeanToPayChannelBean(context, dataList);
                    LogUtil.i("PlatformServer channelResponseBeanToPayChannelBean " + new Gson().toJson(channelList));
                    channelList = filterByConfig(channelList);
                    LogUtil.i("PlatformServer filterByConfig " + new Gson().toJson(channelList));
                    channelList = filterBySdk(channelList);
                    LogUtil.i("PlatformServer getPayChannel onSuccess filterBySdk channel list:" + new Gson().toJson(channelList));
                    // The channel-flavor filter runs only for union builds, and only when it has
                    // not been disabled in the config. It works on the list in place, which is why
                    // no value is assigned back.
                    if (!mPayHttpConfig.getDisableFilterChannel() && mPayHttpConfig.isUnion()) {
                        filterByChanel(channelList);
                        LogUtil.i("PlatformServer getPayChannel onSuccess filterByChanel channel list:" + new Gson().toJson(channelList));
                    }
                    LogUtil.i("PlatformServer getPayChannel onSuccess onResult channel list:" + new Gson().toJson(channelList));
                    getIGetChannelCallback.onSuccess(channelList);
                }
            }

            // Decodes each server entry to a PayType and skips entries it cannot decode. Each
            // recognized type gets a PayChannelBean and a map entry. When two entries decode to
            // the same type, the list holds both but the map keeps the later one.
            private List<PayChannelBean> channelResponseBeanToPayChannelBean(Context context, List<PlatformChannelResponseBean.ChannelDataBean> dataList) {
                List<PayChannelBean> channelBeanList = new ArrayList<>();
                List<PayType> payTypeList;
                // The map is cleared first so that channels no longer returned by the server
                // cannot still be ordered against.
                mChannelMap.clear();
                for (PlatformChannelResponseBean.ChannelDataBean channelDataBean : dataList) {
                    payTypeList = getPayTypeByBeanWithQrCode(context, channelDataBean);
                    LogUtil.i("PlatformServer getPayTypeByBeanWithQrCode payTypeList = " + new Gson().toJson(payTypeList));
                    for (PayType payType : payTypeList) {
                        if (payType == null) {
                            continue;
                        }
                        PayChannelBean bean = new PayChannelBean();
                        bean.setPayType(payType);
                        bean.setChannelName(getChannelName(payType, channelDataBean.getChannelName()));
                        channelBeanList.add(bean);
                        mChannelMap.put(payType, channelDataBean);
                    }
                }

                LogUtil.i("PlatformServer channel list:" + new Gson().toJson(channelBeanList));
                String saveString = new Gson().toJson(mChannelMap);
                LogUtil.i("PlatformServer channel saveString:" + saveString);
                // Saves the whole map as JSON so that recoverChannel can restore the channel IDs
                // without a network call.
                SPUtil.putString(context, "BabyP", CHANNEL_DATA, saveString);
                return channelBeanList;
            }

            // Drops XIAOMI without both app ID and app key, VIVO without an app ID, and XIAODU
            // without a bot ID in the pay config. All other types pass unchanged.
            private List<PayChannelBean> filterByConfig(List<PayChannelBean> channelList) {
                List<PayChannelBean> list = new ArrayList<>();
                for (PayChannelBean channel : channelList) {
                    switch (channel.getPayType()) {
                        case XIAOMI:
                            if (TextUtils.isEmpty(mPayConfig.getXiaomiAppId()) || TextUtils.isEmpty(mPayConfig.getXiaomiAppKey())) {
                                continue;
                            }
                            list.add(channel);
                            break;
                        case VIVO:
                            if (TextUtils.isEmpty(mPayConfig.getVivoAppId())) {
                                continue;
                            }
                            list.add(channel);
                            break;
                        case XIAODU:
                            if (TextUtils.isEmpty(mPayConfig.getXiaoduBotId())) {
                                continue;
                            }
                            list.add(channel);
                            break;
                        default:
                            list.add(channel);
                    }
                }
                return list;
            }

            // Keeps QR types, which need no local SDK, and types that PayType.isSupportPayType
            // accepts on this device.
            private List<PayChannelBean> filterBySdk(List<PayChannelBean> channelList) {
                List<PayChannelBean> list = new ArrayList<>();

                for (PayChannelBean channel : channelList) {
                    PayType payType = channel.getPayType();
                    if (PayType.isQrcodePay(payType) || PayType.isSupportPayType(context, payType)) {
                        list.add(channel);
                    }
                }

                return list;
            }

            // Trims the list for the build's channel flavor. On a matching device ROM it keeps
            // only that vendor's channel when the list has it. On another ROM it removes the
            // vendor channel. For example, a HUAWEI-flavor build on another ROM turns [ALIPAY,
            // WECHAT, HUAWEI] into [ALIPAY, WECHAT].
            private void filterByChanel(List<PayChannelBean> channelList) {
                if (channelList == null) {
                    return;
                }
                PayChannelBean sdkBean;
                // The loop keeps the last element that equals the probe bean. If there is none,
                // the list is left as it was instead of being emptied.
                if (BBPayHttp.isOppo(mPayHttpConfig.getChannel())) {
                    if (RomUtil.isOppo()) {
                        sdkBean = new PayChannelBean(PayType.OPPO);
                        PayChannelBean bean = null;
                        for (PayChannelBean channel : channelList) {
                            if (sdkBean.equals(channel)) {
                                bean = channel;
                            }
                        }
                        if (bean == null) {
                            return;
                        }
                        channelList.clear();
                        channelList.add(bean);
                        return;
                    } else {
                        sdkBean = new PayChannelBean(PayType.OPPO);
                    }
                } else if (BBPayHttp.isHuawei(mPayHttpConfig.getChannel())) {
                    if (RomUtil.isHuawei()) {
                        sdkBean = new PayChannelBean(PayType.HUAWEI);
                        PayChannelBean bean = null;
                        for (PayChannelBean channel : channelList) {
                            if (sdkBean.equals(channel)) {
                                bean = channel;
                            }
                        }
                        if (bean == null) {
                            return;
                        }
                        channelList.clear();
                        channelList.add(bean);
                        return;
                    } else {
                        sdkBean = new PayChannelBean(PayType.HUAWEI);
                    }
                } else if (BBPayHttp.isXiaomi(mPayHttpConfig.getChannel())) {
                    if (RomUtil.isXiaomi()) {
                        sdkBean = new PayChannelBean(PayType.XIAOMI);
                        PayChannelBean bean = null;
                        for (PayChannelBean channel : channelList) {
                            if (sdkBean.equals(channel)) {
                                bean = channel;
                            }
                        }
                        if (bean == null) {
                            return;
                        }
                        channelList.clear();
                        channelList.add(bean);
                        return;
                    } else {
                        sdkBean = new PayChannelBean(PayType.XIAOMI);
                    }
                } else if (BBPayHttp.isLenovo(mPayHttpConfig.getChannel())){
                    // For the LENOVO flavor the ROM is not checked: every LENOVO_PAY entry is kept
                    // and all others are dropped, unless there is no such entry.
                    LogUtil.i("filterByChanel:联想联运渠道");
                    List<PayChannelBean> result = new ArrayList<>();
                    // 从当前支渠道中选择联想联运相关渠道
                    for (PayChannelBean bean : channelList) {
                        if (bean.getPayType() == PayType.LENOVO_PAY) {
                            result.add(bean);
                        }
                    }
                    if (result.isEmpty()) {
                        return;
                    }

                    channelList.clear();
                    channelList.addAll(result);
                    return;
                }else if (BBPayHttp.isHonor(mPayHttpConfig.getChannel())) {
                    // A HONOR ROM keeps every HONOR entry. Any other ROM falls through to the
                    // removal below.
                    if (RomUtil.isHonor()) {
                        LogUtil.i("filterByChanel:荣耀设备并且是荣耀渠道");
                        List<PayChannelBean> result = new ArrayList<>();
                        // 从当前支渠道中选择荣耀联运相关渠道
                        for (PayChannelBean bean : channelList) {
                            if (bean.getPayType() == PayType.HONOR) {
                                result.add(bean);
                            }
                        }
                        if (result.isEmpty()) {
                            return;
                        }

                        channelList.clear();
                        channelList.addAll(result);
                        return;
                    }else {
                        sdkBean=new PayChannelBean(PayType.HONOR);
                    }
                } else {
                    // Builds with no matching flavor keep the list unchanged.
                    return;
                }
                // Removes the first entry equal to the vendor probe, by PayChannelBean.equals, so
                // the vendor channel is not offered on a device from another vendor.
                channelList.remove(sdkBean);
            }

            private void onFailWithEmpty(IGetChannelCallback getIGetChannelCallback) {
                LogUtil.i("PlatformServer handleOnSuccess data is empty");
                if (getIGetChannelCallback != null) {
                    getIGetChannelCallback.onFail(PlatformErrorCode.getErrorMessage(3002));
                }
            }


            @Override
            public void onFail(int code, String msg) throws Exception {
                LogUtil.e("PlatformServer onFail network error:" + msg);

                if (getIGetChannelCallback != null) {
                    getIGetChannelCallback.onFail(PlatformErrorCode.getErrorMessage(code, msg));
                }

            }

        });
    }

    /**
     * Decodes a server channel to a PayType. When both codes are present the provider decides, and
     * the channel code only tells apart the variants of the "Alipay", "Weixinpay" and "LenovoPay"
     * providers; for example, "Weixinpay" with "WeixinNativepay" gives WECAHT_QRCODE. Unknown
     * pairs give null, and a missing code falls back to a lookup by channel code.
     */
    @Override
    public PayType getPayTypeByBean(Context context, String channelCode, String providerCode) {
        if (!TextUtils.isEmpty(channelCode) && !TextUtils.isEmpty(providerCode)) {
            // Unknown channel codes under a known provider with variants return null instead of
            // falling through to another provider.
            switch (providerCode) {
                case "Alipay":
                    switch (channelCode){
                        case "Alipay":
                            return PayType.ALIPAY;
                        case "AliNativepay":
                            return PayType.ALI_QRCODE;
                    }
                    return null;
                case "Weixinpay":
                    switch (channelCode){
                        case "WeixinMinipay":
                            return PayType.WECHAT_APPLET;
                        case "Weixinpay":
                            return PayType.WECHAT;
                        case "WeixinNativepay":
                            return PayType.WECAHT_QRCODE;
                    }
                    return null;
                case "Hmspay":
                    return PayType.HUAWEI3;
                case "HonorPay":
                    return PayType.HONOR;
                case "MIpay":
                    return PayType.XIAOMI;
                case "Vivopay":
                    return PayType.VIVO;
                case "OPPOpay":
                    return PayType.OPPO;
                case "DuerPay":
                    return PayType.XIAODU;
                case "XApay":
                    return PayType.XIAOAI;
                case "LenovoSDKPay":
                    return PayType.LENOVO_PAY;
                case "LenovoPay":
                    switch (channelCode){
                        case "LenovoPay":
                            return PayType.LENOVO_PAY;
                        case "LenovoNativePay":
                            return PayType.LENOVO_QRCODE;
                    }
                    return null;
                case "Googlepay":
                    return PayType.GOOGLE;
                case "AggregatePay":
                    return PayType.AGG_QRCODE;
                case "UnionPay":
                    return PayType.UNIONPAY;
                case "AliGeniepay":
                    return PayType.ALIGENIE;
                case "HmsIAPpay":
                    return PayType.HUAWEI;
                case "Nativepay":
                    return PayType.UNION_QRCODE;
                default:
                    break;
            }
            return null;
        } else {
            // With either code empty, the channel code alone is used. The result is null when it
            // is empty too.
            return getPayTypeByBeanWithChannelCode(context, channelCode, providerCode);
        }
    }

    /**
     * 被getPayTypeByBean在channelCode或providerCode为空的情况调用
     */
    public PayType getPayTypeByBeanWithChannelCode(Context context, String channelCode, String providerCode) {
        // Looks up a PayType by channel code only. LENOVO and AGG_QRCODE have no entry here, so
        // those codes give null on this path.
        if (TextUtils.isEmpty(channelCode)) {
            return null;
        }
        PayType payType = null;
        switch (channelCode) {
            case "WeixinNativepay":
                payType = PayType.WECAHT_QRCODE;
                break;
            case "Weixinpay":
                payType = PayType.WECHAT;
                break;
            case "WeixinMinipay":
                payType = PayType.WECHAT_APPLET;
                break;
            case "Alipay":
                payType = PayType.ALIPAY;
                break;
            case "AliNativepay":
                payType = PayType.ALI_QRCODE;
                break;
            case "Hmspay":
                payType = PayType.HUAWEI3;
                // providerCode only matters for the "Hmspay" channel: "HmsIAPpay" selects HUAWEI,
                // and any other provider keeps HUAWEI3.
                if ("Hmspay".equals(providerCode)) {
                    payType = PayType.HUAWEI3;
                } else if ("HmsIAPpay".equals(providerCode)) {
                    payType = PayType.HUAWEI;
                }
                break;
            case "MIpay":
                payType = PayType.XIAOMI;
                break;
            case "Vivopay":
                payType = PayType.VIVO;
                break;
            case "OPPOpay":
                payType = PayType.OPPO;
                break;
            case "DuerPay":
                payType = PayType.XIAODU;
                break;
            case "XApay":
                payType = PayType.XIAOAI;
                break;
            case "Googlepay":
                payType = PayType.GOOGLE;
                break;
            case "Nativepay":
                payType = PayType.UNION_QRCODE;
                break;
            case "AliGeniepay":
                payType = PayType.ALIGENIE;
                break;
            case "UnionPay":
                payType = PayType.UNIONPAY;
                break;
            case "HonorPay":
                payType = PayType.HONOR;
                break;
        }

        return payType;
    }

    /**
     * Fetches the membership package list for the configured channel. A missing body, missing data
     * or an empty list fails with 3002, and a failed result fails with 3003.
     */
    @Override
    @Deprecated
    public void getVipGoodsList(Context context, final IGetVipGoodsCallback getVipCallback) {

        String url = PlatformNetApi.getVipGoodsUrl(context, mPayHttpConfig.isMatrix(),mPayHttpConfig.getChannel());
        PlatformNetApi.get(context).getVipGoodsList(url).enqueue(new BBCallback<PlatformVipGoodsResponseBean>() {
            @Override
            public void onSuccess(Call<PlatformVipGoodsResponseBean> call, Response<PlatformVipGoodsResponseBean> response) throws Exception {

                PlatformVipGoodsResponseBean responseBean = response.body();
                if (responseBean == null) {
                    onFailWithEmpty(getVipCallback);
                    return;
                }
                if (!responseBean.isSuccess()) {
                    LogUtil.i("PlatformServer onFail:" + responseBean.getResultMessage());
                    if (getVipCallback != null) {
                        getVipCallback.onFail(PlatformErrorCode.getErrorMessage(3003, responseBean.getResultMessage()));
                    }
                    return;
                }
                PlatformVipGoodsResponseBean.DataBean dataBean = responseBean.getData();
                if (dataBean == null) {
                    onFailWithEmpty(getVipCallback);
                    return;
                }
                List<PlatformVipGoodsResponseBean.GoodsBean> dataList = dataBean.getPackageInfoList();

                if (dataList == null || dataList.size() == 0) {
                    onFailWithEmpty(getVipCallback);
                    return;
                }

                LogUtil.i("PlatformServer getVipGoodsList onSuccess");
                if (getVipCallback != null) {
                    getVipCallback.onSuccess(dataList);
                }

            }


            private void onFailWithEmpty(IGetVipGoodsCallback getChannelCallback) {
                LogUtil.i("PlatformServer handleOnSuccess data is empty");
                if (getChannelCallback != null) {
                    getChannelCallback.onFail(PlatformErrorCode.getErrorMessage(3002));
                }
            }

            @Override
            public void onFail(int code, String msg) throws Exception {
                LogUtil.e("getVipList onFail network error:" + msg);

                if (getVipCallback != null) {
                    getVipCallback.onFail(PlatformErrorCode.getErrorMessage(code, msg));
                }

            }
        });

    }

    /**
     * Reads the applet result JSON. Status "1" reports success and any other status passes the
     * result's info to fail. An empty string or a JSON null returns without calling the callback.
     */
    @Override
    public void hanlderApplet(Activity activity, String resultData, Callback<String> callback) {
        if (TextUtils.isEmpty(resultData)) {
            return;
        }

        PayAppletResultBean data = new Gson().fromJson(resultData, PayAppletResultBean.class);
        if (data == null) {
            return;
        }
        LogUtil.i("PlatformServer hanlderApplet:" + data.toString());
        if ("1".equals(data.getStatus())) {
            if (callback != null) {
                callback.success("支付成功");
            }
        } else {
            if (callback != null) {
                callback.fail(data.getInfo());
            }
        }
    }

    /**
     * Runs the delivery-mode confirmation, so an unpaid or failed order reaches the Boolean
     * callback as a negative result through success and not as fail.
     */
    @Override
    public void isDelivered(final Activity activity, String merchantNo, final String tradeNo, final Callback<Boolean> callback) {
        confirm(activity, merchantNo, tradeNo, convertResponseCallBackBooleanToBean(callback), true);
    }

    /**
     * Checks the channels and the goods ID, then sends the order to one of four request paths.
     * Game goods go to the platform or app endpoint depending on the config. ALI subscriptions go
     * to the subscription endpoint, and everything else goes to requestPay.
     */
    @Override
    public void pay(final Activity activity, final PayBean payBean, final Callback<Map<String, String>> callback) {
        LogUtil.i("pay payBean22222222222222:" + payBean.toString());

        List<PayType> availablePayType = getAvailablePayType(payBean);
        LogUtil.i("pay payBean22222222222222222222222:" + payBean.toString());
        // Every type that may be used, meaning the QR list or else the single pay type, must have
        // a channel entry from getPayChannel or recoverChannel. The builders read those entries
        // without checking them.
        for (PayType payType : availablePayType) {
            if (mChannelMap.get(payType) == null) {
                LogUtil.e("PlatformServer pay fail,getPayChannel first");
                if (callback != null) {
                    callback.fail(PlatformErrorCode.getErrorMessage(3001, "支付渠道为空"));
                }
                return;
            }
        }

        try {
            // Only checks that the goods ID parses as an integer, so a value such as "12a" fails
            // with 3009 here and does not throw later in the builders.
            int goodsId = Integer.parseInt(payBean.getGoodsId());
        } catch (Exception e) {
            if (callback != null) {
                callback.fail(PlatformErrorCode.getErrorMessage(3009, "商品:" + payBean.getGoodsId()));
            }
            return;
        }
        LogUtil.i("pay payBean333333333333:" + payBean.toString());

        isFromGame = payBean.isFromGame();
        // The game path looks up the channel for getPayType() only; the platform variant does not
        // use that value.
        if (payBean.isFromGame()) {
            PlatformChannelResponseBean.ChannelDataBean channelDataBean = mChannelMap.get(payBean.getPayType());
            if (mPayHttpConfig.isGameGoodsFromPlatform()) {
                requestPayWithGameGoodsByPlatform(activity, payBean, callback);
            } else {
                requestPayWithGameGoodsByApp(activity, payBean, channelDataBean, callback);
            }
        } else {
            // Any of three forms counts as an ALI subscription: ALIPAY or ALI_QRCODE as the pay
            // type, or a QR list of exactly ALI_QRCODE, each with price type SUBSCRIPTION.
            boolean isAlipaySubPay = PayType.ALIPAY.equals(payBean.getPayType()) && PriceType.SUBSCRIPTION.equals(payBean.getPriceType());
            boolean isAliqrSubPay = PayType.ALI_QRCODE.equals(payBean.getPayType()) && PriceType.SUBSCRIPTION.equals(payBean.getPriceType());
            boolean isQrCodeSubPay = payBean.getQrCodePayTypeList() != null && payBean.getQrCodePayTypeList().size() == 1 && PayType.ALI_QRCODE.equals(payBean.getQrCodePayTypeList().get(0)) && PriceType.SUBSCRIPTION.equals(payBean.getPriceType());
            if (isAlipaySubPay || isAliqrSubPay || isQrCodeSubPay) {
                requestAliPaySubscriptionPay(activity, payBean, callback);
            } else {
                requestPay(activity, payBean, callback);
            }
        }
    }

    /**
     * Payment-mode confirmation: success only for a paid and notified order. Anything else reaches
     * the Boolean callback through fail.
     */
    @Override
    public void payConfirm(final Activity activity, String merchantNo, final String tradeNo, final Callback<Boolean> callback) {
        confirm(activity, merchantNo, tradeNo, convertResponseCallBackBooleanToBean(callback), false);
    }


    /**
     * Same payment-mode confirmation as payConfirm, but the caller receives the full result bean,
     * including the pay type decoded from the confirm reply.
     */
    @Override
    public void payConfirmForQrcode(final Activity activity, String merchantNo, final String tradeNo, final Callback<PayResponseCallBackBean> callback) {
        confirm(activity, merchantNo, tradeNo, callback, false);
    }

    /**
     * Queries the account's subscription contracts for commodity 1 and subscribe group 1. Any
     * missing or unsuccessful part of the reply fails with 3001.
     */
    @Override
    public void queryAliPaySubscription(Activity activity, final IAliPaySubscribeCallback callback) {
        PlatformQueryAliPaySubscriptionRequestBean requestBean = new PlatformQueryAliPaySubscriptionRequestBean();
        requestBean.setCommodityID(1);
        requestBean.setSubscribeGroupID(1);
        String url = PlatformNetApi.getQueryAliPaySubscription();
        PlatformNetApi.get(activity).queryAliPaySubscription(url, requestBean).enqueue(new BBCallback<PlatformQueryAliPaySubscriptionResponsetBean>() {
            @Override
            public void onSuccess(Call<PlatformQueryAliPaySubscriptionResponsetBean> call, Response<PlatformQueryAliPaySubscriptionResponsetBean> response) throws Exception {
                // Every link of the reply must be present and successful before the list is read;
                // the list itself may still be null when passed to onSuccess.
                if (response == null || response.body() == null || !response.body().isSuccess() || response.body().getData() == null) {
                    if (callback != null) {
                        callback.onFail(PlatformErrorCode.getErrorMessage(3001, "查询支付宝订阅失败"));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(response.body().getData().getSubscribeList());
                }
            }

            @Override
            public void onFail(int code, String msg) throws Exception {
                LogUtil.e("PlatformServer requestPay onFailure：" + msg);
                if (callback != null) {
                    callback.onFail(PlatformErrorCode.getErrorMessage(code, msg));
                }
            }
        });
    }

    /**
     * Restores the channel map from the saved JSON so that pay can run without calling
     * getPayChannel again.
     */
    @Override
    public void recoverChannel(Context context) {
        String saveString = SPUtil.getString(context, "BabyP", CHANNEL_DATA, "");
        LogUtil.i("PlatformServer recoverChannel saveString:" + saveString);

        // Restores only into an empty map, so channels loaded in this session are never replaced
        // by older saved data.
        if (!TextUtils.isEmpty(saveString) && mChannelMap.isEmpty()) {
            mChannelMap = new Gson().fromJson(saveString, new TypeToken<Map<PayType, PlatformChannelResponseBean.ChannelDataBean>>() {
            }.getType());
            LogUtil.i("PlatformServer recoverChannel mChannelMap:" + Utils.objectToString(mChannelMap));
        }
    }

    /**
     * This backend always reports failure for restore, whatever the pay type.
     */
    @Override
    public void restorePurchase(Activity activity, PayType payType, IRestorePurchaseCallback callback) {
        if (callback != null) {
            callback.onFail("中台服务端不支持恢复购买");
        }
    }

    /**
     * Also copies the demo flag into a static field of PlatformNetApi, so it applies to every
     * PlatformNetApi request, not only to this instance.
     */
    @Override
    public void setPayHttpConfig(PayHttpConfig payHttpConfig) {
        super.setPayHttpConfig(payHttpConfig);
        PlatformNetApi.isDemoMode = payHttpConfig.isDemoMode();
    }

    /**
     * Uploads one file as a multipart "file" part and reports the stored path from the reply. An
     * unsuccessful or missing reply and the BBCallback failure path both lead to onError.
     */
    @Override
    public void uploadFileLog(Activity activity, String filePath, String fileName, final UploadLog.FileLogUploadCallback callback) {
        //初始化file文件，RequestBody中间代码是为了获取mediaType
        File file = new File(filePath);
        // The part is given the file name the caller passed, not the name on disk, and
        // UploadLog.getMIMEType decides its media type.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse(UploadLog.getMIMEType(file)), file));

        String url = PlatformNetApi.getLogUploadUrl();
        PlatformNetApi.get(activity).upload(url, body).enqueue(new BBCallback<UploadLog.ServerResult<UploadLog.BaseFileBean>>() {
            @Override
            public void onSuccess(Call<UploadLog.ServerResult<UploadLog.BaseFileBean>> call, Response<UploadLog.ServerResult<UploadLog.BaseFileBean>> response) throws Exception {
                // Only a present and successful reply is read. Its data is cast to BaseFileBean to
                // get the path.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    UploadLog.ServerResult serverResult = response.body();
                    UploadLog.BaseFileBean baseFileBean = (UploadLog.BaseFileBean) serverResult.getData();
                    if (null != callback) {
                        callback.onSuccess(baseFileBean.getPath());
                    }
                } else {
                    if (null != callback) {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) throws Exception {
                if (null != callback) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * Holds values taken from the PayBean and initJson for setInitJson. Fields stay null unless
     * that code sets them, and setInitJson only acts on non-empty values.
     */
    static class ParamInJson {
        String accountId = null;
        String bbAccountId = null;
        String accessToken = null;
    }
}
