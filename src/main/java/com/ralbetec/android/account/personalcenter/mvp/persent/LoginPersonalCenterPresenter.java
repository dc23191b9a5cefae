/*
 * Presenter that turns login requests into LoginModel calls passed to the base class's subscribe,
 * each handled by an AccountCenterBaseObserver. Most login methods follow one pattern. They reject
 * empty required inputs through onErrorProcess and show loading through
 * onShowLoadingDialogCallBack. After subscribing, a successful UserBean response is stored in
 * BBAccountCenter, announced to CheckOnlyDeviceReceiver by broadcast, and passed to loginSuccess,
 * while onAfter goes to onAfterCallBack. The QR-code and share-sign lookups skip the loading
 * dialog and report only a result or a failure. The QR-code login result is polled every three
 * seconds on a main-looper Handler, and mGetLoginResultRunnable marks the current polling session
 * so that a newer request or onDestroy stops older rounds from rescheduling.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.CourseUserBean;
import com.ralbetec.android.account.base.bean.LoginH5QRCodeBean;
import com.ralbetec.android.account.base.bean.LoginQRCodeBean;
import com.ralbetec.android.account.base.bean.ShareSignAppInfo;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.base.util.VerifyUtil;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.personalcenter.CheckOnlyDeviceReceiver;
import com.ralbetec.android.account.personalcenter.bean.LoginReq;
import com.ralbetec.android.account.personalcenter.bean.ThirdLoginReq;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.ILogin;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ICourseLoginCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IShareSignAppCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.OnGetH5LoginQRCodeCallback;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.OnGetLoginQRCodeCallback;
import com.ralbetec.android.account.personalcenter.mvp.model.LoginModel;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;
import com.ralbetec.jalnoren.login.internal.MD5;

/**
 * 登录 P 层
 */
public class LoginPersonalCenterPresenter extends BasePersonalCenterPresenter implements ILogin {

    /**
     * Single model instance that builds every request observable this presenter subscribes to.
     */
    private LoginModel mLoginModel;
    /**
     * Null until the first QR-code poll, then created once on the main looper by
     * getQRCodeLoginResult, so delayed polls always run on the main thread.
     */
    private Handler mHandler;
    /**
     * Identity of the active QR-code polling session: a poll round reschedules itself only while
     * this still refers to the runnable that started it; each getQRCodeLoginResult call replaces
     * it and onDestroy sets it to null.
     */
    private Runnable mGetLoginResultRunnable;

    public LoginPersonalCenterPresenter(LifecycleOwner owner) {
        super(owner);
        // Each presenter owns its own LoginModel; the lifecycle owner goes to the base presenter.
        mLoginModel = new LoginModel();
    }

