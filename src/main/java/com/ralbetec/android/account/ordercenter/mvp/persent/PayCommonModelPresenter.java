/*
 * Drives the shared payment requests of the order center: loading pay channel lists, reading and
 * cancelling product contracts, looking up an order's status and submitting an in-app purchase
 * receipt. Every request is built by the PayCommonModel field and handed to inherited helpers. The
 * three channel-list methods differ only in which model call they pass to the inherited
 * getPayChannelList overload. The contract, unsign and receipt methods share one pattern: they
 * call the loading hook with the callback, then subscribe with an observer whose onData notifies
 * the callback only on a success response, with onError routed to onErrorProcess and onAfter to
 * onAfterCallBack. searchOrder instead resets the inherited retryTime and delegates to the
 * inherited doSearchOrder.
 */
package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.ordercenter.bean.AccountProductContractList;
import com.ralbetec.android.account.ordercenter.mvp.BaseOrderCenterPresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.IPayCommonModelOrder;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateInAppReceiptData;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IGetAccountProductContractCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IUnSubscribeCallBack;
import com.ralbetec.android.account.ordercenter.mvp.model.PayCommonModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * 支付公用Presenter
 */
public class PayCommonModelPresenter extends BaseOrderCenterPresenter implements IPayCommonModelOrder {
    /**
     * Single model instance that builds every request this presenter sends.
     */
    private PayCommonModel payCommonModel = new PayCommonModel();

    public PayCommonModelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Each channel-list entry point forwards the model's request for the given type, plus the
     * callback, to the same inherited overload. Loading and result handling are therefore
     * identical, and only the model method differs.
     */
    @Override
    public void getPayChannelList(int type, IPayChannelCallback iPayChannelCallback) {
        getPayChannelList(payCommonModel.getPayChannelList(type), iPayChannelCallback);
    }

    @Override
    public void appGetPayChannelList(int type, IPayChannelCallback iPayChannelCallback) {
        getPayChannelList(payCommonModel.appGetPayChannelList(type), iPayChannelCallback);
    }

    @Override
    public void getMatrixPayChannelList(int type, IPayChannelCallback iPayChannelCallback) {
        getPayChannelList(payCommonModel.getMatrixPayChannelList(type), iPayChannelCallback);
    }

    /**
     * 获取账户产品签约列表
     */
    @Override
    public void getAccountProductContract(int productID, int channelID, IGetAccountProductContractCallback callback) {
        // Passes 0 as the model's third argument, whereas getAccountProductContractWithProduct
        // forwards all three IDs it receives.
        onShowLoadingDialogCallBack(callback);
        subscribe(payCommonModel.getAccountProductContract(productID, channelID, 0), new AccountCenterBaseObserver<AccountProductContractList>() {
            @Override
            public void onData(BaseResponse<AccountProductContractList> response) {
                // On success the callback receives the subscribe list taken from the response
                // data. A non-success response triggers no onResult call, leaving only
                // onAfterCallBack to run.
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData().getSubscribeList());
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callback);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callback);
            }
        });

    }

    @Override
    public void getAccountProductContractWithProduct(int productID, int productTypeID, int channelID, IGetAccountProductContractCallback callback) {
        onShowLoadingDialogCallBack(callback);
        // Same flow as getAccountProductContract, but the product, product type and channel IDs
        // are forwarded to the model in that order.
        subscribe(payCommonModel.getAccountProductContract(productID, productTypeID, channelID), new AccountCenterBaseObserver<AccountProductContractList>() {
            @Override
            public void onData(BaseResponse<AccountProductContractList> response) {
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData().getSubscribeList());
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callback);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callback);
            }
        });
    }

    @Override
    public void subscribeContractUnSign(String contractID, IUnSubscribeCallBack unSubscribeCallBack) {
        onShowLoadingDialogCallBack(unSubscribeCallBack);
        subscribe(payCommonModel.subscribeContractUnSign(contractID), new AccountCenterBaseObserver<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                // unSubscribeSuccess fires only for a success response; the contract ID goes to
                // the model unchanged.
                if (response.isSuccess()) {
                    if (unSubscribeCallBack != null) {
                        unSubscribeCallBack.unSubscribeSuccess();
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, unSubscribeCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(unSubscribeCallBack);
            }
        });
    }

    @Override
    public void searchOrder(String orderNo, ISearchOrderStatusCallback statusCallBack) {
        //初始化重试次数
        super.retryTime = 0;
        onShowLoadingDialogCallBack(statusCallBack);
        // The order number, an empty second argument and the model's search request go to the
        // inherited doSearchOrder, which delivers results to statusCallBack with the counter reset
        // just above.
        doSearchOrder(orderNo, "", payCommonModel.searchOrder(orderNo), statusCallBack);
    }

    /**
     * 提交内购支付凭据
     */
    @Override
    public void createInAppReceiptData(String orderNo, String googleOrderId, String token,
                                       String packageName, String productId, int orderCreateTime,
                                       String channelOrderNo, int channelId, ICreateInAppReceiptData callBack) {
        onShowLoadingDialogCallBack(callBack);
        // All purchase fields, including the token and the channel order number, go to the model
        // unchanged. submitSuccess is called only when the server answers with a success response.
        subscribe(payCommonModel.createInAppReceiptData(orderNo, googleOrderId, token, packageName, productId, orderCreateTime,
                channelOrderNo, channelId), new AccountCenterBaseObserver<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                if (response.isSuccess()) {
                    if (callBack != null) {
                        callBack.submitSuccess();
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }
}
