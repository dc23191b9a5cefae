/*
 * Turns requests for verification codes (SMS, voice, email and account-bound) and code checks into
 * calls on SmsCodeModel. Each returned Observable goes through the inherited subscribe with an
 * AccountCenterBaseObserver, which reports back to the caller's ISmsCodeCallBack. Public methods
 * validate their input first: an empty string, or a failed email-format check, ends in an error
 * callback without any model call. Send requests share smsCodeProcess or voiceCodeProcess, where
 * success yields sendSmsCodeSuccess and a HintMessage error is turned into a success carrying its
 * text. The two check methods instead report smsCheckPass, or wrap a failed response as error code
 * 1002. Every method except the constructor begins with a Robust PatchProxy hook.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.base.util.VerifyUtil;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.ISmsCode;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ISmsCodeCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.SmsCodeModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import io.reactivex.Observable;

/**
 * Presenter that keeps one SmsCodeModel for its whole life; the LifecycleOwner is only handed to
 * the base class.
 */
public class SmsCodePersonalCenterPresenter extends BasePersonalCenterPresenter implements ISmsCode {
    /**
     * Robust patch slot for this class, passed to every PatchProxy.proxy call below so that an
     * installed patch can take over any method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor and never reassigned; every request in this class is built by
     * this model.
     */
    private SmsCodeModel smsCodeModel;

