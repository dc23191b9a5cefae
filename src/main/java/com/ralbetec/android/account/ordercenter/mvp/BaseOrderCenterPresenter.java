/*
 * Runs the order steps of a payment presenter: creating an order, loading payment channels, and
 * polling a trade's status until it is paid, fails, runs out of retries or is cancelled. Each
 * public method subscribes a caller-supplied Observable through the inherited subscribe and
 * reports results through a callback interface. Errors go through onErrorProcess, and
 * onAfterCallBack runs when each request ends. createOrder turns the untyped pay data of a new
 * order into a bean chosen by its provider code. Status polling is a chain:
 * doSearchOrderWithPayChannel delays and sends one query, its result feeds
 * searchOrderDisposeProcess, which reports the outcome or calls doSearchOrderWithPayChannel again,
 * and the retryTime counter and cancelSearchOrder flag are shared across that chain.
 */
package com.ralbetec.android.account.ordercenter.mvp;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.pay.AliGeniePayDataBean;
import com.ralbetec.android.account.base.bean.pay.AliPayDataBean;
import com.ralbetec.android.account.base.bean.pay.BankUnionPayDataBean;
import com.ralbetec.android.account.base.bean.pay.DangBeiPayDataBean;
import com.ralbetec.android.account.base.bean.pay.HisenseTVPayDataBean;
import com.ralbetec.android.account.base.bean.pay.HuaWeiPay5DataBean;
import com.ralbetec.android.account.base.bean.pay.HuaWeiPayDataBean;
import com.ralbetec.android.account.base.bean.pay.LenovoPayDataBean;
import com.ralbetec.android.account.base.bean.pay.LenovoSDKPayDataBean;
import com.ralbetec.android.account.base.bean.pay.MergeQrCodePayDataBean;
import com.ralbetec.android.account.base.bean.pay.MiPayDataBean;
import com.ralbetec.android.account.base.bean.pay.OppoPayDataBean;
import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.base.bean.pay.QrCodePayDataBean;
import com.ralbetec.android.account.base.bean.pay.VivoPayDataBean;
import com.ralbetec.android.account.base.bean.pay.WXPayDataBean;
import com.ralbetec.android.account.base.interfaces.IOrderPayData;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.base.mvp.BasePresenter;
import com.ralbetec.android.account.ordercenter.R;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.android.account.ordercenter.bean.PayChannelBean;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import io.reactivex.Observable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Desc:  订单基本抽取
 */
public class BaseOrderCenterPresenter extends BasePresenter {
    /**
     * Upper bound for retryTime; a retry is scheduled only while retryTime is below it, so one
     * polling chain sends at most 31 queries, with retryTime running from 0 through 30.
     */
    protected static final int MAX_RETRY = 30;

    /**
     * Marker searched for inside errMsg when the error type is not one of the order-failure types;
     * a match routes the error to alreadyPay instead of the generic handler.
     */
    private static final String HAVE_TO_BUY = "已购买过";

    /**
     * Poll counter shared by every status query this presenter runs; it picks the delay before
     * each query and decides when polling stops. The cancelSearchOrder flag below is volatile, so
     * a cancel made on another thread is seen by the next scheduled poll.
     */
    protected int retryTime;
    /**
     * 是否停止搜索订单
     */
    protected volatile boolean cancelSearchOrder = false;

    public BaseOrderCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 下单接口异常业务处理
     *
     * @param errorEntity         响应错误实体
     * @param iCreateOrderCallBack 创建订单回调
     */
    public void onErrorProcess(ErrorEntity errorEntity, ICreateOrderCallBack iCreateOrderCallBack) {
        // A missing callback or error returns without reaching the base handler, so nothing is
        // reported.
        if (iCreateOrderCallBack == null || errorEntity == null) {
            return;
        }
        String errType = errorEntity.errType;
        // These six error types are order-level failures; they go to createOrderFail together with
        // their type so the caller can tell them apart.
        if ("Join_Activity".equals(errType) || "Activity_Use".equals(errType) ||
                "Help_Low".equals(errType) || "CreateFail".equals(errType) ||
                "PlatFormError".equals(errType) || "OverlayError".equals(errType)) {
            // The message falls back from errMsg to message, and to an empty string when both are
            // empty, so createOrderFail never receives null.
            String err = "";
            if (!TextUtils.isEmpty(errorEntity.errMsg)) {
                err = errorEntity.errMsg;
            } else if (!TextUtils.isEmpty(errorEntity.message)) {
                err = errorEntity.message;
            }
            iCreateOrderCallBack.createOrderFail(err, errType);
        } else {
            // Only errMsg is searched for the marker, not message; every other error goes to the
            // base presenter's handler.
            String errMsg = errorEntity.errMsg;
            if (errMsg != null && errMsg.contains(HAVE_TO_BUY)) {//如果已经购买过，提示补发有效期
                iCreateOrderCallBack.alreadyPay(errMsg);
            } else {
                super.onErrorProcess(errorEntity, iCreateOrderCallBack);
            }
        }
    }

