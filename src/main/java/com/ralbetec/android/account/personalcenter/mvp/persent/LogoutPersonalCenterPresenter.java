/*
 * Logs the user out, deletes the account, or removes a share-sign app, each by subscribing to an
 * Observable from LogoutModel. After a successful logout or deletion, the user info in
 * BBAccountCenter.getDefault() is set to null before the callback is notified. logout and
 * deleteAccount call the loading hook first and pass their callback to onAfterCallBack and
 * onErrorProcess. removeShareSignApp reports only a boolean result.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.ILogout;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILogoutCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRemoveShareSignAppCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.LogoutModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

public class LogoutPersonalCenterPresenter extends BasePersonalCenterPresenter implements ILogout {

    private LogoutModel mLogoutModel;

    public LogoutPersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mLogoutModel = new LogoutModel();
    }

    @Override
    public void logout(final ILogoutCallBack callBack) {

        onShowLoadingDialogCallBack(callBack);
        subscribe(mLogoutModel.logout(), new AccountCenterBaseObserver() {

            @Override
            public void onData(BaseResponse response) {
                // The user info is cleared only on a successful response. The callback is
                // optional, but the clearing happens whether or not it is null.
                if (response.isSuccess()) {
                    BBAccountCenter.getDefault().updateUserInfo(null);
                    if (callBack != null) {
                        callBack.logoutSuccess();
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                // The user info is cleared on failure too, so the local user info is dropped
                // whatever the server answers. Only then is the error passed on.
                BBAccountCenter.getDefault().updateUserInfo(null);
                onErrorProcess(errorEntity, callBack);
            }
        });
    }

    @Override
    public void deleteAccount(String reasonId, ILogoutCallBack callBack) {
        // An empty or null reasonId skips both the loading hook and the request, and reports a
        // locally built ErrorEntity instead. Unlike logout, a failed deletion leaves the user info
        // untouched.
        if (!TextUtils.isEmpty(reasonId)) {
            onShowLoadingDialogCallBack(callBack);
            subscribe(mLogoutModel.deleteAccount(reasonId), new AccountCenterBaseObserver() {

                @Override
                public void onData(BaseResponse response) {
                    if (response.isSuccess()) {
                        BBAccountCenter.getDefault().updateUserInfo(null);
                        if (callBack != null) {
                            callBack.deleteAccountSuccess();
                        }
                    }
                }

                @Override
                public void onAfter() {
                    onAfterCallBack(callBack);
                }

                @Override
                public void onError(ErrorEntity errorEntity) {
                    onErrorProcess(errorEntity, callBack);
                }
            });
        } else {
            onErrorProcess(new ErrorEntity("3001", "参数不能为空，请检查", ""), callBack);
        }
    }

    @Override
    public void removeShareSignApp(String appId, IRemoveShareSignAppCallBack callBack) {
        if (!TextUtils.isEmpty(appId)) {
            subscribe(mLogoutModel.removeShareSignApp(appId), new AccountCenterBaseObserver(){

                @Override
                public void onData(BaseResponse response) {
                    // Every outcome maps to a boolean: true only for a non-null successful
                    // response. An unsuccessful response, a request error or an empty appId all
                    // give false, and no error detail reaches the caller.
                    if (response != null && response.isSuccess()){
                        if (callBack != null) {
                            callBack.removeShareSignApp(true);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.removeShareSignApp(false);
                        }
                    }
                }

                @Override
                public void onError(ErrorEntity errorEntity) {
                    if (callBack != null) {
                        callBack.removeShareSignApp(false);
                    }
                }

                // Left empty, so this request has neither a loading hook nor a completion hook.
                @Override
                public void onAfter() {

                }
            });
        } else {
            if (callBack != null) {
                callBack.removeShareSignApp(false);
            }
        }
    }
}