    public SmsCodePersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        smsCodeModel = new SmsCodeModel();
    }

    @Override
    public void sendSmsCaptcha(String phoneNum, int phoneType, ISmsCodeCallBack smsCodeCallBack) {
        // Robust hook: the arguments (phoneType boxed) and the exact signature string identify the
        // method to a patch; when the result reports isSupported, the call counts as handled and
        // the original body is skipped.
        if (PatchProxy.proxy(new Object[]{phoneNum, new Integer(phoneType), smsCodeCallBack}, this, changeQuickRedirect, false,
                "sendSmsCaptcha(String,int,ISmsCodeCallBack)",
                new Class[]{String.class, int.class, ISmsCodeCallBack.class}, void.class).isSupported) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either goes to the 3001 error; a
        // blank string such as " " passes and reaches the model.
        if(!TextUtils.isEmpty(phoneNum)){
            Observable smsCallBack = smsCodeModel.sendSmsCaptcha(phoneNum,phoneType);
            smsCodeProcess(smsCallBack,smsCodeCallBack);
        }else {
            // Code 3001 with an empty third field is the shared invalid-input error, reused by
            // every validation failure in this class except the email-format check, which uses
            // 3003.
            onErrorProcess(new ErrorEntity("3001","\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5",""),smsCodeCallBack);
        }
    }

    @Override
    public void sendUpdatePhoneCaptcha(String phone, ISmsCodeCallBack smsCodeCallBack) {
        if (PatchProxy.proxy(new Object[]{phone, smsCodeCallBack}, this, changeQuickRedirect, false,
                "sendUpdatePhoneCaptcha(String,ISmsCodeCallBack)", new Class[]{String.class, ISmsCodeCallBack.class},
                void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            // Despite the variable name, this holds the update-phone captcha request and follows
            // the same smsCodeProcess flow as the other send methods.
            Observable userBaseInfo = smsCodeModel.sendUpdatePhoneCaptcha(phone);
            smsCodeProcess(userBaseInfo,smsCodeCallBack);
        } else {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), smsCodeCallBack);
        }
    }

    @Override
    public void sendAccountCaptcha(ISmsCodeCallBack smsCodeCallBack) {
        if (PatchProxy.proxy(new Object[]{smsCodeCallBack}, this, changeQuickRedirect, false,
                "sendAccountCaptcha(ISmsCodeCallBack)", new Class[]{ISmsCodeCallBack.class}, void.class).isSupported) {
            return;
        }
        // This request takes no target from the caller, so nothing is validated before it is sent.
        Observable smsCallBack = smsCodeModel.sendAccountCaptcha();
        smsCodeProcess(smsCallBack,smsCodeCallBack);
    }

    @Override
    public void checkCaptchaNo(String verification, ISmsCodeCallBack smsCodeCallBack) {
        if (PatchProxy.proxy(new Object[]{verification, smsCodeCallBack}, this, changeQuickRedirect, false,
                "checkCaptchaNo(String,ISmsCodeCallBack)", new Class[]{String.class, ISmsCodeCallBack.class},
                void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(verification)) {
            // The loading callback fires before subscribing, and the observer's onAfter calls
            // onAfterCallBack, so the two are paired around the request.
            onShowLoadingDialogCallBack(smsCodeCallBack);
            Observable userBaseInfo = smsCodeModel.checkAccountCaptcha(verification);
            // An inline observer is used instead of smsCodeProcess because a passed check must
            // call smsCheckPass rather than sendSmsCodeSuccess, and a rejected response must
            // become an error.
            subscribe(userBaseInfo, new AccountCenterBaseObserver<BaseResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAfter() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAfter()", new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    onAfterCallBack(smsCodeCallBack);
                }

                @Override
                public void onData(BaseResponse responseBean) {
                    if (PatchProxy.proxy(new Object[]{responseBean}, this, changeQuickRedirect, false,
                            "onData(BaseResponse)", new Class[]{BaseResponse.class}, void.class).isSupported) {
                        return;
                    }
                    // A server-side rejection still arrives through onData; isSuccess false is
                    // wrapped as code 1002 with the server's message and sent down the same
                    // onErrorProcess path as onError failures.
                    if (responseBean.isSuccess()) {
                        // With a null callback a passed check reports nothing, while the error
                        // branch still hands the null callback to onErrorProcess as-is.
                        if (smsCodeCallBack != null) {
                            smsCodeCallBack.smsCheckPass();
                        }
                    } else {
                        ErrorEntity errorInfo = new ErrorEntity("1002", responseBean.getMsg());
                        onErrorProcess(errorInfo, smsCodeCallBack);
                    }
                }

                @Override
                public void onError(ErrorEntity errorBean) {
                    if (PatchProxy.proxy(new Object[]{errorBean}, this, changeQuickRedirect, false, "onError(ErrorEntity)",
                            new Class[]{ErrorEntity.class}, void.class).isSupported) {
                        return;
                    }
                    // Errors are forwarded unchanged: unlike the send flows, a HintMessage error
                    // is not turned into a success here.
                    onErrorProcess(errorBean, smsCodeCallBack);
                }
            });
        } else {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), smsCodeCallBack);
        }
    }

    @Override
    public void CheckAccountUseCaptcha(String verification, ISmsCodeCallBack smsCodeCallBack) {
        if (PatchProxy.proxy(new Object[]{verification, smsCodeCallBack}, this, changeQuickRedirect, false,
                "CheckAccountUseCaptcha(String,ISmsCodeCallBack)", new Class[]{String.class, ISmsCodeCallBack.class},
                void.class).isSupported) {
            return;
        }
        // Same flow as checkCaptchaNo (loading, subscribe, smsCheckPass or code 1002); only the
        // model request differs.
        if (!TextUtils.isEmpty(verification)) {
            onShowLoadingDialogCallBack(smsCodeCallBack);
            Observable userBaseInfo = smsCodeModel.checkAccountUseCaptcha(verification);
            subscribe(userBaseInfo, new AccountCenterBaseObserver<BaseResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAfter() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAfter()", new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    onAfterCallBack(smsCodeCallBack);
                }

                @Override
                public void onData(BaseResponse responseBean) {
                    if (PatchProxy.proxy(new Object[]{responseBean}, this, changeQuickRedirect, false,
                            "onData(BaseResponse)", new Class[]{BaseResponse.class}, void.class).isSupported) {
                        return;
                    }
                    if (responseBean.isSuccess()) {
                        if (smsCodeCallBack != null) {
                            smsCodeCallBack.smsCheckPass();
                        }
                    } else {
                        ErrorEntity errorInfo = new ErrorEntity("1002", responseBean.getMsg());
                        onErrorProcess(errorInfo, smsCodeCallBack);
                    }
                }

                @Override
                public void onError(ErrorEntity errorBean) {
                    if (PatchProxy.proxy(new Object[]{errorBean}, this, changeQuickRedirect, false, "onError(ErrorEntity)",
                            new Class[]{ErrorEntity.class}, void.class).isSupported) {
                        return;
                    }
                    onErrorProcess(errorBean, smsCodeCallBack);
                }
            });
        } else {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), smsCodeCallBack);
        }
    }

    @Override
    public void sendEmailCaptcha(String email, int emailType, int language, ISmsCodeCallBack smsCodeCallBack) {
        if (PatchProxy.proxy(new Object[]{email, new Integer(emailType), new Integer(language), smsCodeCallBack}, this,
                changeQuickRedirect, false, "sendEmailCaptcha(String,int,int,ISmsCodeCallBack)",
                new Class[]{String.class, int.class, int.class, ISmsCodeCallBack.class}, void.class).isSupported) {
            return;
        }
        // The format check runs first, so a bad address is reported with 3003 straight to fail(),
        // bypassing onErrorProcess; with a null callback it is dropped silently.
        if(!VerifyUtil.isEmail(email)){
            if(smsCodeCallBack != null){
                smsCodeCallBack.fail(new ErrorEntity("3003","\u8bf7\u68c0\u67e5\u90ae\u7bb1\u662f\u5426\u6b63\u5e38",""));
            }
            return;
        }
        // Reached only after isEmail accepted the string; an empty value that got past it still
        // ends in the 3001 error below.
        if (!TextUtils.isEmpty(email)) {
            Observable observable = null;
            // emailType selects the request: 0 sendEmailCaptcha, 1 forgetPassword, 2
            // applyDeleteAccount, 3 sendLogin, 4 sendRegister; e.g. emailType 3 with language 1
            // calls sendLoginEmailCaptcha(email, 1), with language passed through unchanged.
            if (emailType == 0) {
                observable = smsCodeModel.sendEmailCaptcha(email,language);
            } else if (emailType == 1) {
                observable = smsCodeModel.forgetPasswordEmailCaptcha(email,language);
            }else if (emailType==2){
                observable =smsCodeModel.applyDeleteAccountEmailCaptcha(email,language);
            }else if (emailType == 3){
                observable = smsCodeModel.sendLoginEmailCaptcha(email,language);
            }else if(emailType == 4){
                observable = smsCodeModel.sendRegisterEmailCaptcha(email,language);
            }
            // Any emailType outside 0 to 4, e.g. 5 or -1, leaves observable null; this reports the
            // 3001 error instead of subscribing to nothing.
            if(observable == null){
                onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), smsCodeCallBack);
                return;
            }
            smsCodeProcess(observable,smsCodeCallBack);
        } else {
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), smsCodeCallBack);
        }
    }

    @Override
    public void sendAccountEmailCaptcha(ISmsCodeCallBack smsCodeCallBack) {
        if (PatchProxy.proxy(new Object[]{smsCodeCallBack}, this, changeQuickRedirect, false,
                "sendAccountEmailCaptcha(ISmsCodeCallBack)", new Class[]{ISmsCodeCallBack.class}, void.class).isSupported) {
            return;
        }
        // Like sendAccountCaptcha, this takes no input, so the request goes straight to
        // smsCodeProcess.
        Observable observable = smsCodeModel.sendAccountEmailCaptcha();
        smsCodeProcess(observable,smsCodeCallBack);
    }

    @Override
    public void sendVoiceCaptcha(String phoneNum, ISmsCodeCallBack smsCodeCallBack) {
        if (PatchProxy.proxy(new Object[]{phoneNum, smsCodeCallBack}, this, changeQuickRedirect, false,
                "sendVoiceCaptcha(String,ISmsCodeCallBack)", new Class[]{String.class, ISmsCodeCallBack.class},
                void.class).isSupported) {
            return;
        }
        if(!TextUtils.isEmpty(phoneNum)){
            Observable smsCallBack = smsCodeModel.sendVoiceCaptcha(phoneNum);
            // The phone number gets the same empty check as the SMS path, but the result is
            // handled by voiceCodeProcess.
            voiceCodeProcess(smsCallBack,smsCodeCallBack);
        }else {
            onErrorProcess(new ErrorEntity("3001","\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5",""),smsCodeCallBack);
        }
    }

    /**
     * Handles the result exactly as smsCodeProcess does: loading first, empty-text success,
     * HintMessage converted to success, and onAfterCallBack at the end. The signature differs only
     * in the typed Observable<BaseResponse>.
     */
    private void voiceCodeProcess(Observable<BaseResponse> observable, ISmsCodeCallBack smsCodeCallBack){
        if (PatchProxy.proxy(new Object[]{observable, smsCodeCallBack}, this, changeQuickRedirect, false,
                "voiceCodeProcess(Observable,ISmsCodeCallBack)", new Class[]{Observable.class, ISmsCodeCallBack.class},
                void.class).isSupported) {
            return;
        }
        // Called before subscribe so the loading callback always comes before any onData, onError
        // or onAfter from this observer.
        onShowLoadingDialogCallBack(smsCodeCallBack);
        subscribe(observable, new AccountCenterBaseObserver<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(BaseResponse responseBean) {
                if (PatchProxy.proxy(new Object[]{responseBean}, this, changeQuickRedirect, false, "onData(BaseResponse)",
                        new Class[]{BaseResponse.class}, void.class).isSupported) {
                    return;
                }
                // Only a successful response produces a callback here; the empty string marks a
                // plain success with no hint text.
                if(responseBean.isSuccess()){
                    if(smsCodeCallBack != null){
                        smsCodeCallBack.sendSmsCodeSuccess("");
                    }
                }

            }

            @Override
            public void onError(ErrorEntity errorBean) {
                if (PatchProxy.proxy(new Object[]{errorBean}, this, changeQuickRedirect, false, "onError(ErrorEntity)",
                        new Class[]{ErrorEntity.class}, void.class).isSupported) {
                    return;
                }
                // HintMessage 类型的错误只是提示，以成功回调返回提示内容
                if(errorBean.errType.equalsIgnoreCase("HintMessage")){
                    if(smsCodeCallBack != null){
                        // Hint text precedence is errMsg, then message, else empty; e.g. an empty
                        // errMsg and a message of "x" passes "x" to sendSmsCodeSuccess.
                        String content = "";
                        if(!TextUtils.isEmpty(errorBean.errMsg)){
                            content = errorBean.errMsg;
                        } else if(!TextUtils.isEmpty(errorBean.message)){
                            content = errorBean.message;
                        }
                        smsCodeCallBack.sendSmsCodeSuccess(content);
                    }
                }else{
                    // Any other error type goes through the shared onErrorProcess with the
                    // caller's callback.
                    onErrorProcess(errorBean,smsCodeCallBack);
                }
            }

            @Override
            public void onAfter() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAfter()", new Class[0],
                        void.class).isSupported) {
                    return;
                }
                // Runs the closing callback that pairs with onShowLoadingDialogCallBack at the
                // start of this method.
                onAfterCallBack(smsCodeCallBack);

            }


        });
    }
    /**
     * Shared result handler for sendSmsCaptcha, sendUpdatePhoneCaptcha, sendAccountCaptcha,
     * sendEmailCaptcha and sendAccountEmailCaptcha. It takes a raw Observable, so any request from
     * the model can be passed in.
     */
    private void smsCodeProcess(Observable observable,ISmsCodeCallBack smsCodeCallBack){
        if (PatchProxy.proxy(new Object[]{observable, smsCodeCallBack}, this, changeQuickRedirect, false,
                "smsCodeProcess(Observable,ISmsCodeCallBack)", new Class[]{Observable.class, ISmsCodeCallBack.class},
                void.class).isSupported) {
            return;
        }
        // The loading callback fires before the subscription, so the onAfter below always follows
        // it.
        onShowLoadingDialogCallBack(smsCodeCallBack);
        subscribe(observable, new AccountCenterBaseObserver<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(BaseResponse responseBean) {
                if (PatchProxy.proxy(new Object[]{responseBean}, this, changeQuickRedirect, false, "onData(BaseResponse)",
                        new Class[]{BaseResponse.class}, void.class).isSupported) {
                    return;
                }
                // Success reports an empty string, which separates a plain send from the
                // hint-message success produced in onError.
                if(responseBean.isSuccess()){
                    if(smsCodeCallBack != null){
                        smsCodeCallBack.sendSmsCodeSuccess("");
                    }
                }

            }

            @Override
            public void onError(ErrorEntity errorBean) {
                if (PatchProxy.proxy(new Object[]{errorBean}, this, changeQuickRedirect, false, "onError(ErrorEntity)",
                        new Class[]{ErrorEntity.class}, void.class).isSupported) {
                    return;
                }
                // HintMessage 类型的错误只是提示，以成功回调返回提示内容
                if(errorBean.errType.equalsIgnoreCase("HintMessage")){
                    // The callback may be null; a HintMessage error is then consumed without any
                    // report.
                    if(smsCodeCallBack != null){
                        String content = "";
                        // errMsg wins over message; when both are empty the caller still gets a
                        // success, with "" as content.
                        if(!TextUtils.isEmpty(errorBean.errMsg)){
                            content = errorBean.errMsg;
                        } else if(!TextUtils.isEmpty(errorBean.message)){
                            content = errorBean.message;
                        }
                        smsCodeCallBack.sendSmsCodeSuccess(content);
                    }
                }else{
                    // Non-hint errors, including those whose errType differs only in spelling from
                    // HintMessage, go to onErrorProcess.
                    onErrorProcess(errorBean,smsCodeCallBack);
                }
            }

            @Override
            public void onAfter() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAfter()", new Class[0],
                        void.class).isSupported) {
                    return;
                }
                // Closing step for every outcome of this observer, matching the loading callback
                // issued at the top of smsCodeProcess.
                onAfterCallBack(smsCodeCallBack);

            }


        });
    }



}
