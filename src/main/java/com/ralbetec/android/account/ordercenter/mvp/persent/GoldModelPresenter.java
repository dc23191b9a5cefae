/*
 * Runs the gold order flow for a lifecycle owner. Each public method gets a request from GoldModel
 * and passes it to the inherited subscribe, createOrder or doSearchOrder, and the caller's
 * callback receives the outcome. Every method except createPackageOrder calls
 * onShowLoadingDialogCallBack before the request. The observers call onAfterCallBack from onAfter,
 * and they forward data only when response.isSuccess() holds. Errors from paying a gold order go
 * through a private filter that passes three activity error types straight to the callback; all
 * other errors use the inherited onErrorProcess.
 */
package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.ordercenter.bean.GoldInfo;
import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean;
import com.ralbetec.android.account.ordercenter.mvp.BaseOrderCenterPresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.IGoldModel;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IGoldInfoCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayGoldOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.model.GoldModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

public class GoldModelPresenter extends BaseOrderCenterPresenter implements IGoldModel {

    /**
     * Created once in the constructor. Every request method builds its request from it.
     */
    private GoldModel goldModel;

    public GoldModelPresenter(LifecycleOwner owner) {
        super(owner);
        goldModel = new GoldModel();
    }

    /**
     * Builds the order request from packageId and payChannelId. Loading, subscription and result
     * delivery are left to the inherited createOrder.
     */
    @Override
    public void createPackageOrder(long packageId, int payChannelId, ICreateOrderCallBack createOrderCallBack) {
        createOrder(goldModel.createPackageOrder(packageId, payChannelId), createOrderCallBack);
    }

    @Override
    public void GetPackageAndPayChannel(IPackageAndPayChannelCallback packageAndPayChannelCallback) {
        onShowLoadingDialogCallBack(packageAndPayChannelCallback);
        subscribe(goldModel.getGoldPackageAndPayChannel(), new AccountCenterBaseObserver<VipPackageAndPayChannelListBean>() {

            @Override
            public void onData(BaseResponse<VipPackageAndPayChannelListBean> response) {
                if (response.isSuccess() && packageAndPayChannelCallback != null) {
                    packageAndPayChannelCallback.getVipPackageAndPayChannel(response.getData());
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, packageAndPayChannelCallback);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(packageAndPayChannelCallback);
            }
        });
    }

    /**
     * retryTime is an inherited field shared by every status search. It is reset to 0 here so that
     * a count left from an earlier search does not carry into this one.
     */
    @Override
    public void getGoldOrderStatus(String orderNo, String paySdkMerchantNo, ISearchOrderStatusCallback searchOrderStatusCallback) {
        retryTime = 0;
        onShowLoadingDialogCallBack(searchOrderStatusCallback);
        // Receives both identifiers and the prepared status request.
        doSearchOrder(orderNo, paySdkMerchantNo, goldModel.getGoldOrderStatus(orderNo, paySdkMerchantNo), searchOrderStatusCallback);
    }

    /**
     * Pays an existing gold order by its number. Errors are routed to onErrorPayGoldProcess
     * instead of the generic handler, so the callback can see selected activity error types.
     */
    @Override
    public void payGoldOrder(String orderNo, IPayGoldOrderCallBack payGoldOrderCallBack) {
        onShowLoadingDialogCallBack(payGoldOrderCallBack);
        subscribe(goldModel.payGoldOrder(orderNo), new AccountCenterBaseObserver<OrderBean>() {
            @Override
            public void onData(BaseResponse<OrderBean> response) {
                if (response.isSuccess() && payGoldOrderCallBack != null) {
                    // Only the trade number and merchant number from the OrderBean are passed on
                    // to payGoldOrderSuccess.
                    OrderBean orderInfo = response.getData();
                    payGoldOrderCallBack.payGoldOrderSuccess(orderInfo.getTradeNo(), orderInfo.getMerchantNo());
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorPayGoldProcess(errorEntity, payGoldOrderCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(payGoldOrderCallBack);
            }
        });
    }


    /**
     * Only the gold value from GoldInfo is handed to goldInfo, and only when the response
     * succeeded and a callback was supplied.
     */
    @Override
    public void getGoldInfo(IGoldInfoCallBack goldInfoCallBack) {
        onShowLoadingDialogCallBack(goldInfoCallBack);
        subscribe(goldModel.getGoldInfo(), new AccountCenterBaseObserver<GoldInfo>() {
            @Override
            public void onData(BaseResponse<GoldInfo> response) {
                if (response.isSuccess()) {
                    if (goldInfoCallBack != null) {
                        goldInfoCallBack.goldInfo(response.getData().getGold());
                    }

                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, goldInfoCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(goldInfoCallBack);
            }
        });
    }

    /**
     * Does nothing when either the callback or the error is null.
     */
    private void onErrorPayGoldProcess(ErrorEntity errorEntity, IPayGoldOrderCallBack payGoldOrderCallBack) {
        if (payGoldOrderCallBack != null && errorEntity != null) {
            String errType = errorEntity.errType;
            // For errType Join_Activity, Activity_Use or Help_Low, the message and the type go
            // straight to payGoldOrderFail. For example, errType "Help_Low" yields
            // payGoldOrderFail(errMsg, "Help_Low"). Any other type, including null, falls back to
            // onErrorProcess. Calling equals on the constant makes a null errType safe here.
            if ("Join_Activity".equals(errType) || "Activity_Use".equals(errType) || "Help_Low".equals(errType)) {
                payGoldOrderCallBack.payGoldOrderFail(errorEntity.errMsg, errorEntity.errType);
            } else {
                super.onErrorProcess(errorEntity, payGoldOrderCallBack);
            }
        }
    }
}
