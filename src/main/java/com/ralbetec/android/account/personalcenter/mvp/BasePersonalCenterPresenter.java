/*
 * Maps server error types to callback actions for personal-center presenters. onErrorProcess
 * compares the ErrorEntity's errType with a fixed set of strings and picks a message from errMsg,
 * message or a string resource. It then calls the matching ICallBack or ILoginCallBack method.
 * Types it does not list go to BasePresenter, and every case ends by handing the raw error to
 * fullErrorInfo. Redirect errors go through a helper that parses the message as a UserBean.
 */
package com.ralbetec.android.account.personalcenter.mvp;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.base.mvp.BasePresenter;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.personalcenter.R;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

public class BasePersonalCenterPresenter extends BasePresenter {
    public BasePersonalCenterPresenter(LifecycleOwner lifecycleOwner) {super(lifecycleOwner);}

    /**
     * 公共错误回调处理
     *
     * @param error    错误实体信息
     * @param callBack 回调
     */
    @Override
    public void onErrorProcess(ErrorEntity error, ICallBack callBack) {
        // With a null callback or error nothing is called, not even fullErrorInfo.
        if (callBack == null || null == error) {
            return;
        }
        String errorType = error.errType;
        // Each comparison puts the literal first, so a null errType matches no case and reaches
        // the base class.
        if ("Login".equals(errorType)) {
            //需要重新登录
            BBAccountCenter.getDefault().updateUserInfo(null);
            callBack.reLogin();
        }else if ("Register".equals(errorType)) {
            //需要绑定手机
            if(callBack instanceof ILoginCallBack){
                ((ILoginCallBack) callBack).needBindPhone(error.message);
            }
        }else if ("ApplyDelete".equals(errorType)) {
            //账号已申请删除
            if(callBack instanceof ILoginCallBack){
                // A non-empty errMsg wins; otherwise message is passed as is, even when null or
                // empty.
                String errMsg = !TextUtils.isEmpty(error.errMsg)?error.errMsg:error.message;
                ((ILoginCallBack) callBack).accountApplyDelete(errMsg);
            }
        }else if ("CaptchaLogin".equals(errorType)) {
            //需要验证码校验登录
            callBack.needSmsCodeCheckLogin();
        } else if ("Phone_Exists".equals(errorType)) {
            //手机号已注册
            String errMsg = BBModuleManager.getContext().getString(R.string.personal_center_phone_exists_tip);
            // Message order: a non-empty errMsg replaces the resource tip, and message is used
            // only when the resource string itself is empty. Example: errMsg empty and message
            // "taken" gives the resource tip, not "taken".
            if(!TextUtils.isEmpty(error.errMsg)){
                errMsg = error.errMsg;
            } else if(TextUtils.isEmpty(errMsg)){
                errMsg = error.message;
            }
            callBack.showToast(errMsg);
        } else if ("Account_NoPhone".equals(errorType)) {
            //手机号未注册
            String errMsg = BBModuleManager.getContext().getString(R.string.personal_center_no_register_tip);
            if(!TextUtils.isEmpty(error.errMsg)){
                errMsg = error.errMsg;
            } else if(TextUtils.isEmpty(errMsg)){
                errMsg = error.message;
            }
            // Login callbacks get unRegister for an unregistered account; other callbacks only get
            // a toast.
            if(callBack instanceof ILoginCallBack){
                ((ILoginCallBack) callBack).unRegister(errMsg);
            }else{
                callBack.showToast(errMsg);
            }
        } else if ("Email_Not_Registered".equals(errorType)) {
            //邮箱未注册
            String errMsg = BBModuleManager.getContext().getString(R.string.personal_center_no_register_email_tip);
            if(!TextUtils.isEmpty(error.errMsg)){
                errMsg = error.errMsg;
            } else if(TextUtils.isEmpty(errMsg)){
                errMsg = error.message;
            }
            if(callBack instanceof ILoginCallBack){
                ((ILoginCallBack) callBack).unRegister(errMsg);
            }else{
                callBack.showToast(errMsg);
            }
        } else if ("Password_Failure".equals(errorType)) {
            //密码不匹配（密码错误）
            String errMsg = BBModuleManager.getContext().getString(R.string.personal_center_pwd_failure_tip);
            if(!TextUtils.isEmpty(error.errMsg)){
                errMsg = error.errMsg;
            } else if(TextUtils.isEmpty(errMsg)){
                errMsg = error.message;
            }
            callBack.showToast(errMsg);
        } else if ("RestrictUser".equals(errorType)) {
            //限制用户不能登录
            String errMsg = "";
            if(!TextUtils.isEmpty(error.errMsg)){
                errMsg = error.errMsg;
            }else if(!TextUtils.isEmpty(error.message)){
                errMsg = error.message;
            }
            callBack.showToast(errMsg);
        } else if ("RedirectDomain".equals(errorType)) {
            //用户数据在其他地区，域名
            handleRedirectDomain(error,callBack);
        } else if ("ServiceDeleting".equals(errorType)) {
            //服务删除申请中
            if(callBack instanceof ILoginCallBack){
                String errMsg = !TextUtils.isEmpty(error.errMsg)?error.errMsg:error.message;
                ((ILoginCallBack) callBack).seviceDeleting(errMsg);
            }
        } else {
            // Types not listed here are handled by BasePresenter.
            super.onErrorProcess(error, callBack);
        }
        // Runs after every branch, including the base-class one and cases a non-login callback
        // ignores, so callers always receive the full ErrorEntity.
        callBack.fullErrorInfo(error);
    }

    private void handleRedirectDomain(ErrorEntity error, ICallBack callBack){
        // Only login callbacks hear about a redirect; other callbacks get just fullErrorInfo.
        if(callBack instanceof ILoginCallBack){
            String domain = "";
            try {
                // message is read as a JSON user object whose domain field holds the target. A
                // parse failure or null result leaves domain empty, and redirectDomain is still
                // called with it.
                UserBean userBean = GsonUtils.fromJson(error.message,UserBean.class);
                if(null != userBean ){
                    domain = userBean.getDomain();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ILoginCallBack) callBack).redirectDomain(domain);
        }
    }
}