    //BaseObserver使用
    @Override
    public void loginByPwdOrSms(String mobilePhone, String password, String captchaNo, ILoginCallBack callBack) {
        // At least one credential is required: with both password and captchaNo empty, nothing is
        // sent, no loading dialog is shown, and onErrorProcess receives a locally built error. The
        // phone number itself is not checked here.
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(captchaNo)) {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), callBack);
            return;
        }
        // Loading is shown only after validation passes, so the early-return path never opens a
        // dialog.
        onShowLoadingDialogCallBack(callBack);
        LoginReq loginReq = new LoginReq();
        loginReq.setPhone(mobilePhone);
        // The password is hashed with MD5.MD5Encode before it enters the request. If both values
        // are given, both are set, e.g. password "abc" with code "1234" sends the hash and "1234"
        // together.
        if (!TextUtils.isEmpty(password)) {
            loginReq.setPassword(MD5.MD5Encode(password));
        }
        if (!TextUtils.isEmpty(captchaNo)) {
            loginReq.setCaptchaNo(captchaNo);
        }
        subscribe(mLoginModel.loginByPwdOrSms(loginReq), new AccountCenterBaseObserver<UserBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                // A response that is not successful leaves the account center and the callback
                // untouched in this method.
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    // The user is stored before CheckOnlyDeviceReceiver is notified and before
                    // loginSuccess runs; every UserBean login in this class ends with these three
                    // steps in this order.
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    // Explicit Intent naming the receiver class, built from the module context, so
                    // the broadcast targets CheckOnlyDeviceReceiver directly.
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    @Override
    public void loginAuto(ILoginCallBack callBack) {
        // Auto-login needs a stored user. Without one, no request is made and no loading dialog
        // appears, and callBack.onAfter is called directly so the caller still gets its completion
        // signal.
        if (BBAccountCenter.getDefault().getUserBean() == null) {
            if (callBack != null) {
                callBack.onAfter();
            }
            return;
        }
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.loginAuto(), new AccountCenterBaseObserver<UserBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                // The stored user is checked again when the answer arrives, because it can be
                // cleared while the request is in flight; in that case the error is dropped.
                if (BBAccountCenter.getDefault().getUserBean() == null) {
                    //已退出登录，不再处理错误
                    return;
                }
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                // Same check on data, so a late success cannot write a user back into an account
                // center that has since been cleared.
                if (BBAccountCenter.getDefault().getUserBean() == null) {
                    //已退出登录，不再更新用户信息
                    return;
                }
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    @Override
    public void phoneLoginOrRegister(String mobilePhone, String password, ILoginCallBack callBack) {
        // Both phone and password must be non-empty before anything is sent.
        if (TextUtils.isEmpty(mobilePhone) || TextUtils.isEmpty(password)) {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), callBack);
            return;
        }
        LoginReq loginReq = new LoginReq();
        loginReq.setPhone(mobilePhone);
        // The second argument goes unhashed into the captcha field, not the password field, so
        // this overload sends phone plus code.
        loginReq.setCaptchaNo(password);
        // Delegates to the LoginReq overload, which does the loading, request and result handling.
        phoneLoginOrRegister(loginReq, callBack);
    }

    @Override
    public void phoneLoginOrRegister(LoginReq loginReq, ILoginCallBack callBack) {
        // This overload performs no validation; the caller's LoginReq is sent exactly as built.
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.phoneLoginOrRegister(loginReq), new AccountCenterBaseObserver<UserBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    @Override
    public void loginByThirdAutoRegister(ThirdLoginReq thirdLoginReq, ILoginCallBack callBack) {
        // No input check here; thirdLoginReq goes to the model as given.
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.loginByThirdAutoRegister(thirdLoginReq), new AccountCenterBaseObserver<UserBean>() {
            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    // After success, the provider taken from the request is saved under
                    // "login_third_type". The fixed-value logins below write their own constants
                    // to the same key, so it holds the value from whichever of those logins
                    // succeeded last.
                    SpUtil.getInstance().set("login_third_type", thirdLoginReq.getOAuthProvider());
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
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

    @Override
    public void loginHsm(String openId, String accessToken, String userName, String headPic, String unionId, ILoginCallBack callBack) {
        onShowLoadingDialogCallBack(callBack);
        // The constant 7 passed to the model is the same value this method stores under
        // "login_third_type" on success.
        subscribe(mLoginModel.loginByHms(7, openId, accessToken, userName, headPic, unionId), new AccountCenterBaseObserver<UserBean>() {

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    SpUtil.getInstance().set("login_third_type", 7);
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    @Override
    public void loginMi(String openId, String miToken, String userName, String headPic, ILoginCallBack callBack) {
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.loginByMi(openId, miToken, userName, headPic), new AccountCenterBaseObserver<UserBean>() {

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    // loginMi, loginHonor, loginVivo and loginLenovo each write their own fixed
                    // value (11, 33, 34, 32) under the same key. Their requests otherwise differ
                    // only in which model method is called and which tokens are forwarded.
                    SpUtil.getInstance().set("login_third_type", 11);
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    @Override
    public void loginHonor(String openId, String accessToken, String userName, String headPic, String unionId, ILoginCallBack callBack) {
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.loginByHonor(openId, accessToken, userName, headPic, unionId), new AccountCenterBaseObserver<UserBean>() {

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    SpUtil.getInstance().set("login_third_type", 33);
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    @Override
    public void loginVivo(String openId, String authToken, String userName, ILoginCallBack callBack) {
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.loginByVivo(openId, authToken, userName), new AccountCenterBaseObserver<UserBean>() {

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    SpUtil.getInstance().set("login_third_type", 34);
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    @Override
    public void loginLenovo(String authToken, ILoginCallBack callBack) {
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.loginByLenovo(authToken), new AccountCenterBaseObserver<UserBean>() {

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    SpUtil.getInstance().set("login_third_type", 32);
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    @Override
    public void getShareSignApp(IShareSignAppCallBack callback) {
        // No loading dialog and no onErrorProcess here: the callback receives the data on success
        // and null on both a failed response and an error, so null means no info whatever the
        // cause. With a null callback the request is still sent, but its result is discarded.
        subscribe(mLoginModel.getShareSignApp(), new AccountCenterBaseObserver<ShareSignAppInfo>() {
            @Override
            public void onData(BaseResponse<ShareSignAppInfo> response) {
                if (null != callback) {
                    callback.onResult(response.isSuccess() ? response.getData() : null);
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                if (null != callback) {
                    callback.onResult(null);
                }
            }

            // Nothing to close here, because this lookup never showed a loading dialog.
            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void loginShareSign(String signAppId, String timestamp, String sign, ILoginCallBack callBack) {
        // Only timestamp and sign are required; signAppId is passed to the model without a check.
        if (TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(sign)) {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), callBack);
            return;
        }
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.loginShareSign(signAppId, timestamp, sign), new AccountCenterBaseObserver<UserBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    //没有第三方类型
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    @Override
    public void loginOrUpdateUser(String key, String name, String headImg, int sex, String customUid, ICourseLoginCallBack callBack) {
        // customUid is the only required field; key, name, headImg and sex are forwarded as given.
        if (TextUtils.isEmpty(customUid)) {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), callBack);
            return;
        }
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.loginOrUpdateUser(key, name, headImg, sex, customUid), new AccountCenterBaseObserver<CourseUserBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<CourseUserBean> response) {
                // The CourseUserBean is not written to BBAccountCenter. Only the broadcast is sent
                // and the data handed to the course callback, so the account center keeps whatever
                // user it already had.
                if (response.isSuccess()) {
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    if (callBack != null) {
                        CourseUserBean userBean = response.getData();
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    /**
     * 使用邮箱登陆
     *
     * @param email
     * @param password
     * @param isCode
     */
    @Override
    public void loginByEmail(String email, String password, String isCode, ILoginCallBack callBack) {
        // The email format is checked first. A bad address goes straight to callBack.fail with a
        // locally built error instead of onErrorProcess, and nothing at all happens if callBack is
        // null.
        if (!VerifyUtil.isEmail(email)) {
            if (callBack != null)
                callBack.fail(new ErrorEntity("3003", "\u8bf7\u68c0\u67e5\u90ae\u7bb1\u662f\u5426\u6b63\u5e38", ""));
            return;
        }
        // After the format check, at least one of password or isCode must be non-empty.
        if (TextUtils.isEmpty(email) || (TextUtils.isEmpty(password) && TextUtils.isEmpty(isCode))) {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), callBack);
            return;
        }
        onShowLoadingDialogCallBack(callBack);
        // Empty values become "" so the model never receives null, and a non-empty password is
        // hashed. For example, an empty password with code "5678" sends "" and "5678".
        if (TextUtils.isEmpty(password)) {
            password = "";
        } else {
            password = MD5.MD5Encode(password);
        }
        if (TextUtils.isEmpty(isCode)) {
            isCode = "";
        }
        subscribe(mLoginModel.loginByEmail(email, password, isCode), new AccountCenterBaseObserver<UserBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    /**
     * 一键登陆
     *
     * @param loginToken
     * @param useChannel
     * @param appSign
     * @param callBack
     */
    @Override
    public void openOne235Login(String loginToken, int useChannel, String appSign, ILoginCallBack callBack) {
        // Only loginToken is checked; useChannel and appSign are forwarded unchanged.
        if (TextUtils.isEmpty(loginToken)) {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), callBack);
            return;
        }
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.openOne235Login(loginToken, useChannel, appSign), new AccountCenterBaseObserver<UserBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    //通过 tokenSign 登录
    @Override
    public void loginByTokenSign(String tokenSign, ILoginCallBack callBack) {
        // tokenSign is the only input and must be non-empty.
        if (TextUtils.isEmpty(tokenSign)) {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), callBack);
            return;
        }
        onShowLoadingDialogCallBack(callBack);
        subscribe(mLoginModel.loginByTokenSign(tokenSign), new AccountCenterBaseObserver<UserBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    if (callBack != null) {
                        callBack.loginSuccess(userBean);
                    }
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }

    /**
     * 通过小程序 appId 、scene 、page 获取微信登陆二维码
     */
    @Override
    public void getWeChatLoginQrCode(String appId, int width, int height, String scene, String page, OnGetLoginQRCodeCallback loginQRCodeCallback) {
        // With no callback to report to, the method returns before any request. QR lookups show no
        // loading dialog.
        if (loginQRCodeCallback == null) {
            return;
        }
        subscribe(mLoginModel.getQRCode(appId, width, height, scene, page), new AccountCenterBaseObserver<LoginQRCodeBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                loginQRCodeCallback.onFail();
            }

            @Override
            public void onData(BaseResponse<LoginQRCodeBean> response) {
                // The result is read from the public data field. A failed response and onError
                // both end in onFail, which carries no error detail.
                if (response.isSuccess()) {
                    loginQRCodeCallback.onSuccess(response.data);
                } else {
                    loginQRCodeCallback.onFail();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 通过小程序相关配置获取微信登陆二维码
     */
    @Override
    public void getWeChatLoginQrCode(OnGetLoginQRCodeCallback loginQRCodeCallback) {
        if (loginQRCodeCallback == null) {
            return;
        }
        // Parameterless variant: appId, size, scene and page are left to the model's no-argument
        // getQRCode.
        subscribe(mLoginModel.getQRCode(), new AccountCenterBaseObserver<LoginQRCodeBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                loginQRCodeCallback.onFail();
            }

            @Override
            public void onData(BaseResponse<LoginQRCodeBean> response) {
                if (response.isSuccess()) {
                    loginQRCodeCallback.onSuccess(response.data);
                } else {
                    loginQRCodeCallback.onFail();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * Same null-callback guard and success/failure mapping as the WeChat QR lookups, for an H5 QR
     * code requested with url and params; unlike its neighbours it is not an interface override.
     */
    public void getH5LoginQRCode(String url, String params, OnGetH5LoginQRCodeCallback loginH5QRCodeCallback) {
        if (loginH5QRCodeCallback == null) {
            return;
        }
        subscribe(mLoginModel.getH5QrCode(url, params), new AccountCenterBaseObserver<LoginH5QRCodeBean>() {
            @Override
            public void onData(BaseResponse<LoginH5QRCodeBean> response) {
                if (response.isSuccess()) {
                    loginH5QRCodeCallback.onSuccess(response.data);
                } else {
                    loginH5QRCodeCallback.onFail();
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                loginH5QRCodeCallback.onFail();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 每隔一段时间去获取一次登陆结果
     *
     * @param schema
     * @param loginCallback
     */
    @Override
    public void getQRCodeLoginResult(String schema, final ILoginCallBack loginCallback) {
        // The loading hook runs before the null check; with a null callback the method then
        // returns without polling.
        onShowLoadingDialogCallBack(loginCallback);
        if (loginCallback == null) {
            return;
        }
        // The Handler is created once on the main looper, so every rescheduled poll runs on the
        // main thread whichever thread made the first call.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Drops every pending post on this handler, including a queued poll from an earlier call.
        // A round still waiting for its response is stopped by the identity check in
        // realGetQRCodeLoginResult instead.
        mHandler.removeCallbacksAndMessages(null);
        // The new runnable becomes the current session; replacing the field is what makes any
        // older round stop rescheduling.
        mGetLoginResultRunnable = new Runnable() {
            @Override
            public void run() {
                realGetQRCodeLoginResult(schema, loginCallback);
            }
        };
        // The first poll runs at once on the calling thread; later polls are delayed posts.
        mGetLoginResultRunnable.run();
    }

    private void realGetQRCodeLoginResult(String schema, final ILoginCallBack loginCallback) {
        // Captured so the observer can tell, when the response arrives, whether this round still
        // belongs to the current session.
        final Runnable current = mGetLoginResultRunnable;
        subscribe(mLoginModel.getQRCodeLoginResult(schema), new AccountCenterBaseObserver<UserBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                // An errType of "ServiceDeleting" ends polling: the error goes through
                // onErrorProcess and nothing is posted again.
                if ("ServiceDeleting".equals(errorEntity.errType)) {
                    onErrorProcess(errorEntity, loginCallback);
                    //服务删除中，不再继续轮询
                    return;
                }
                // Any other error reschedules the same runnable 3000 ms later, but only while the
                // field still equals current. Example: call A polls, call B starts before A's
                // answer, the field becomes B, A's error sees B != A and posts nothing, so only B
                // keeps polling.
                if (mGetLoginResultRunnable != null && mGetLoginResultRunnable == current) {
                    mHandler.postDelayed(mGetLoginResultRunnable, 3 * 1000);
                }
                // fail is reported for every failed round while polling continues, so the callback
                // may receive many failures before one success.
                if (loginCallback != null) {
                    loginCallback.fail(errorEntity);
                }
            }

            @Override
            public void onData(BaseResponse<UserBean> response) {
                // A successful response ends polling: nothing is posted, and the user is stored,
                // broadcast and passed to loginSuccess.
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    BBModuleManager.getContext().sendBroadcast(new Intent(BBModuleManager.getContext(), CheckOnlyDeviceReceiver.class));
                    loginCallback.loginSuccess(userBean);
                } else {
                    // A response that is not successful reschedules under the same identity check,
                    // without calling fail.
                    if (mGetLoginResultRunnable != null && mGetLoginResultRunnable == current) {
                        mHandler.postDelayed(mGetLoginResultRunnable, 3 * 1000);
                    }
                }
            }

            @Override
            public void onAfter() {
                // onAfterCallBack is passed the callback at the end of each round, not only the
                // last one.
                onAfterCallBack(loginCallback);
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The base presenter's teardown runs first.
        super.onDestroy(owner);
        if (mHandler != null) {
            // Clearing the field as well as removing the post means a round already in flight
            // finds null and does not post again.
            if (mGetLoginResultRunnable != null) {
                mHandler.removeCallbacks(mGetLoginResultRunnable);
                mGetLoginResultRunnable = null;
            }
            // Clears anything else still queued on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
