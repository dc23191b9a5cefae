package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.model.ModifyModel;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import io.reactivex.Observable;

/**
 * 修改帐号信息：忘记（重设）密码、修改密码、更换绑定手机
 */
public class ModifyPersonalCenterPresenter extends BasePersonalCenterPresenter {

    /**
     * 修改成功的回调；失败走 ICallBack 的错误回调
     */
    public interface IModifyCallBack extends ICallBack {
        void modifySuccess();
    }

    private final ModifyModel mModifyModel;

    public ModifyPersonalCenterPresenter(LifecycleOwner owner) {
        super(owner);
        mModifyModel = new ModifyModel();
    }

    /**
     * 用短信验证码重设密码
     */
    public void forgetPassword(String phone, String pwd, String captchaNo, IModifyCallBack callBack) {
        modify(mModifyModel.forgetPassword(phone, pwd, captchaNo), callBack);
    }

    /**
     * 用旧密码修改密码
     */
    public void changePwd(String oldPwd, String newPwd, IModifyCallBack callBack) {
        modify(mModifyModel.changePassword(oldPwd, newPwd), callBack);
    }

    /**
     * 更换绑定手机：token 为原手机的验证凭证，captchaNo 为新手机的验证码
     */
    public void changeAccountPhone(String phone, String token, String captchaNo, IModifyCallBack callBack) {
        modify(mModifyModel.changeAccountPhone(phone, token, captchaNo), callBack);
    }

    private void modify(Observable<? extends BaseResponse> observable, final IModifyCallBack callBack) {
        onShowLoadingDialogCallBack(callBack);
        subscribe(observable, new AccountCenterBaseObserver() {
            @Override
            public void onData(BaseResponse response) {
                if (response.isSuccess() && callBack != null) {
                    callBack.modifySuccess();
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
