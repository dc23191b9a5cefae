/*
 * Loads and removes the account's login devices, each by subscribing to an Observable from
 * LoginDeviceModel with an AccountCenterBaseObserver. getDeviceInfo first calls the inherited
 * loading hook, then hands the device list from LoginDeviceInfoList to its callback.
 * removeLoginDevice only signals success, and it routes errors through onErrorProcess.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.LoginDeviceInfoList;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.ILoginDevice;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IGetLoginDeviceCallback;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRemoveDeviceInfoCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.LoginDeviceModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * @description:  登录设备
 */
public class LoginDevicePresenter extends BasePersonalCenterPresenter implements ILoginDevice {

    private LoginDeviceModel model;

    public LoginDevicePresenter(@NonNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        model = new LoginDeviceModel();
    }

    @Override
    public void getDeviceInfo(IGetLoginDeviceCallback callback) {
        // Called before subscribing, so the loading hook runs ahead of the request. onAfter later
        // passes the same callback to onAfterCallBack.
        onShowLoadingDialogCallBack(callback);
        subscribe(model.getDeviceInfo(), new AccountCenterBaseObserver<LoginDeviceInfoList>() {
            @Override
            public void onData(BaseResponse<LoginDeviceInfoList> response) {
                // A null payload or an unsuccessful response yields no onSuccess call. Unlike in
                // removeLoginDevice, the callback is not null-checked here, so callers must pass a
                // non-null one.
                if (response.isSuccess() && response.getData() != null) {
                    callback.onSuccess(response.getData().getDeviceList());
                }

            }

            @Override
            public void onAfter() {
                onAfterCallBack(callback);
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callback);
            }
        });
    }

    @Override
    public void removeLoginDevice(long uid, String deviceId, IRemoveDeviceInfoCallBack callback) {
        subscribe(model.removeLoginDeviceInfo(uid,deviceId), new AccountCenterBaseObserver() {
            @Override
            public void onData(BaseResponse response) {
                if (response!=null && response.isSuccess() && callback!=null){
                    callback.removeDeviceInfoSuccess();
                }
            }

            // Left empty, so device removal gets neither the loading hook nor onAfterCallBack,
            // unlike getDeviceInfo.
            @Override
            public void onAfter() {

            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity,callback);
            }
        });
    }
}
