package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 登录回调：成功，以及服务端要求的后续处理（绑定手机、未注册、申请注销、服务注销中、换域名）
 */
public interface ILoginCallBack extends ICallBack {

    void loginSuccess(UserBean userBean);

    void needBindPhone();

    /**
     * 带服务端提示的需要绑定手机，默认按无提示处理
     */
    default void needBindPhone(String message) {
        needBindPhone();
    }

    void unRegister(String message);

    void accountApplyDelete(String errMsg);

    void seviceDeleting(String errMsg);

    /**
     * 帐号在另一域名下，domain 为服务端给出的域名（解析失败时为空）；与 fullErrorInfo 一样，需要时才覆写
     */
    default void redirectDomain(String domain) {
    }
}
