/*
 * Sends Google purchase data to the server for three operations: syncing an order, checking an
 * order and a back-init call. GoogleModel builds each request and the inherited subscribe runs it.
 * Every method calls onShowLoadingDialogCallBack first and calls onAfterCallBack from onAfter.
 * Success is reported only when response.isSuccess() is true. checkOrder and backInit each turn
 * one specific errType into its own callback result, and every other error goes to onErrorProcess.
 */
package com.ralbetec.android.account.ordercenter.mvp.persent;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.ordercenter.bean.SyncTradeResultBean;
import com.ralbetec.android.account.ordercenter.mvp.BaseOrderCenterPresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.IGoogleModel;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IBackInitGoogleCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICheckGoogleOrderCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISyncGoogleOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.model.GoogleModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import java.util.List;

public class GoogleModelPresenter extends BaseOrderCenterPresenter implements IGoogleModel {
    /**
     * Final and set in the constructor. All three methods build their requests from it.
     */
    private final GoogleModel googleModel;

    public GoogleModelPresenter(LifecycleOwner owner) {
        super(owner);
        googleModel = new GoogleModel();
    }

    /**
     * Passes the purchase data list and the trade number to the model. On success, the list of
     * SyncTradeResultBean in response.data goes to syncSuccess. The callback is used without a
     * null check, so callers must pass one.
     */
    @Override
    public void syncOrder(List<String> syncData, String tradeNo, ISyncGoogleOrderCallBack callBack) {
        onShowLoadingDialogCallBack(callBack);
        subscribe(googleModel.syncOrder(syncData, tradeNo), new AccountCenterBaseObserver<List<SyncTradeResultBean>>() {
            @Override
            public void onData(BaseResponse<List<SyncTradeResultBean>> response) {
                if (response.isSuccess()) {
                    callBack.syncSuccess(response.data);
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

    /**
     * Reports true only for a successful check.
     */
    @Override
    public void checkOrder(List<String> productIds, String tradeNo, ICheckGoogleOrderCallback callBack) {
        onShowLoadingDialogCallBack(callBack);
        subscribe(googleModel.checkSyncOrder(productIds, tradeNo), new AccountCenterBaseObserver<Object>() {
            @Override
            public void onData(BaseResponse response) {
                if (response.isSuccess()) {
                    callBack.onResult(true);
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                // An errType of SyncOrder counts as a negative answer rather than a failure.
                // onResult(false) is called and the loading dialog is hidden directly, bypassing
                // onErrorProcess. TextUtils.equals also accepts a null errType.
                if (TextUtils.equals("SyncOrder", errorEntity.errType)) {
                    callBack.onResult(false);
                    onHideLoadingDialogCallBack(callBack);
                } else {
                    onErrorProcess(errorEntity, callBack);
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    /**
     * Sends body, subs and the unfinished partner trade numbers in one request. On success,
     * onBindSelf is called.
     */
    @Override
    public void backInit(List<String> body, List<String> subs, List<String> unfinishedPartnerTradeNos, IBackInitGoogleCallback callback) {
        onShowLoadingDialogCallBack(callback);
        subscribe(googleModel.backInit(body, subs, unfinishedPartnerTradeNos), new AccountCenterBaseObserver<Object>() {
            @Override
            public void onData(BaseResponse response) {
                if (response.isSuccess()) {
                    callback.onBindSelf();
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                // No_Account gets its own callback, onNoAccount. Any other errType, including
                // null, goes to the generic onErrorProcess.
                if (TextUtils.equals(errorEntity.errType, "No_Account")) {
                    callback.onNoAccount();
                } else {
                    onErrorProcess(errorEntity, callback);
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callback);
            }
        });
    }
}
