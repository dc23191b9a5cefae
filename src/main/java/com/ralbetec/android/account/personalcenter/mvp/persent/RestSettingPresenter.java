/*
 * Loads and saves rest settings through RestSettingModel, following the personal-center presenter
 * sequence: show the loading dialog, subscribe an AccountCenterBaseObserver to the model request,
 * send errors to onErrorProcess and send completion to onAfterCallBack. Only a successful response
 * reaches the callback's onSuccess, carrying the response data. A response with isSuccess false
 * triggers nothing beyond onAfter.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.personalcenter.bean.RestSettingReq;
import com.ralbetec.android.account.personalcenter.bean.RestSettingResult;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.IRestSetting;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRestSettingsCallback;
import com.ralbetec.android.account.personalcenter.mvp.model.RestSettingModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

public class RestSettingPresenter extends BasePersonalCenterPresenter implements IRestSetting<RestSettingResult> {

    /**
     * getRestSettings and setRestSettings both use this single model instance.
     */
    private RestSettingModel restSettingModel = new RestSettingModel();

    public RestSettingPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getRestSettings(IRestSettingsCallback<RestSettingResult> callback) {
        // There is no input check before this, so the loading dialog is shown on every call.
        onShowLoadingDialogCallBack(callback);
        subscribe(restSettingModel.getRestSettings(), new AccountCenterBaseObserver<RestSettingResult>() {
            @Override
            public void onError(ErrorEntity result) {
                onErrorProcess(result, callback);
            }


            @Override
            public void onAfter() {
                onAfterCallBack(callback);
            }

            @Override
            public void onData(BaseResponse<RestSettingResult> resultModel) {
                if (resultModel.isSuccess()) {
                    // The typed RestSettingResult from the response is handed directly to
                    // onSuccess.
                    callback.onSuccess(resultModel.getData());
                }
            }
        });
    }

    @Override
    public void setRestSettings(RestSettingReq request, IRestSettingsCallback callback) {
        // The request is passed to the model as given, with no null or field check here.
        onShowLoadingDialogCallBack(callback);
        // With the raw observer and callback types, whatever data the save response carries is
        // passed to onSuccess without a type check.
        subscribe(restSettingModel.setRestSettings(request), new AccountCenterBaseObserver() {
            @Override
            public void onError(ErrorEntity result) {
                onErrorProcess(result, callback);
            }


            @Override
            public void onAfter() {
                onAfterCallBack(callback);
            }

            @Override
            public void onData(BaseResponse resultModel) {
                if (resultModel.isSuccess()) {
                    callback.onSuccess(resultModel.getData());
                }
            }
        });

    }
}
