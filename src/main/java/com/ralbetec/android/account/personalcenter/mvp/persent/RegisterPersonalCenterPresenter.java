/*
 * Drives account registration by phone, by email and for an activity id against RegisterModel,
 * reporting progress and results through an IRegisterCallBack. Each method first checks its inputs
 * locally, and a failed check reports a local ErrorEntity without contacting the model. Otherwise
 * it calls onShowLoadingDialogCallBack, subscribes an AccountCenterBaseObserver to the model's
 * request, routes onError to error handling and routes onAfter to onAfterCallBack. Successful
 * phone and email registrations store the returned UserBean in BBAccountCenter before telling the
 * callback. The two-argument email overload delegates with a null captcha.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.base.util.VerifyUtil;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.personalcenter.CheckOnlyDeviceReceiver;
import com.ralbetec.android.account.personalcenter.R;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.IRegister;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRegisterCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.RegisterModel;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.util.NetworkUtils;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;
import com.ralbetec.jalnoren.login.internal.MD5;

public class RegisterPersonalCenterPresenter extends BasePersonalCenterPresenter implements IRegister {

    /**
     * One model instance serves all three kinds of request for the presenter's lifetime.
     */
    private RegisterModel registerModel = new RegisterModel();

    public RegisterPersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void registerPhone(String phoneStr, String pwdStr, String codeStr, IRegisterCallBack callBack) {
        // All three values must be non-empty. If any is null or "", nothing is sent, no loading
        // dialog is shown, and a local 3001 error goes to onErrorProcess instead.
        if (!TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(pwdStr) && !TextUtils.isEmpty(codeStr)) {
            onShowLoadingDialogCallBack(callBack);
            subscribe(registerModel.registerPhone(phoneStr, pwdStr, codeStr), new AccountCenterBaseObserver<UserBean>() {
                @Override
                public void onData(BaseResponse<UserBean> resultModel) {
                    // A response whose isSuccess is false produces no callback from onData, so the
                    // caller only sees the onAfter step for it.
                    if (resultModel.isSuccess()) {
                        // The explicit broadcast to CheckOnlyDeviceReceiver is sent only on phone
                        // registration success, and before the user info is stored.
                        BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                        // Storing the user first means the account center already holds the new
                        // user when registerSuccess runs.
                        BBAccountCenter.getDefault().updateUserInfo(resultModel.getData());
                        if (null != callBack) {
                            callBack.registerSuccess();
                        }
                    }
                }

                @Override
                public void onError(ErrorEntity result) {
                    onErrorProcess(result, callBack);
                }


                @Override
                public void onAfter() {
                    onAfterCallBack(callBack);
                }
            });
        } else {
            onErrorProcess(new ErrorEntity("3001", "参数不能为空，请检查", "注册失败"), callBack);
        }

    }

    @Override
    public void registerActivity(String mActivityId, IRegisterCallBack registerCallBack) {
        // Only the id is checked. An empty one yields a local 3001 error with an empty third field
        // and no loading dialog.
        if (!TextUtils.isEmpty(mActivityId)) {
            onShowLoadingDialogCallBack(registerCallBack);
            subscribe(registerModel.registerActivity(mActivityId), new AccountCenterBaseObserver<String>() {
                @Override
                public void onData(BaseResponse<String> resultModel) {
                    if (resultModel.isSuccess()) {
                        if (null != registerCallBack) {
                            // The entry is hidden before success is reported to the callback.
                            registerCallBack.hideActivityEnter();
                            registerCallBack.getActivitySuccess();
                        }
                    }
                }

                @Override
                public void onError(ErrorEntity result) {
                    // Errors are split by message. A non-empty message without the substring "网络"
                    // only hides the activity entry. An empty message, or one containing that
                    // substring, falls to the toast branch instead.
                    if (!TextUtils.isEmpty(result.errMsg) && !result.errMsg.contains("网络")) {
                        if (null != registerCallBack) {
                            registerCallBack.hideActivityEnter();
                        }
                    } else {
                        // When the device is offline, the no-network string resource is shown.
                        // When it is online, the server message is shown only if non-empty, so an
                        // empty message while connected shows no toast.
                        if (!NetworkUtils.isConnected(BBModuleManager.getContext())) {
                            registerCallBack.showToast(BBModuleManager.getContext().getString(R.string.account_center_no_net_tip));
                        } else {
                            if (!TextUtils.isEmpty(result.errMsg)) {
                                registerCallBack.showToast(result.errMsg);
                            }
                        }
                    }
                    // Whichever branch ran above, the callback then gets getActivityFail followed
                    // by the full ErrorEntity.
                    registerCallBack.getActivityFail();
                    registerCallBack.fullErrorInfo(result);
                }

                @Override
                public void onAfter() {
                    onAfterCallBack(registerCallBack);
                }
            });
        } else {
            onErrorProcess(new ErrorEntity("3001", "参数不能为空，请检查", ""), registerCallBack);
        }
    }


    /**
     * 邮箱注册
     */
    @Override
    public void registerEmail(String emailAdd, String pwdStr, String captcha, IRegisterCallBack callBack) {
        // The email format is checked before emptiness. A failing address reports 3003 straight to
        // callBack.fail, bypassing onErrorProcess and the loading dialog.
        if (!VerifyUtil.isEmail(emailAdd)) {
            if (null != callBack) {
                callBack.fail(new ErrorEntity("3003", "请检查邮箱是否正常", ""));
            }
            return;
        }

        // Only the email and password are required here, and the captcha may be null, as the
        // shorter overload passes.
        if (!TextUtils.isEmpty(emailAdd) && !TextUtils.isEmpty(pwdStr)) {
            onShowLoadingDialogCallBack(callBack);
            // The password is sent as its MD5Encode digest, whereas registerPhone hands the raw
            // password to the model.
            subscribe(registerModel.registerEmail(emailAdd, MD5.MD5Encode(pwdStr), captcha), new AccountCenterBaseObserver<UserBean>() {
                @Override
                public void onData(BaseResponse<UserBean> resultModel) {
                    if (resultModel.isSuccess()) {
                        // Unlike phone registration, no CheckOnlyDeviceReceiver broadcast is sent
                        // on this path.
                        BBAccountCenter.getDefault().updateUserInfo(resultModel.getData());
                        if (null != callBack) {
                            callBack.registerSuccess();
                        }

                    }
                }

                @Override
                public void onError(ErrorEntity result) {
                    onErrorProcess(result, callBack);
                }


                @Override
                public void onAfter() {
                    onAfterCallBack(callBack);
                }
            });
        } else {
            onErrorProcess(new ErrorEntity("3001", "参数不能为空，请检查", "注册失败"), callBack);
        }
    }

    /**
     * 邮箱注册
     */
    @Override
    public void registerEmail(String emailAdd, String pwdStr, IRegisterCallBack callBack) {
        // This follows the same validation and request path as the three-argument overload, with a
        // null captcha.
        registerEmail(emailAdd, pwdStr, null, callBack);
    }

}