    /**
     * 创建订单
     */
    public void createOrder(Observable observable,
                            final ICreateOrderCallBack createOrderCallBack) {
        // Shows the loading state before subscribing; it is paired with onAfterCallBack in
        // onAfter.
        onShowLoadingDialogCallBack(createOrderCallBack);
        subscribe(observable, new AccountCenterBaseObserver<OrderBean>() {
            @Override
            public void onData(BaseResponse<OrderBean> response) {
                // Only a successful response reaches the callback from here; createOrderSuccess is
                // still called when the order is null or has no pay data, and orderPayData then
                // stays unset.
                if (response.isSuccess()) {
                    OrderBean orderBean = response.getData();
                    if (null != orderBean) {
                        Object responseData = orderBean.getPayData();
                        if (null != responseData) {
                            //订单支付数据
                            IOrderPayData iOrderPayData = null;
                            String providerCode = orderBean.getProviderCode();
                            if (!TextUtils.isEmpty(providerCode)) {
                                // payData is held as a plain Object, so it is written to JSON and
                                // read back as the bean that matches the provider code; for
                                // example providerCode "Weixinpay" yields a WXPayDataBean.
                                String dataJson = GsonUtils.toJson(responseData);
                                // A provider code that matches no case leaves iOrderPayData null,
                                // and the order still goes to createOrderSuccess without typed pay
                                // data.
                                switch (providerCode) {
                                    case "Vivopay":
                                        //vivo
                                        iOrderPayData = GsonUtils.fromJson(dataJson, VivoPayDataBean.class);
                                        break;
                                    case "Hmspay":
                                        //华为
                                        iOrderPayData = GsonUtils.fromJson(dataJson, HuaWeiPayDataBean.class);
                                        break;
                                    case "Hisensepay":
                                        //海信
                                        iOrderPayData = GsonUtils.fromJson(dataJson, HisenseTVPayDataBean.class);
                                        break;
                                    case "Dangbeipay":
                                        //当贝
                                        iOrderPayData = GsonUtils.fromJson(dataJson, DangBeiPayDataBean.class);
                                        break;
                                    case "OPPOpay":
                                        //OPPO
                                        iOrderPayData = GsonUtils.fromJson(dataJson, OppoPayDataBean.class);
                                        break;
                                    case "MIpay":
                                        //小米
                                        iOrderPayData = GsonUtils.fromJson(dataJson, MiPayDataBean.class);
                                        break;
                                    case "LenovoPay":
                                        iOrderPayData = GsonUtils.fromJson(dataJson, LenovoPayDataBean.class);;
                                        break;
                                    case "LenovoSDKPay":
                                        iOrderPayData = GsonUtils.fromJson(dataJson, LenovoSDKPayDataBean.class);
                                        break;
                                    case "Weixinpay":
                                        //微信
                                        iOrderPayData = GsonUtils.fromJson(dataJson, WXPayDataBean.class);
                                        break;
                                    case "AggregatePay":
                                        //聚合支付
                                        iOrderPayData = GsonUtils.fromJson(dataJson, MergeQrCodePayDataBean.class);
                                        break;
                                    case "HmsIAPpay":
                                        //华为5.0
                                        iOrderPayData = GsonUtils.fromJson(dataJson, HuaWeiPay5DataBean.class);
                                        break;
                                    case "Alipay":
                                        //支付宝
                                        try {
                                            // Only the Alipay parse is guarded: an exception
                                            // reports createOrderFail with type "CreateFail" and
                                            // returns, so createOrderSuccess is skipped for that
                                            // order.
                                            iOrderPayData = GsonUtils.fromJson(dataJson, AliPayDataBean.class);
                                        } catch (Exception e) {
                                            if (null != createOrderCallBack) {
                                                createOrderCallBack.createOrderFail(e.getMessage() == null ? "" : e.getMessage(), "CreateFail");
                                            }
                                            return;
                                        }
                                        break;
                                    case "AliGeniepay":
                                        //阿里精灵
                                        iOrderPayData = GsonUtils.fromJson(dataJson, AliGeniePayDataBean.class);
                                        break;
                                    case "Nativepay":
                                        //二维码
                                        iOrderPayData = GsonUtils.fromJson(dataJson, QrCodePayDataBean.class);
                                        break;
                                    case "UnionPay":
                                        //中国银联
                                        iOrderPayData = GsonUtils.fromJson(dataJson, BankUnionPayDataBean.class);
                                        break;
                                }
                                if(null != iOrderPayData){
                                    orderBean.setOrderPayData(iOrderPayData);
                                }
                            }
                        }
                    }
                    if (null != createOrderCallBack) {
                        createOrderCallBack.createOrderSuccess(orderBean);
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                // Create-order errors use the overload above, which separates order failures and
                // repeat purchases from generic errors.
                onErrorProcess(errorEntity, createOrderCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(createOrderCallBack);
            }
        });
    }


    /**
     * 获取支付渠道
     */
    public void getPayChannelList(Observable observable, final IPayChannelCallback payChannelCallback) {
        onShowLoadingDialogCallBack(payChannelCallback);
        subscribe(observable, new AccountCenterBaseObserver<PayChannelBean>() {
            @Override
            public void onData(BaseResponse<PayChannelBean> response) {
                if (response.isSuccess()) {
                    PayChannelBean data = response.getData();
                    if (null != payChannelCallback) {
                        // A success with no body still calls payChannel, passing null rather than
                        // an empty list.
                        payChannelCallback.payChannel(null != data ? data.getPayChannelList() : null);
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, payChannelCallback);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(payChannelCallback);
            }
        });
    }

    /**
     * 搜索订单交易状态
     *
     * @param tradeNo          三方订单号
     * @param merchantNo       商户单号
     * @param observable       Observable
     * @param iSearchOrderStatusCallback 订单交易状态结果
     */
    public void doSearchOrder(final String tradeNo, final String merchantNo, final Observable observable,
                              final ISearchOrderStatusCallback iSearchOrderStatusCallback) {
        // The request bean gets only the trade and merchant numbers, so channel and provider codes
        // stay empty unless the status response supplies them.
        OrderStatusBean orderStatusBean = new OrderStatusBean();
        orderStatusBean.setTradeNo(tradeNo);
        orderStatusBean.setMerchantNo(merchantNo);
        doSearchOrderWithPayChannel(orderStatusBean, observable, iSearchOrderStatusCallback);
    }

    /**
     * 搜索订单交易状态
     *
     * @param orderStatusBean 订单状态bean
     * @param observable         Observable
     * @param iSearchOrderStatusCallback 订单交易状态结果
     */
    public void doSearchOrderWithPayChannel(final OrderStatusBean orderStatusBean, final Observable observable,
                                            final ISearchOrderStatusCallback iSearchOrderStatusCallback) {
        //如果取消查询订单，则直接返回
        if (cancelSearchOrder) {
            // Cancellation is checked only here, before the next query is scheduled; a query
            // already delayed or in flight still delivers its result to the observer.
            return;
        }
        //延迟查询，首次1秒，之后按随机斐波那契数取2、2.5或3秒
        int delay;
        // The first query waits 1000 ms. Later an index from 0 to constraint-1 is drawn and its
        // Fibonacci number used: with constraint 10, indexes 0 to 6 give 0 to 8 and so 2000 ms,
        // index 7 gives 13 and so 2500 ms, and indexes 8 and 9 give 21 and 34 and so 3000 ms.
        if (retryTime == 0) {
            delay = 1000;
        } else {
            int constraint;
            // From retryTime 10 the range widens to retryTime itself, which makes the 3000 ms case
            // more likely. retryTime stays at most 30, so the largest index is 29, whose Fibonacci
            // number 514229 still fits in an int.
            if (retryTime < 10) {
                constraint = 10;
            } else {
                constraint = retryTime;
            }
            Random random = new Random();
            //得到斐波那契数
            int fibonacci = fibonacci(random.nextInt(constraint));
            if (fibonacci < 10) {
                delay = 2000;
            } else if (fibonacci > 20) {
                delay = 3000;
            } else {
                delay = 2500;
            }
        }
        // The same observable gets the delay and is subscribed again for every attempt, so each
        // query waits for its own delay first.
        Observable delayObservable = observable.delay(delay, TimeUnit.MILLISECONDS);
        subscribe(delayObservable, new AccountCenterBaseObserver<OrderStatusBean>() {
            @Override
            public void onData(BaseResponse<OrderStatusBean> response) {
                if (response.isSuccess()) {
                    OrderStatusBean data = response.getData();
                    if (null != data) {
                        // Channel and provider codes missing from the response are copied from the
                        // request bean, so the result handed on to paySuccess carries them.
                        if (TextUtils.isEmpty(data.getChannelCode()) && !TextUtils.isEmpty(orderStatusBean.getChannelCode())) {
                            data.setChannelCode(orderStatusBean.getChannelCode());
                        }
                        if (TextUtils.isEmpty(data.getProviderCode()) && !TextUtils.isEmpty(orderStatusBean.getProviderCode())) {
                            data.setProviderCode(orderStatusBean.getProviderCode());
                        }
                        searchOrderDisposeProcess(data, data.getTradeStatus(),
                                orderStatusBean.getTradeNo(), orderStatusBean.getMerchantNo(), observable,
                                iSearchOrderStatusCallback);
                    }
                } else {
                    //没超过这次重试次数
                    if (retryTime < MAX_RETRY) {
                        retryTime++;
                        // Retries reuse the request bean, so channel and provider codes are
                        // carried into later attempts.
                        doSearchOrderWithPayChannel(orderStatusBean,
                                observable, iSearchOrderStatusCallback);
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                //没超过这次重试次数
                if (retryTime < MAX_RETRY) {
                    // Errors retry the same way as non-success responses: the counter goes up
                    // before the next delayed query, using the same request bean.
                    retryTime++;
                    BaseOrderCenterPresenter.this.doSearchOrderWithPayChannel(orderStatusBean, observable, iSearchOrderStatusCallback);
                } else {
                    //超过最大重试次数，返回错误
                    if (null != iSearchOrderStatusCallback) {
                        // Once retryTime has reached MAX_RETRY, the failure message starts as the
                        // order_center_search_order_tip string and is replaced by errMsg, then by
                        // message, when either is present; payFail also gets the attempt count.
                        String errMsg = BBModuleManager.getContext().getString(R.string.order_center_search_order_tip);
                        if (!TextUtils.isEmpty(errorEntity.errMsg)) {
                            errMsg = errorEntity.errMsg;
                        } else if (!TextUtils.isEmpty(errorEntity.message)) {
                            errMsg = errorEntity.message;
                        }
                        iSearchOrderStatusCallback.payFail(orderStatusBean.getTradeNo(),
                                errMsg,
                                retryTime);
                    }
                }
            }

            @Override
            public void onAfter() {
                // onAfterCallBack runs after each single query in the chain, not only after the
                // last one.
                onAfterCallBack(iSearchOrderStatusCallback);
            }
        });
    }

    /**
     * 搜索订单状态业务处理
     */
    public void searchOrderDisposeProcess(OrderStatusBean orderStatusBean, int tradeStatus, String tradeNo, String merchantNo, Observable observable,
                                          ISearchOrderStatusCallback iSearchOrderStatusCallback) {
        if (null != orderStatusBean) {
            // tradeStatus 1 counts as paid and ends polling at once. Any other status ends polling
            // only when retryTime has reached MAX_RETRY; for example status 0 at retryTime 30
            // reports payFail with the tip string.
            if (tradeStatus == 1 || retryTime >= MAX_RETRY) {
                if (tradeStatus == 1) {
                    if (null != iSearchOrderStatusCallback) {
                        // The result's trade number is replaced by the requested one. The merchant
                        // number is replaced only when the caller passed a non-empty one;
                        // otherwise the response's value stays.
                        orderStatusBean.setTradeNo(tradeNo);
                        if (!TextUtils.isEmpty(merchantNo)) {
                            orderStatusBean.setMerchantNo(merchantNo);
                        }
                        iSearchOrderStatusCallback.paySuccess(orderStatusBean, retryTime);
                    }
                } else {
                    //查询失败
                    if (iSearchOrderStatusCallback != null) {
                        iSearchOrderStatusCallback.payFail(tradeNo,
                                BBModuleManager.getContext().getString(R.string.order_center_search_order_tip),
                                retryTime);
                    }
                }
            } else {
                // Not paid and under the limit: count the attempt and poll again with a fresh
                // bean. It carries the trade and merchant numbers plus this result's channel and
                // provider codes, so they reach the next response's fill-in step.
                retryTime++;
                OrderStatusBean nextBean = new OrderStatusBean();
                nextBean.setTradeNo(tradeNo);
                nextBean.setMerchantNo(merchantNo);
                nextBean.setChannelCode(orderStatusBean.getChannelCode());
                nextBean.setProviderCode(orderStatusBean.getProviderCode());
                doSearchOrderWithPayChannel(nextBean, observable, iSearchOrderStatusCallback);
            }
        }
    }

    /**
     * 取消订单查询
     */
    public void cancelSearchOrder() {
        // Sets the flag read at the start of doSearchOrderWithPayChannel. Nothing in this class
        // clears it, so every later poll on this presenter also returns at once.
        cancelSearchOrder = true;
    }

    /**
     * Iterative Fibonacci with F(0)=0 and F(1)=F(2)=1, filled into an array of n+1 entries from
     * index 3 up; for example n=7 gives 13. A negative n returns -1, and int overflow starts past
     * n=46.
     */
    public int fibonacci(int n) {
        if (n < 0) return -1;
        if (n == 0) return 0;
        if (n == 1 || n == 2) return 1;
        int[] recoder = new int[n + 1];
        recoder[0] = 0;
        recoder[2] = 1;
        recoder[1] = 1;
        for (int i = 3; i <= n; i++) {
            recoder[i] = recoder[i - 1] + recoder[i - 2];
        }
        return recoder[n];
    }
}
